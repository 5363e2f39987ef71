/*
 * Backs a sheet listing the user's monthly favourites, holding all screen data in one state flow
 * whose click handlers point back at this ViewModel's own methods. On creation it starts several
 * independent loads (username, nearby favourites, the current or last month list when none was
 * passed in, linked cards), and each writes its own slice of state when it finishes. Navigation
 * and modal results leave through the injected onEvent and onModalEvent lambdas, and errors go to
 * doOnError. Activation passes through a threshold check and a card-linking gate, then marks the
 * restaurant locally and refetches the monthly list.
 */
package com.vc.voco.features.homeActivation.viewModels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationMonthType
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlyFavoritesUseCase
import com.vc.voco.features.homeActivation.useCase.GetFavoriteRecommendationsUseCase
import com.vc.voco.features.search.usecases.GetUserDistanceSortedRestaurantsUseCase
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The restaurants argument is an optional preloaded list: when it is non-null it is shown at once,
 * sorted by distance; when it is null the list starts as Loading and is fetched. A non-null empty
 * list is both shown as an empty Success and fetched.
 */
class MyTop25DetailSheetViewModel(
    private val restaurants: List<Restaurant>?,
    private val source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName,
    private val onEvent: (event: Event) -> Unit,
    private val onModalEvent: (event: Top25ModalEventType) -> Unit,
    private val onUpdateCallback: (() -> Unit)?,
    private val doOnError: (model: SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val authRepo: AuthRepo,
    private val commonEventUtility: CommonEventUtility,
    private val pickerUtility: PickerUtility,
    private val monthlyFavoritesUtility: MonthlyFavoritesUtility,
    private val activateMonthlyFavoriteUseCase: ActivateMonthlyFavoriteUseCase,
    private val getFavoritesUseCase: GetFavoriteRecommendationsUseCase,
    private val getAllMonthlyFavoritesUseCase: GetAllMonthlyFavoritesUseCase,
    private val getUserDistanceSortedRestaurantsUseCase: GetUserDistanceSortedRestaurantsUseCase,
    private val getLinkedCardsUseCase: GetLinkedCardsUseCase,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase
) : ViewModel() {

    companion object {
        /**
         * Milliseconds to wait after a successful activation before clearing
         * isActivationInProgress.
         */
        private const val ACTIVATION_PROGRESS_DELAY = 500L
    }

    /**
     * Declared before the init block so it is initialised first; the init calls below update this
     * flow and would fail on an uninitialised property otherwise.
     */
    private val _uiState = MutableStateFlow(getInitialUI())
    val uiState: StateFlow<MyTop25DetailSheetState> = _uiState.asStateFlow()

    /**
     * Except fetchUsername, each call launches its own coroutine, so the order in which their
     * results reach the state is not fixed.
     */
    init {
        sendMonthlyFavoritesPageViewEvent()
        fetchUsername()
        fetchFavouritesNearMe()
        if (restaurants.isNullOrEmpty())
            fetchMyMonthlyFavorites()
        fetchCards()
        listenToCardLinkingUtility()
    }

    private fun getInitialUI(): MyTop25DetailSheetState {
        return MyTop25DetailSheetState(
            username = "",
            restaurants = restaurants?.let {
                // Sorted by distance so the preloaded list matches the DISTANCE sort option
                // selected below.
                Resource.Success(getUserDistanceSortedRestaurantsUseCase(it))
            } ?: Resource.Loading(),
            lastMonthTop25 = Resource.Loading(),
            favourites = Resource.Loading(),
            onMapClicked = this::onMapClick,
            onRestaurantClick = this::onRestaurantClick,
            onCrossClick = this::onCrossClicked,
            onBrowseMoreClick = this::onBrowseMoreClick,
            onLastMonthTop25Click = this::onLastMonthTop25Click,
            onSearchOnMapClick = this::onSearchClick,
            selectedSortOption = SortFilterType.DISTANCE,
            onSortClick = this::onSortClick,
            onActivateCLick = this::onActivateClick,
            isLoading = false,
            isActivationInProgress = false,
            modalState = Top25FullModalState(
                isVisible = false,
                onClose = this::onModalClose,
                onExplore = this::onModalExplore
            ),
            cardLinkingState = CardLinkingWidgetState(
                onLinkACardClick = this::onLinkACardClick
            )
        )
    }

    private fun listenToCardLinkingUtility() {
        // Once a card is linked elsewhere, the link-a-card widget is hidden without refetching
        // cards.
        CardLinkedUtility.getCardLinkedCallback(viewModelScope) {
            _uiState.update { it.copy(cardLinkingState = it.cardLinkingState.copy(showCardLinkingUI = false)) }
        }
    }

    private fun updateModal(isVisible: Boolean) {
        _uiState.update { it.copy(modalState = it.modalState.copy(isVisible = isVisible)) }
    }

    fun onModalClose() {
        updateModal(false)
        onModalEvent(Top25ModalEventType.Close)
    }

    fun onModalExplore() {
        updateModal(false)
        onModalEvent(Top25ModalEventType.Explore)
    }

    /**
     * Returns a new copy of the nearby favourites in which only the restaurant with the given id
     * gets a TOP_ACTIVATION activation; state is not written here. For ids [3, 7] and id 7, only
     * the second entry changes. Gives an empty list when favourites have no data or no
     * restaurants.
     */
    private fun updateFavoriteNearYouRestaurantsListById(id: Int): List<Restaurant> {
        val nearYouRestaurants = _uiState.value.favourites.data?.let { favourites ->
            favourites as RecommendedRestaurantListModel
            favourites.restaurants?.map { restaurant ->
                if (restaurant.id == id) {
                    val userActivation = UserActivation(
                        activationType = ActivationType.TOP_ACTIVATION,
                    )
                    restaurant.copy(userActivation = userActivation)
                } else {
                    restaurant
                }
            }
        }
        return nearYouRestaurants ?: emptyList()
    }

    private fun updateForkAndKnifeLoading(isShowing: Boolean) {
        _uiState.update { it.copy(isLoading = isShowing) }
    }

    /**
     * Runs in its own coroutine so the optional delay does not hold up the caller; with a delay,
     * the flag change lands that many milliseconds later.
     */
    private fun updateActivationProgress(isActivationInProgress: Boolean, delayDuration: Long = 0L) {
        viewModelScope.launch {
            if (delayDuration > 0) delay(delayDuration)
            _uiState.update { it.copy(isActivationInProgress = isActivationInProgress) }
        }
    }

    /**
     * The response month decides which slot is filled: CURRENT replaces the main list, any other
     * month fills lastMonthTop25. A null businesses list becomes empty. The current sort option is
     * then applied again so a refreshed list keeps the order the user picked.
     */
    fun fetchMyMonthlyFavorites() {
        viewModelScope.launch {
            val city = pickerUtility.cityId
            // The city id is converted to Long.
            val response = getAllMonthlyFavoritesUseCase(city.toLong())
            when (response) {
                is Resource.Success -> {
                    monthlyFavoritesUtility.updateActivatedMetricsUsingDataApi(response)
                    val topRestaurants = response.data.businesses?: emptyList()
                    if(response.data.month == ActivationMonthType.CURRENT) {
                        _uiState.update { it.copy(restaurants = Resource.Success(topRestaurants)) }
                    } else {
                        _uiState.update { it.copy(lastMonthTop25 = Resource.Success(topRestaurants)) }
                    }
                    onSortClick(_uiState.value.selectedSortOption)
                }
                is Resource.Failure -> {
                    handleError(response, doOnError)
                }
                else -> Unit
            }
        }
    }

    /**
     * Stores the resource whatever its outcome, so a failure replaces the previous favourites
     * before handleError is called. The city id is passed without the Long conversion used for the
     * monthly list.
     */
    fun fetchFavouritesNearMe() {
        viewModelScope.launch {
            val city = pickerUtility.cityId
            val favouritesResource = getFavoritesUseCase(city)
            _uiState.update { it.copy(favourites = favouritesResource) }
            handleError(favouritesResource, doOnError)
        }
    }

    /**
     * Reads at most 10 cards; on a non-success result the widget state is left unchanged.
     */
    fun fetchCards(includeErroneousCards: Boolean = true) {
        viewModelScope.launch {
            val cardsResult = getLinkedCardsUseCase(pageLimit = 10)
            if(cardsResult is Resource.Success) {
                // An erroneous card counts only when includeErroneousCards is true and a validated
                // card is not expired.
                val hasErroneousCards = includeErroneousCards && validateErroneousCardsUseCase(cardsResult.data.list).any { !it.isCardExpired() }
                // The widget shows only when there is no such erroneous card and it is not the
                // case that the count is non-zero with a non-expired card. A total count of 0 with
                // no erroneous cards gives true; 2 cards, one not expired, gives false.
                val showCardLinkingUI = !hasErroneousCards && !(cardsResult.data.metaData.totalCount != 0L && cardsResult.data.containsNonExpiredCard())
                _uiState.update { it.copy(cardLinkingState = it.cardLinkingState.copy(showCardLinkingUI = showCardLinkingUI)) }
            }
        }
    }

    private fun fetchUsername() {
        _uiState.update { it.copy(username = authRepo.getUserName()) }
    }

    /**
     * A card counts as linked exactly when the link-a-card widget is hidden; the callback
     * refreshes both lists here before notifying the caller.
     */
    fun onLastMonthTop25Click() {
        onEvent(
            Event.NavigateToLastMonthTop25(
                restaurants = _uiState.value.lastMonthTop25.data ?: listOf(),
                isCardLinked = !uiState.value.cardLinkingState.showCardLinkingUI,
                onUpdateCallback = {
                    fetchMyMonthlyFavorites()
                    fetchFavouritesNearMe()
                    onUpdateCallback?.invoke()
                }
            )
        )
    }

    fun onCrossClicked() {
        onEvent(Event.NavigateBack)
    }

    fun onMapClick() {
        sendBrowsePageViewEvent()
        onEvent(Event.NavigateToMaps(withFilter = true))
    }

    /**
     * The source parameter here is the RDP source and shadows the constructor property of the same
     * name. The callback marks the restaurant locally first, then refetches the monthly list and
     * writes the marked copy back into favourites.
     */
    fun onRestaurantClick(restaurant: Restaurant, source: CommonEventConstants.RDPSourceName) {
        onEvent(
            Event.NavigateToRdp(
                restaurant = restaurant,
                source = source,
                onActivateCallback = {
                    val nearYouRestaurants = updateFavoriteNearYouRestaurantsListById(restaurant.id)
                    fetchMyMonthlyFavorites()
                    onUpdateCallback?.invoke()
                    val favourites = uiState.value.favourites.data?.let {
                        it as RecommendedRestaurantListModel
                        it.copy(restaurants = nearYouRestaurants)
                    }
                    favourites?.let { favourites ->
                        _uiState.update { it.copy(favourites = Resource.Success(favourites)) }
                    }
                }
            )
        )
    }

    /**
     * Same analytics and navigation as onSearchClick; both open the map without a filter.
     */
    fun onBrowseMoreClick() {
        sendBrowsePageViewEvent()
        onEvent(Event.NavigateToMaps(withFilter = false))
    }

    fun onSearchClick() {
        sendBrowsePageViewEvent()
        onEvent(Event.NavigateToMaps(withFilter = false))
    }

    /**
     * Does nothing while the main list has no data. REWARD_VALUE sorts high to low (rewards 5, 10,
     * 2 become 10, 5, 2) and PRICE sorts by priceRating low to high; the chosen option is stored
     * with the sorted list.
     */
    fun onSortClick(sortFilterType: SortFilterType) {
        val list = _uiState.value.restaurants.data ?: return
        val sortedList = when (sortFilterType) {
            SortFilterType.DISTANCE -> {
                getUserDistanceSortedRestaurantsUseCase(list)
            }

            SortFilterType.REWARD_VALUE -> {
                list.sortedByDescending { it.reward }
            }

            SortFilterType.PRICE -> {
                list.sortedBy { it.priceRating }
            }
        }
        _uiState.update {
            it.copy(
                restaurants = Resource.Success(sortedList),
                selectedSortOption = sortFilterType
            )
        }
    }

    /**
     * The threshold check comes first: once reached, only the modal is shown and nothing is
     * activated. Otherwise, while the link-a-card widget is visible, the card-linking sheet is
     * opened with a callback that activates after linking.
     */
    fun onActivateClick(id: Int) {
        if (monthlyFavoritesUtility.isActivatedThresholdReached()) {
            updateModal(isVisible = true)
            return
        }
        if (uiState.value.cardLinkingState.showCardLinkingUI) {
            onEvent(Event.NavigateToCardLinkingNativeSheet { activateRestaurant(id) })
        } else {
            activateRestaurant(id)
        }
    }

    /**
     * The loading indicator is switched on before the request and off after it whatever the
     * outcome, and haptic feedback is sent for failures too. handleError receives every response,
     * success included.
     */
    private fun activateRestaurant(id: Int) {
        updateForkAndKnifeLoading(true)
        viewModelScope.launch {
            val response = activateMonthlyFavoriteUseCase(listOf(id), pickerUtility.cityId)
            updateForkAndKnifeLoading(false)
            onEvent(Event.HapticFeedback)
            if (response is Resource.Success) {
                sendRestaurantActivationEvent()
                val nearYouRestaurants = updateFavoriteNearYouRestaurantsListById(id)
                fetchMyMonthlyFavorites()
                onUpdateCallback?.invoke()
                val favourites = uiState.value.favourites.data?.let {
                    // Cast to a nullable type, so the copy below is skipped rather than failing
                    // when the value is null.
                    it as RecommendedRestaurantListModel?
                    it?.copy(restaurants = nearYouRestaurants)
                }
                favourites?.let { favourites ->
                    updateActivationProgress(isActivationInProgress = true)
                    _uiState.update { it.copy(favourites = Resource.Success(favourites)) }
                    updateActivationProgress(
                        isActivationInProgress = false,
                        delayDuration = ACTIVATION_PROGRESS_DELAY
                    )
                }
            }
            handleError(response, doOnError)
        }
    }

    fun onLinkACardClick() {
        // The CTA analytics event is sent before navigating to card linking.
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.monthlyFavoritesPage)
        onEvent(Event.NavigateToFidelCardLinking)
    }

    fun sendBrowsePageViewEvent() {
        commonEventUtility.sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.monthlyFavoritesPage)
    }

    fun sendRestaurantActivationEvent() {
        commonEventUtility.sendRestaurantActivationEvent(
            source = CommonEventConstants.RestaurantActivationSources.monthlyFavourtiesCarousel,
            activationType = ActivationType.TOP_ACTIVATION,
        )
    }

    fun sendMonthlyFavoritesPageViewEvent() {
        // Uses the constructor source, the screen that opened this sheet.
        commonEventUtility.sendMonthlyFavoritesPageViewEvent(source)
    }

    /**
     * Events delivered through onEvent; several carry callbacks that the receiving screen invokes
     * to have this ViewModel refresh or continue an action.
     */
    sealed interface Event {
        data class NavigateToMaps(
            val withFilter: Boolean
        ) : Event

        data class NavigateToRdp(
            val restaurant: Restaurant,
            val source: CommonEventConstants.RDPSourceName,
            val onActivateCallback: () -> Unit
        ) : Event

        data class NavigateToLastMonthTop25(
            val restaurants: List<Restaurant>,
            val isCardLinked: Boolean,
            val onUpdateCallback: () -> Unit,
        ) : Event

        data object NavigateBack : Event
        data object HapticFeedback : Event
        data object NavigateToFidelCardLinking : Event
        /**
         * The callback is expected to run once a card is linked, and it performs the pending
         * activation.
         */
        data class NavigateToCardLinkingNativeSheet(
            val cardLinkedCallback: () -> Unit
        ) : Event
    }
}
