/*
 * Holds the state of the rewards tab as one RewardsTabScreenState in a state flow, and that state
 * carries click callbacks that point back at this class. On creation it starts separate coroutines
 * that load linked cards, the user balance and recent transactions. Each one merges its own result
 * into the state through update. Clicks and loaded restaurants are not handled here but sent out
 * as Event values through onEvent, and results go through handleError with doOnError.
 * Pull-to-refresh puts the initial state back and reruns the same loads, and a card-linked
 * callback reruns only the card load.
 */
package com.vc.voco.features.rewards.viewModel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RewardTabViewedProperties
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.myaccount.useCase.GetUserBalanceUseCase
import com.vc.voco.features.myaccount.useCase.PersistUserBalanceUseCase
import com.vc.voco.features.rewards.state.PendingRewardsModalState
import com.vc.voco.features.rewards.state.RewardsTabScreenState
import com.vc.voco.features.rewards.useCase.GetRecentTransactionsUseCase
import com.vc.voco.features.rewards.useCase.GetRestaurantUseCase
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import com.vc.voco.ui.state.SeatedPullToRefreshState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * onEvent and doOnError come from the host, so this class only asks for navigation and for errors
 * to be shown and never does either itself.
 */
class RewardsTabViewModel(
    private val onEvent: (Event) -> Unit,
    private val doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val getUserBalanceUseCase: GetUserBalanceUseCase,
    private val getRecentTransactionsUseCase: GetRecentTransactionsUseCase,
    private val getLinkedCardsUseCase: GetLinkedCardsUseCase,
    private val persistUserBalanceUseCase: PersistUserBalanceUseCase,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase,
    private val getRestaurantUseCase: GetRestaurantUseCase,
    private val commonEventUtility: CommonEventUtility,
) : ViewModel() {
    /**
     * One-way navigation requests for the host; NavigateToManageCardsScreen and NavigateToRdp
     * carry lambdas the target screen can call back into.
     */
    sealed interface Event {
        data object NavigateToRewardsEducationSheet : Event
        data object NavigateToReferEducationSheet : Event
        data object NavigateToCardLinkingEducation : Event
        data object NavigateToFidelCardLinking : Event
        data class NavigateToManageCardsScreen(val refreshCardsCallback: (Boolean) -> Unit) : Event
        data object NavigateToStoreTab : Event
        data class NavigateToReceipt(val reservationId: Long): Event
        data object NavigateToBalanceHistory : Event
        data class NavigateToRdp(val restaurant: Restaurant, val source: CommonEventConstants.RDPSourceName, val onUpdateCallback: () -> Unit) : Event
    }
    /**
     * Must stay above the init block, because property initializers and init run in order and the
     * fetches started there update this flow.
     */
    private val _uiState: MutableStateFlow<RewardsTabScreenState> = MutableStateFlow(getInitialUI())
    val uiState: StateFlow<RewardsTabScreenState> = _uiState.asStateFlow()

    /**
     * The three loads run concurrently with no fixed finishing order; each writes only its own
     * fields through update, so none overwrites another's result.
     */
    init {
        fetchLinkedCards()
        fetchUserBalance()
        fetchRecentTransactions()
        listenToCardLinkingUtility()
    }

    /**
     * All lists and counts start as Loading and both flags as false. userBalance is left to the
     * state's default, so a refresh also clears the shown balance until it loads again.
     */
    private fun getInitialUI(): RewardsTabScreenState {
        return RewardsTabScreenState(
            recentTransactions = Resource.Loading(),
            onRewardsEducationClick = ::onRewardsEducationClick,
            onReferEducationClick = ::onReferEducationClick,
            onLinkedCardsClick = ::onLinkedCardsClick,
            onLinkACardClick = ::onLinkACardClick,
            onShopBrandsClick = ::onShopBrandsClick,
            onLearnMoreClick = ::onLearnMoreClick,
            onViewHistoryClick = ::onViewHistoryClick,
            onReceiptClick = ::onReceiptClick,
            onViewRestaurantClick = ::onRestaurantClick,
            modalState = PendingRewardsModalState(
                isVisible = false,
                onClose = ::onModalClose
            ),
            pullToRefreshState = SeatedPullToRefreshState(
                isRefreshing = false,
                onRefresh = ::onPullToRefresh
            ),
            isLoading = false,
            totalLinkedCardsState = Resource.Loading(),
            cardLinkingEducationState = Resource.Loading(),
        )
    }
    /**
     * Only a Success changes the state and is persisted, as a Double; handleError still receives
     * every result.
     */
    private fun fetchUserBalance() {
        viewModelScope.launch {
            val result = getUserBalanceUseCase()
            if (result is Resource.Success){
                _uiState.update { it.copy(userBalance = result.data.userBalance) }
                persistUserBalanceUseCase(result.data.userBalance.toDouble())
            }
            handleError(result, doOnError)
        }
    }

    /**
     * The result is stored whatever its kind, so a Failure or Success reaches the UI directly, but
     * the analytics event is sent only on Success.
     */
    private fun fetchRecentTransactions() {
        viewModelScope.launch {
            val result = getRecentTransactionsUseCase()
            _uiState.update { it.copy(recentTransactions = result) }
            if (result is Resource.Success) sendRewardsTabViewedEvent(result.data)
            // Clears the pull-to-refresh spinner half a second after the result arrives, on
            // success and failure alike.
            updateRefreshing(false, 0.5.seconds)
            handleError(result, doOnError)
        }
    }

    /**
     * Requests one page of at most 10 cards. On Failure the count becomes Failure and the linking
     * widget is shown; a Loading result leaves the state unchanged.
     */
    private fun fetchLinkedCards(includeErroneousCards: Boolean = true) {
        viewModelScope.launch {
            val result = getLinkedCardsUseCase(pageLimit = 10)
            _uiState.update { uiState ->
                when(result) {
                    is Resource.Failure -> uiState.copy(
                        totalLinkedCardsState = Resource.Failure(result.throwable),
                        cardLinkingEducationState = Resource.Success(
                            CardLinkingWidgetState(
                                showCardLinkingUI = true,
                                onLinkACardClick = ::onCardLinkingEducationClick,
                            )
                        )
                    )
                    is Resource.Loading -> uiState
                    is Resource.Success -> {
                        // Only this validated list is used for the erroneous-card test and the
                        // list part of the count, not the raw page.
                        val sortedCardsList = validateErroneousCardsUseCase(result.data.list)

                        // Updating cardLinking-widget
                        val shouldIncludeErroneousState = includeErroneousCards && sortedCardsList.any {!it.isCardExpired()}
                        // The widget is hidden when erroneous cards are included and any validated
                        // card is unexpired. Otherwise it shows if the total count is 0 or no
                        // unexpired card exists. For example, with includeErroneousCards false,
                        // totalCount 3 and all three cards expired, it is shown.
                        val showCardLinkingWidget = !shouldIncludeErroneousState && (result.data.metaData.totalCount == 0L || !result.data.containsNonExpiredCard())

                        // The count is the validated list size plus the metadata total count, e.g.
                        // 2 listed cards and a total of 5 give 7.
                        uiState.copy(
                            totalLinkedCardsState = Resource.Success(sortedCardsList.size + result.data.metaData.totalCount.toInt()),
                            cardLinkingEducationState = Resource.Success(
                                CardLinkingWidgetState(
                                    showCardLinkingUI = showCardLinkingWidget,
                                    onLinkACardClick = ::onCardLinkingEducationClick,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the loading overlay while the restaurant loads and navigates only on Success, with
     * mealHistory as source and a no-op update callback. The overlay is turned off whether or not
     * the call succeeded.
     */
    internal fun onRestaurantClick(restaurantId: Int) {
        viewModelScope.launch {
            updateForkAndKnifeLoading(true)
            val result = getRestaurantUseCase(restaurantId)
            if (result is Resource.Success) {
                onEvent(
                    Event.NavigateToRdp(
                        restaurant = result.data,
                        source = CommonEventConstants.RDPSourceName.mealHistory,
                        onUpdateCallback = {}
                    )
                )
            }
            updateForkAndKnifeLoading(false)
            handleError(result, doOnError)
        }
    }

    /**
     * Called from the modal's onClose, set up in getInitialUI.
     */
    internal fun onModalClose() { updateModal(false) }
    /**
     * Copies the nested modal state so its onClose callback is kept.
     */
    private fun updateModal(isVisible: Boolean) { _uiState.update { it.copy(modalState = it.modalState.copy(isVisible = isVisible)) } }
    /**
     * The spinner is set to true in its own coroutine after a 0.5 s delay, while the reset and
     * fetches start at once. Because getInitialUI sets isRefreshing to false, the reset does not
     * hide that later change.
     */
    fun onPullToRefresh() {
        viewModelScope.launch { updateRefreshing(true, 0.5.seconds) }
        _uiState.value = getInitialUI()
        fetchLinkedCards()
        fetchUserBalance()
        fetchRecentTransactions()
    }
    /**
     * Waits first and then changes only the refreshing flag, so the other pull-to-refresh fields
     * and its onRefresh are kept; the delay defaults to none.
     */
    private suspend fun updateRefreshing(isRefreshing: Boolean, safeDelay: Duration = Duration.ZERO) {
        delay(safeDelay)
        _uiState.update { it.copy(pullToRefreshState = it.pullToRefreshState.copy(isRefreshing = isRefreshing)) }
    }
    /**
     * Drives the overlay shown while a restaurant loads for navigation.
     */
    private fun updateForkAndKnifeLoading(isShowing: Boolean) {
        _uiState.update { it.copy(isLoading = isShowing) }
    }

    /**
     * Each card-linked callback reloads the cards and also at once marks the count as Loading and
     * hides the widget. The reload runs in its own coroutine, so its result replaces this interim
     * state when it arrives.
     */
    private fun listenToCardLinkingUtility() {
        CardLinkedUtility.getCardLinkedCallback(viewModelScope) {
            fetchLinkedCards() // Refresh card linked count

            // Hiding card-linking-widget
            _uiState.update { it.copy(
                totalLinkedCardsState = Resource.Loading(),
                cardLinkingEducationState = Resource.Success(
                    CardLinkingWidgetState(
                        showCardLinkingUI = false,
                        onLinkACardClick = ::onCardLinkingEducationClick,
                    )
                )
            ) }
        }
    }
    /**
     * Counts each item once. Reservations are counted by status, and any other status counts
     * nowhere. Items whose isReservation is false or null count as transactions, split by
     * isCleared. For example, one pending reservation, two cleared transactions and one uncleared
     * transaction give 1 pending receipt, 2 approved and 1 pending transaction.
     */
    private fun sendRewardsTabViewedEvent(list: List<UserTransactionDTO>) {
        // Used only as a set of mutable counters for this one event.
        val properties = RewardTabViewedProperties()

        list.forEach { item ->
            if (item.isReservation == true){
                when(item.reservationStatus){
                    // Each status adds to its own counter and nothing else.
                    BookingStatus.rewards_pending -> properties.countPendingReceiptsDi++
                    BookingStatus.rewards_earned -> properties.countApprovedReceiptsDi++
                    BookingStatus.rewards_rejected -> properties.countRejectedReceiptsDi++
                    else -> {}
                }
            }else{
                // Every non-reservation item lands in exactly one of these two counters.
                if (item.isCleared) properties.countApprovedTransactions++
                else properties.countPendingTransactions++
            }
        }

        // isEmptyState is true only for an empty list. A list holding only reservations with other
        // statuses gives all-zero counts but isEmptyState false.
        commonEventUtility.sendRewardTabsViewed(
            countApprovedReceiptsDi = properties.countApprovedReceiptsDi,
            countRejectedReceiptsDi = properties.countRejectedReceiptsDi,
            countPendingReceiptsDi = properties.countPendingReceiptsDi,
            countPendingTransactions = properties.countPendingTransactions,
            countApprovedTransactions = properties.countApprovedTransactions,
            isEmptyState = list.isEmpty(),
        )
    }

    // region Click Events
    internal fun onLinkedCardsClick() = onEvent(Event.NavigateToManageCardsScreen(refreshCardsCallback = { refresh ->
        if (refresh) fetchLinkedCards()
    }))
    /**
     * Navigation-only handlers like the ones below pass straight to the host through onEvent and
     * change no state.
     */
    internal fun onShopBrandsClick() = onEvent(Event.NavigateToStoreTab)
    internal fun onRewardsEducationClick() = onEvent(Event.NavigateToRewardsEducationSheet)
    internal fun onReferEducationClick() = onEvent(Event.NavigateToReferEducationSheet)
    internal fun onCardLinkingEducationClick() = onEvent(Event.NavigateToCardLinkingEducation)
    /**
     * The analytics event is sent first, always with the homepage source, and navigation follows.
     */
    internal fun onLinkACardClick() {
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homepage)
        onEvent(Event.NavigateToFidelCardLinking)
    }
    /**
     * Only opens the pending-rewards modal; nothing is loaded and no event is sent.
     */
    internal fun onLearnMoreClick() = updateModal(true)
    internal fun onViewHistoryClick() = onEvent(Event.NavigateToBalanceHistory)
    /**
     * Passes the reservation id through unchanged for the receipt screen.
     */
    internal fun onReceiptClick(reservationId: Long) = onEvent(Event.NavigateToReceipt(reservationId))
    // endregion
}
