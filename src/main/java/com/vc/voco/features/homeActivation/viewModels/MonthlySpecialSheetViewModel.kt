/*
 * Backs a sheet for one monthly specials list: it pages through the list's restaurants, lets the
 * user re-sort them, activates the list, and decides whether to prompt for card linking first. All
 * screen data lives in one MutableStateFlow whose state also carries this class's handlers as
 * function references, so the UI calls back here. Restaurant paging is delegated to a
 * PaginationHandler whose state is copied into that flow, while navigation and haptics go out
 * through the onEvent lambda. Network failures from paging and activation are passed to
 * handleError together with doOnError.
 */
package com.vc.voco.features.homeActivation.viewModels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.MetaData
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.PaginationHandler
import com.vc.voco.core.utils.PaginationState
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlySpecialsListUseCase
import com.vc.voco.features.homeActivation.useCase.GetMonthlySpecialsListDetailUseCase
import com.vc.voco.features.search.usecases.GetUserLocationUseCase
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Callers supply the list to show, the analytics source, and three lambdas: one for navigation
 * events, an optional one told about successful activations, and one for error display.
 */
class MonthlySpecialSheetViewModel(
    private val monthlySpecialList: MonthlySpecialList,
    private val source: CommonEventConstants.MonthlySpecialsSheetSourceName,
    private val onEvent: (Event) -> Unit,
    private val onUpdateCallback: ((ActivationType) -> Unit)?,
    private val doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val getMonthlySpecialsListDetailUseCase: GetMonthlySpecialsListDetailUseCase,
    private val activateMonthlySpecialsListUseCase: ActivateMonthlySpecialsListUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val getLinkedCardsUseCase: GetLinkedCardsUseCase,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase,
    private val commonEventUtility: CommonEventUtility,
    private val pickerUtility: PickerUtility,
) : ViewModel() {

    /**
     * Built from constructor parameters only, so it can be initialised before the pagination
     * handler below.
     */
    private val _uiState = MutableStateFlow(getInitialUi())
    val uiState: StateFlow<MonthlySpecialSheetState> = _uiState.asStateFlow()

    // Unified pagination handler for restaurants
    private val restaurantsPaginationHandler = PaginationHandler<Restaurant, MonthlySpecialList>(
        fetchPage = { params ->
            getMonthlySpecialsListDetailUseCase(
                id = monthlySpecialList.id,
                queryParams = params
            )
        },
        extractItems = { listDetail -> listDetail.businesses.orEmpty() },
        extractMetaData = { listDetail -> listDetail.metaData ?: MetaData() },
        pageNumberParam = "page" to PAGE_START,
        pageSizeParam = "size" to PAGE_SIZE
    )

    /**
     * Navigation requests sent through onEvent; the carried callbacks let another screen trigger a
     * restaurant refresh or a list activation here.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data object HapticFeedback : Event
        data object NavigateToMap : Event
        data class NavigateToRdp(
            val restaurant: Restaurant,
            val listId: Long,
            val onActivateCallback: () -> Unit,
        ) : Event

        data object NavigateToFidelCardLinking : Event
        data object NavigateToBrowseWithPopUp : Event
        data class NavigateToCardLinkingNativeSheet(
            val cardLinkedCallback: () -> Unit,
        ) : Event
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val PAGE_START = 1
        /**
         * Milliseconds the activation-in-progress flag stays true after a successful activation.
         */
        private const val ACTIVATION_PROGRESS_DELAY = 500L
    }

    /**
     * The pagination collector is launched before the first fetch so that every handler state,
     * including the first page, is copied into uiState.
     */
    init {
        sendMonthlySpecialsPageViewEvent()
        collectRestaurantPaginationState()
        fetchRestaurants(true)
        fetchCards()
        listenToCardLinkingUtility()
    }

    /**
     * Starts sorted by DISTANCE, so the first fetch also looks up the user's location.
     */
    private fun getInitialUi(): MonthlySpecialSheetState {
        return MonthlySpecialSheetState(
            monthlySpecialList = monthlySpecialList,
            restaurants = PaginationState(),
            selectedSortOption = SortFilterType.DISTANCE,
            onCrossClick = ::onCrossClick,
            onActivateClick = ::onActivateClick,
            onRestaurantClick = ::onRestaurantClick,
            onMapClick = ::onMapClick,
            onScrollToBottom = ::fetchMoreRestaurants,
            onSortClick = ::onSortClick,
            isLoading = false,
            isActivationInProgress = false,
            cardLinkingState = CardLinkingWidgetState(
                onLinkACardClick = ::onLinkACardClick
            )
        )
    }

    /**
     * Each handler emission replaces the restaurants slice of the state, and its response is then
     * given to handleError.
     */
    private fun collectRestaurantPaginationState() {
        viewModelScope.launch {
            restaurantsPaginationHandler.uiState.collectLatest { restaurantsState ->
                _uiState.update { it.copy(restaurants = restaurantsState) }
                handleError(restaurantsState.response, doOnError)
            }
        }
    }

    /**
     * Builds the filter parameters and either restarts paging or asks for the next page; page
     * number and size are added by the handler from its "page" and "size" settings (start 1, size
     * 10).
     */
    fun fetchRestaurants(resetPagination: Boolean = false) {
        viewModelScope.launch {
            val initialParams = buildMap {
                put(
                    "city",
                    monthlySpecialList.cityId ?: pickerUtility.cityId
                )
                // The sort is read from the current state, so callers must store a new sort before
                // calling this; DISTANCE becomes "distance".
                put("sortBy", _uiState.value.selectedSortOption.name.lowercase())
                if (_uiState.value.selectedSortOption == SortFilterType.DISTANCE) {
                    // Latitude and longitude are sent only for distance sorting; other sorts skip
                    // the location lookup.
                    val userLatLong = getUserLocationUseCase()
                    put("latitude", userLatLong.latitude.toString())
                    put("longitude", userLatLong.longitude.toString())
                }
            }

            when {
                resetPagination -> {
                    restaurantsPaginationHandler.freshApiCall(
                        scope = this,
                        additionalQueryParams = initialParams
                    )
                }

                else -> {
                    restaurantsPaginationHandler.fetchNextPage(
                        scope = this,
                        additionalQueryParams = initialParams
                    )
                }
            }
        }
    }

    /**
     * Called when the list is scrolled to the bottom; the guard stops requests past the last page
     * and duplicate requests while one is still running.
     */
    private fun fetchMoreRestaurants() {
        val restaurantsState = _uiState.value.restaurants
        if (!restaurantsState.hasMoreItems || restaurantsState.fetchInProgress) return

        fetchRestaurants(resetPagination = false)
    }

    /**
     * Works out whether the card-linking prompt should show. If the cards call fails, the prompt
     * flag is left as it was. For example, with includeErroneousCards true and no valid erroneous
     * card, a user whose three cards are all expired gets the prompt; with a valid, unexpired
     * erroneous card the prompt stays hidden whatever the card count.
     */
    fun fetchCards(includeErroneousCards: Boolean = true) {
        viewModelScope.launch {
            val cardsListResponseResource = getLinkedCardsUseCase(
                pageLimit = PAGE_SIZE
            )
            if (cardsListResponseResource !is Resource.Success) return@launch

            val cardsList = cardsListResponseResource.data
            val isBGWithoutCardLinkedFlow = if (includeErroneousCards) {
                val validErrenousCards = validateErroneousCardsUseCase(cardsList.list)
                val cardsValidity = validErrenousCards.isNotEmpty()
                        && validErrenousCards.any { it.isCardExpired().not() }
                cardsValidity
            } else {
                false
            }

            val showCardLinkingUi = if (isBGWithoutCardLinkedFlow) {
                false
            } else {
                cardsList.metaData.totalCount == 0L || cardsList.containsNonExpiredCard().not()
            }

            _uiState.update {
                it.copy(
                    cardLinkingState = it.cardLinkingState.copy(
                        showCardLinkingUI = showCardLinkingUi
                    )
                )
            }
        }
    }

    /**
     * Hides the card-linking prompt when CardLinkedUtility reports a linked card, so a later
     * activation goes straight through.
     */
    private fun listenToCardLinkingUtility() {
        CardLinkedUtility.getCardLinkedCallback(
            scope = viewModelScope,
            callback = {
                _uiState.update {
                    it.copy(
                        cardLinkingState = it.cardLinkingState.copy(
                            showCardLinkingUI = false
                        )
                    )
                }
            }
        )
    }

    private fun onCrossClick() {
        onEvent.invoke(Event.NavigateBack)
    }

    /**
     * While the prompt is visible, activation is deferred: the card-linking sheet gets a callback
     * that runs the activation once a card is linked.
     */
    fun onActivateClick() {
        if (_uiState.value.cardLinkingState.showCardLinkingUI) {
            onEvent.invoke(Event.NavigateToCardLinkingNativeSheet {
                activateMonthlySpecialList()
            })
        } else {
            activateMonthlySpecialList()
        }
    }

    /**
     * Turns on the loading indicator, calls the activation use case, then updates state, analytics
     * and the restaurant list on success.
     */
    private fun activateMonthlySpecialList() {
        val listId = monthlySpecialList.id
        updateForkAndKnifeLoading(true)
        viewModelScope.launch {
            // The city id falls back from the list's own city, to the picker city parsed as an
            // Int, to the literal 2 when both are absent or not numeric.
            val activateMonthlySpecialResource = activateMonthlySpecialsListUseCase(
                cityId = monthlySpecialList.cityId?.toInt() ?: pickerUtility.cityId.toIntOrNull() ?: 2,
                specialListId = listId
            )
            // Loading is cleared and haptic feedback is sent whatever the result.
            updateForkAndKnifeLoading(false)
            onEvent(Event.HapticFeedback)
            if (activateMonthlySpecialResource is Resource.Success) {
                sendRestaurantActivationEvent(listId)
                // The outer callback is told only when the list has no city or belongs to the city
                // selected in the picker.
                if (monthlySpecialList.cityId == null || monthlySpecialList.cityId == pickerUtility.cityId) {
                    onUpdateCallback?.invoke(ActivationType.LIST_ACTIVATION)
                }
                // The in-progress flag is set now and cleared by a separate coroutine after 500
                // ms, while userActivated is switched on at once.
                updateActivationProgress(true)
                _uiState.update { it.copy(monthlySpecialList = it.monthlySpecialList.copy(userActivated = true)) }
                updateActivationProgress(
                    isActivationInProgress = false,
                    delayDuration = ACTIVATION_PROGRESS_DELAY
                )
                // Reloads restaurants from the first page so their shown state matches the
                // activated list.
                fetchRestaurants(true)
            }
            // Runs for every result.
            handleError(activateMonthlySpecialResource, doOnError)
        }
    }

    /**
     * The restaurant detail screen gets a callback that reloads this list and reports a
     * TOP_ACTIVATION under the same city rule used for list activation.
     */
    private fun onRestaurantClick(restaurant: Restaurant) {
        onEvent.invoke(Event.NavigateToRdp(
            restaurant = restaurant,
            listId = monthlySpecialList.id,
            onActivateCallback = {
                fetchRestaurants(true)
                val listCityId = monthlySpecialList.cityId
                if (listCityId == null || listCityId == pickerUtility.cityId) {
                    onUpdateCallback?.invoke(ActivationType.TOP_ACTIVATION)
                }

            }
        ))
    }

    private fun onMapClick() {
        // A list tied to another city than the picker's shows a popup instead of the map.
        if (monthlySpecialList.cityId != null && monthlySpecialList.cityId != pickerUtility.cityId) {
            showDifferentCityPopup()
        } else {
            sendBrowsePageViewEvent()
            onEvent.invoke(Event.NavigateToMap)
        }
    }

    private fun onSortClick(sortFilterType: SortFilterType) {
        // Stored before fetching because fetchRestaurants reads the sort from state.
        _uiState.update { it.copy(selectedSortOption = sortFilterType) }
        fetchRestaurants(
            resetPagination = true
        )
    }

    private fun updateForkAndKnifeLoading(isShowing: Boolean) {
        _uiState.update { it.copy(isLoading = isShowing) }
    }

    private fun updateActivationProgress(
        isActivationInProgress: Boolean,
        delayDuration: Long = 0
    ) {
        // Always applied from a new coroutine, so even with no delay the flag changes
        // asynchronously.
        viewModelScope.launch {
            if (delayDuration > 0) delay(delayDuration)
            _uiState.update { it.copy(isActivationInProgress = isActivationInProgress) }
        }
    }

    fun sendRestaurantActivationEvent(
        specialListId: Long
    ) {
        // Always reported as a LIST_ACTIVATION from the monthly specials detail page.
        commonEventUtility.sendRestaurantActivationEvent(
            source = CommonEventConstants.RestaurantActivationSources.detailPageMonthlySpecials,
            activationType = ActivationType.LIST_ACTIVATION,
            listId = specialListId
        )
    }

    fun sendBrowsePageViewEvent() {
        commonEventUtility.sendBrowsePageViewEvent(
            CommonEventConstants.BrowsePageViewSourceName.monthlySpecialsPage
        )
    }

    fun sendMonthlySpecialsPageViewEvent() {
        // Sent once from init with the source given by the caller.
        commonEventUtility.sendMonthlySpecialsPageView(
            source = source,
            listId = monthlySpecialList.id
        )
    }

    /**
     * Logs the link-card CTA before asking for the card-linking screen.
     */
    fun onLinkACardClick() {
        commonEventUtility.sendLinkCreditCardCTA(
            CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.monthlySpecialsPage
        )
        onEvent.invoke(Event.NavigateToFidelCardLinking)
    }

    /**
     * Only sends an event; the popup itself is shown by whoever handles NavigateToBrowseWithPopUp.
     */
    private fun showDifferentCityPopup() {
        onEvent.invoke(Event.NavigateToBrowseWithPopUp)
    }

}
