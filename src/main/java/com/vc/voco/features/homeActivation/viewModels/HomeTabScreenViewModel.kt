/*
 * Drives the home tab screen: one HomeTabScreenState flow holds every section (monthly favorites,
 * monthly specials, a paginated explore wall, a map carousel and card-linking widgets), plus the
 * click callbacks that route back into this model. Loads go through the injected use cases inside
 * viewModelScope and each result is copied into the state with update, while navigation leaves
 * through onEvent and the Top 25 modal through onModalEvent. Many navigation events carry
 * callbacks that re-fetch favorites, specials or the explore wall when the destination reports a
 * change. fetchAllData resets the state but keeps card-linking and deep-link fields, and the
 * isDeeplinkHandled flag lets each load consume at most one deep link.
 */
package com.vc.voco.features.homeActivation.viewModels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationMonthType
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.PaginationHandler
import com.vc.voco.core.utils.PaginationState
import com.vc.voco.core.utils.SingleRunnerCodeBlock
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlySpecialsListUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlyFavoritesUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlySpecialsListsUseCase
import com.vc.voco.features.homeActivation.useCase.GetHomeExploreRestaurantsUseCase
import com.vc.voco.features.homeActivation.useCase.GetMonthlySpecialsListDetailUseCase
import com.vc.voco.features.search.usecases.GetBrowseWallRestaurantsUseCase
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import com.vc.voco.ui.state.SeatedPullToRefreshState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * Receives its navigation, modal and error sinks as constructor lambdas, so the screen that builds
 * it decides what each event and error does.
 */
class HomeTabScreenViewModel(
    internal val onEvent: (Event) -> Unit,
    private val deeplinkAction: String?,
    private val parameterArgs: HashMap<String, String>?,
    private val onModalEvent: (Top25ModalEventType) -> Unit,
    internal val doOnError: (SeatedNetworkErrorModel, View.OnClickListener?) -> Unit,
    private val getHomeExploreRestaurantsUseCase: GetHomeExploreRestaurantsUseCase,
    internal val getMonthlySpecialsListUseCase: GetAllMonthlySpecialsListsUseCase,
    private val activateMonthlySpecialsListUseCase: ActivateMonthlySpecialsListUseCase,
    private val activateMonthlyFavoriteUseCase: ActivateMonthlyFavoriteUseCase,
    private val getAllMonthlyFavoritesUseCase: GetAllMonthlyFavoritesUseCase,
    private val getMonthlySpecialsListDetailUseCase: GetMonthlySpecialsListDetailUseCase,
    internal val getBrowseWallRestaurantsUseCase: GetBrowseWallRestaurantsUseCase,
    private val getLinkedCardsUseCase: GetLinkedCardsUseCase,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase,
    internal val commonEventUtility: CommonEventUtility,
    internal val searchRepo: SearchRepo,
) : ViewModel() {
    /**
     * Requests this model sends out through onEvent; the ones with callbacks let the destination
     * call back here so the home sections can reload after it changes something.
     */
    sealed interface Event {
        data class NavigateToRdp(
            val restaurant: Restaurant,
            val source: CommonEventConstants.RDPSourceName,
            val onUpdateCallback: () -> Unit,
        ) : Event

        data object NavigateToCityPicker : Event

        data class NavigateToCardLinkingNativeSheet(
            val source: CommonEventConstants.LinkCreditCardCTAEventSourceAttributes,
            val cardLinkedCallback: () -> Unit,
        ) : Event

        data class NavigateToBrowseTab(val withFilter: Boolean = false) : Event

        data object NavigateToRewardsEducationSheet : Event

        data object NavigateToReferEducationSheet : Event

        data object NavigateToFidelCardLinking : Event

        data object NavigateToCardLinkingEducationDialog : Event

        data class NavigateToMyMonthlyFavorites(
            val restaurants: List<Restaurant>,
            val source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName,
            val onUpdateCallback: () -> Unit,
        ) : Event

        /**
         * restaurants is always non-null when built here (empty when last month's data is
         * missing), and isCardLinked is the inverse of the widget's showCardLinkingUI.
         */
        data class NavigateToLastMonthTop25(
            val restaurants: List<Restaurant>?,
            val isCardLinked: Boolean,
            val updateCallback: () -> Unit,
        ) : Event

        /**
         * onUpdateCallback receives the activation type the sheet performed, which
         * onMonthlySpecialClick uses to choose what to re-fetch.
         */
        data class NavigateToMonthlySpecials(
            val specialList: MonthlySpecialList,
            val source: CommonEventConstants.MonthlySpecialsSheetSourceName,
            val onUpdateCallback: (ActivationType) -> Unit,
        ) : Event

        data object HapticFeedback : Event
    }

    /**
     * Single source of screen state; the public uiState below is a read-only view of it.
     */
    internal val _uiState: MutableStateFlow<HomeTabScreenState> =
        MutableStateFlow(getInitialUI())
    val uiState: StateFlow<HomeTabScreenState> = _uiState.asStateFlow()

    /**
     * A var so that fetchAllData can swap in a new instance; the home-viewed action runs through
     * whichever instance is current.
     */
    internal var _singleRunnerCodeBlock = SingleRunnerCodeBlock()

    /**
     * Seeded with a fetch lambda, item and metadata extractors, and page and size parameters
     * starting at PAGE_START and PAGE_SIZE; its own state is forwarded to
     * handleExploreRestaurantsState by the collector in init.
     */
    internal val exploreRestaurantPaginationHandler =
        PaginationHandler<Restaurant, ExploreRestaurantsResponse>(
            { getHomeExploreRestaurantsUseCase(it) },
            { it.restaurants },
            { it.metaData },
            Pair("page", PAGE_START),
            Pair("size", PAGE_SIZE),
        )

    /**
     * Starts the viewed-event collector, the card lookup, the default-city and card-linked
     * listeners, and the explore-handler collector; nothing here fetches the home sections
     * directly.
     */
    init {
        sendHomeTabViewedEvent()
        fetchLinkedCards()
        listenToDefaultCitySelection()
        listenToCardLinkingUtility()
        viewModelScope.launch { exploreRestaurantPaginationHandler.uiState.collect { handleExploreRestaurantsState(it) } }
    }

    /**
     * Used both for the first state and for each reset in fetchAllData: every data section starts
     * as Loading and every UI callback is bound to a method of this model.
     */
    private fun getInitialUI() = HomeTabScreenState(
        cityAbrv = PickerUtility.selectedCityAbbreviation,
        monthlyFavoritesList = Resource.Loading(),
        monthlySpecialLists = Resource.Loading(),
        newCarousalRestaurants = Resource.Loading(),
        exploreRestaurants = PaginationState(),
        onMonthlyFavoritesClick = { onMonthlyFavoritesClick() },
        onMonthlySpecialClick = { onMonthlySpecialClick(it) },
        onMonthlyFavoriteSwipe = ::onMonthlyFavoriteSwipe,
        onLastMonthTop25Click = ::onLastMonthTop25Click,
        onSearchBarClick = ::onSearchBarClick,
        onViewOnMapClick = ::onViewOnMapClick,
        onSearchNewSpotsClick = ::onSearchNewSpotsClick,
        onStartActivatingClick = ::onStartActivatingClick,
        onAddMoreRestaurantsClick = ::onAddMoreRestaurantsClick,
        onRewardsEducationClick = ::onRewardsEducationClick,
        onReferEducationClick = ::onReferEducationClick,
        onCityPickerClick = ::onCityPickerClick,
        onExploreRestaurantActivationClick = ::onExploreRestaurantActivationClick,
        onMonthlySpecialsActivationClick = ::onMonthlySpecialsActivationClick,
        onRestaurantClick = ::onRestaurantClick,
        pullToRefreshState = SeatedPullToRefreshState(onRefresh = { onPullToRefresh() }),
        onScrollToBottom = ::fetchMoreExploreRestaurants,
        isLoading = false,
        isActivationInProgress = false,
        modalState = Top25FullModalState(false, { onModalClose() }, { onModalExplore() }),
        cardLinkingState = CardLinkingWidgetState(onLinkACardClick = { onLinkACardClick() }),
        cardLinkingEducationState = Resource.Loading(),
        isDeeplinkHandled = false,
    )

    /**
     * Logs the link-card CTA with the homepage source before asking for the card-linking flow.
     */
    internal fun onLinkACardClick() {
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homepage)
        onEvent.invoke(
            Event.NavigateToFidelCardLinking,
        )
    }

    /**
     * Hides the modal in state first, then tells the host which button closed it.
     */
    internal fun onModalClose() {
        updateModal(isVisible = false)
        onModalEvent.invoke(Top25ModalEventType.Close)
    }

    internal fun onModalExplore() {
        updateModal(isVisible = false)
        onModalEvent.invoke(Top25ModalEventType.Explore)
    }

    /**
     * Copies only isVisible, so the modal's close and explore callbacks stay as built in
     * getInitialUI.
     */
    private fun updateModal(isVisible: Boolean) {
        _uiState.update {
            val modalState = it.modalState.copy(isVisible = isVisible)
            it.copy(modalState = modalState)
        }
    }

    /**
     * The 0.1 s delay lets the refreshing flag be set after fetchAllData has replaced the state
     * below; with no delay, the fresh state built there would overwrite it. The flag is turned off
     * again by fetchMonthlySpecialLists.
     */
    internal fun onPullToRefresh() {
        viewModelScope.launch {
            updateRefreshing(true, 0.1.toDuration(DurationUnit.SECONDS))
        }
        fetchAllData(PickerUtility.getCityId())
        fetchLinkedCards()
    }

    /**
     * Suspends for safeDelay, then writes only if the flag actually changes, so repeated calls
     * with the same value emit nothing new.
     */
    internal suspend fun updateRefreshing(
        isRefreshing: Boolean,
        safeDelay: Duration = Duration.ZERO,
    ) {
        delay(safeDelay)
        val oldState = _uiState.value.pullToRefreshState
        if (oldState.isRefreshing == isRefreshing) return

        _uiState.update {
            val newState = it.pullToRefreshState.copy(isRefreshing = isRefreshing)
            it.copy(pullToRefreshState = newState)
        }
    }

    /**
     * Rebuilds the state from getInitialUI so every section shows Loading again, then starts every
     * section fetch for cityId.
     */
    internal fun fetchAllData(cityId: String) {
        _uiState.update {
            getInitialUI().copy(
                cardLinkingState = it.cardLinkingState, // Retain cardlinking state
                cardLinkingEducationState = it.cardLinkingEducationState, // Retain this state
                isDeeplinkHandled = it.isDeeplinkHandled, // Retain this state
            )
        }
        // The three fetches each launch their own coroutine, so they run concurrently and land in
        // state in whatever order they finish.
        fetchMonthlyFavoritesList(cityId)
        fetchMonthlySpecialLists(cityId)
        fetchExploreRestaurants(cityId, resetPagination = true)
        // Reads monthlyFavoritesList as it stands right after the reset above; a null data or null
        // business list counts as empty and triggers the carousel load.
        if (_uiState.value.monthlyFavoritesList.data?.businesses.isNullOrEmpty()) {
            fetchMapCarousalRestaurants(cityId)
        }
        // A new runner replaces the old one after a reload, so the home-viewed action is run on
        // the new instance.
        _singleRunnerCodeBlock = SingleRunnerCodeBlock()
    }

    /**
     * showLoading puts the section back to Loading first; the fetches from fetchAllData skip it
     * because that reset already did so.
     */
    private fun fetchMonthlySpecialLists(
        city: String,
        showLoading: Boolean = false,
    ) {
        viewModelScope.launch {
            if (showLoading) {
                _uiState.update {
                    it.copy(monthlySpecialLists = Resource.Loading())
                }
            }

            val monthlySpecialListResponse = getMonthlySpecialsListUseCase(city)
            _uiState.update {
                it.copy(
                    monthlySpecialLists = monthlySpecialListResponse,
                )
            }
            // Clears the pull-to-refresh flag one second after the specials arrive; since this
            // call suspends, error handling and the deep-link check below also wait that second.
            updateRefreshing(false, 1.toDuration(DurationUnit.SECONDS))

            handleError(monthlySpecialListResponse, doOnError)
            // Runs after every specials load, success or not; the isDeeplinkHandled flag keeps it
            // from navigating twice.
            handleMonthlySpecialsDeepLinks()
        }
    }

    /**
     * city must be numeric, since toLong throws NumberFormatException otherwise.
     */
    private fun fetchMonthlyFavoritesList(city: String) {
        viewModelScope.launch {
            val monthlyFavoritesListResponse = getAllMonthlyFavoritesUseCase(city.toLong())

            // Only a successful response updates the shared activation metrics; failures just
            // reach state and doOnError.
            if (monthlyFavoritesListResponse is Resource.Success) {
                MonthlyFavoritesUtility.updateActivatedMetricsUsingDataApi(monthlyFavoritesListResponse)
            }

            _uiState.update {
                it.copy(
                    monthlyFavoritesList = monthlyFavoritesListResponse,
                )
            }

            handleError(monthlyFavoritesListResponse, doOnError)
            // Checked after each favorites load so the deep-link navigation carries the newly
            // loaded businesses.
            handleMonthlyFavoritesDeepLinks()
        }
    }

    /**
     * Waits for the remote-config tags callback, marks the carousel as Loading, then hands the
     * tags and city to the two-argument fetchMapCarousalRestaurants.
     */
    private fun fetchMapCarousalRestaurants(city: String) {
        RemoteConfigUtility.getCityAndCurrentDDTSelectedTagsFromFirebaseConfig { tags ->
            viewModelScope.launch {
                _uiState.update {
                    it.copy(newCarousalRestaurants = Resource.Loading())
                }

                fetchMapCarousalRestaurants(tags, city)
            }
        }
    }

    /**
     * Three outcomes: if the activation threshold is reached, only the Top 25 modal is shown; if a
     * card must be linked first, the activation runs in the sheet's callback after linking;
     * otherwise it starts at once.
     */
    internal fun onExploreRestaurantActivationClick(targetRestaurant: Restaurant) {
        if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
            updateModal(isVisible = true)
            return
        }

        if (uiState.value.cardLinkingState.showCardLinkingUI) {
            onEvent.invoke(
                Event.NavigateToCardLinkingNativeSheet(
                    source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homepage,
                    cardLinkedCallback = {
                        activateRestaurant(targetRestaurant)
                    },
                ),
            )
        } else {
            activateRestaurant(targetRestaurant)
        }
    }

    /**
     * The fork-and-knife loader covers only the network call; it is cleared before the result is
     * inspected, and haptic feedback fires for every result.
     */
    private fun activateRestaurant(targetRestaurant: Restaurant) {
        updateForkAndKnifeLoading(true)
        viewModelScope.launch {
            val activateMonthlyFavoriteResponse =
                activateMonthlyFavoriteUseCase(listOf(targetRestaurant.id), PickerUtility.getCityId())
            updateForkAndKnifeLoading(false)
            onEvent.invoke(Event.HapticFeedback)
            if (activateMonthlyFavoriteResponse is Resource.Failure) {
                handleError(activateMonthlyFavoriteResponse, doOnError)
            } else if (activateMonthlyFavoriteResponse is Resource.Loading) {
                return@launch
            } else if (activateMonthlyFavoriteResponse is Resource.Success) {
                // Without loaded explore pages there is nothing to mark, so the method stops
                // before sending the analytics event and before the refreshes.
                val listOfRestaurants =
                    _uiState.value.exploreRestaurants.response.data ?: return@launch
                val restaurantId = targetRestaurant.id

                // indexOfFirst gives -1 when the restaurant is not in the loaded pages; that value
                // goes to updateItem as is.
                val searchedRestaurantPosition = listOfRestaurants.indexOfFirst {
                    it.id == restaurantId
                }

                // Each progress call launches its own coroutine: true is written at once, and
                // false 500 ms later (ACTIVATION_PROGRESS_DELAY), after the item has been marked
                // as TOP_ACTIVATION.
                updateActivationProgress(true)
                exploreRestaurantPaginationHandler.updateItem(
                    searchedRestaurantPosition,
                    targetRestaurant.copy(
                        userActivation = UserActivation(
                            activationType = ActivationType.TOP_ACTIVATION,
                        ),
                    ),
                )
                updateActivationProgress(false, ACTIVATION_PROGRESS_DELAY)
                sendRestaurantActivationEvent(
                    source = CommonEventConstants.RestaurantActivationSources.homePageList,
                    type = ActivationType.TOP_ACTIVATION,
                )
                // Favorites and specials are re-fetched because an activation changes both; the
                // explore wall is not reloaded, since the item was patched in place.
                fetchMonthlyFavoritesList(PickerUtility.getCityId())
                fetchMonthlySpecialLists(PickerUtility.getCityId())
            }
        }
    }

    /**
     * Same card-linking gate as the explore activation, but there is no threshold check and the
     * CTA source is monthly specials.
     */
    internal fun onMonthlySpecialsActivationClick(specialListId: Long) {
        if (uiState.value.cardLinkingState.showCardLinkingUI) {
            onEvent.invoke(
                Event.NavigateToCardLinkingNativeSheet(
                    source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homePageMonthlySpecials,
                    cardLinkedCallback = {
                        activateMonthlySpecialList(specialListId)
                    },
                ),
            )
        } else {
            activateMonthlySpecialList(specialListId)
        }
    }

    /**
     * A city id that doesn't parse as Int falls back to the fixed id written in this call.
     */
    private fun activateMonthlySpecialList(specialListId: Long) {
        updateForkAndKnifeLoading(true)
        viewModelScope.launch {
            val activatedMonthlySpecialListResponse = activateMonthlySpecialsListUseCase(
                PickerUtility.getCityId().toIntOrNull() ?: "2".toInt(),
                specialListId,
            )

            updateForkAndKnifeLoading(false)
            // On success, specials reload with their Loading state shown, and the explore wall
            // restarts from the first page, since list activation can change many restaurants.
            if (activatedMonthlySpecialListResponse is Resource.Success) {
                sendRestaurantActivationEvent(
                    source = CommonEventConstants.RestaurantActivationSources.homePageMonthlySpecials,
                    type = ActivationType.LIST_ACTIVATION,
                    specialListId = specialListId,
                )

                fetchMonthlySpecialLists(PickerUtility.getCityId(), true)
                fetchExploreRestaurants(
                    PickerUtility.getCityId(),
                    resetPagination = true,
                )
            }

            // Called for every result; the success branch above does not return early.
            handleError(activatedMonthlySpecialListResponse, doOnError)
        }
    }

    /**
     * Drives the fork-and-knife loader shown while an activation request is in flight.
     */
    internal fun updateForkAndKnifeLoading(isShowing: Boolean) {
        _uiState.update {
            it.copy(
                isLoading = isShowing,
            )
        }
    }

    /**
     * Runs in its own coroutine so callers don't suspend; with the default delay of 0 the write
     * happens right away.
     */
    internal fun updateActivationProgress(
        isActivationInProgress: Boolean,
        delayDuration: Long = 0,
    ) {
        viewModelScope.launch {
            delay(delayDuration)
            _uiState.update {
                it.copy(isActivationInProgress = isActivationInProgress)
            }
        }
    }

    private fun listenToDefaultCitySelection() {
        viewModelScope.launch {
            PickerUtility.defaultLatLongUpdateEventChannel.collectLatest {
                // Each new default city triggers a full reload.
                handleDefaultCitySelection()
            }
        }
    }

    /**
     * Once any card is linked, both the inline widget and the education widget are hidden,
     * whatever fetchLinkedCards decided earlier.
     */
    private fun listenToCardLinkingUtility() {
        CardLinkedUtility.getCardLinkedCallback(viewModelScope) {
            _uiState.update { state ->
                state.copy(
                    cardLinkingState = state.cardLinkingState.copy(showCardLinkingUI = false),
                    cardLinkingEducationState = Resource.Success(
                        CardLinkingWidgetState(
                            showCardLinkingUI = false,
                            onLinkACardClick = ::onCardLinkingEducationClick,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * The request map carries only the city; the handler's page and size values come from its
     * constructor pairs.
     */
    private fun fetchExploreRestaurants(cityId: String, resetPagination: Boolean = false) {
        viewModelScope.launch {
            val requestMap = mapOf(
                "city" to cityId,
            )

            if (resetPagination) {
                // With resetPagination, the handler is cleared before the fetch below, so loading
                // starts again from PAGE_START. Its state reaches _uiState through the collector in
                // init.
                exploreRestaurantPaginationHandler.clear()
            }

            exploreRestaurantPaginationHandler.fetchNextPage(viewModelScope, requestMap)
        }
    }

    /**
     * Pages only when the handler reports more items and no fetch in flight, so repeated
     * bottom-scroll events while a page is loading do nothing.
     */
    internal fun fetchMoreExploreRestaurants() {
        // The handler's own state is read here, the one that has the latest fetch flags.
        val uiStateVal = exploreRestaurantPaginationHandler.uiState.value
        val canPaginate = uiStateVal.hasMoreItems && !uiStateVal.fetchInProgress
        if (canPaginate) {
            fetchExploreRestaurants(PickerUtility.getCityId())
        }
    }

    /**
     * Changes only the shown abbreviation; it starts no fetch.
     */
    fun updateCityPicker(cityAbrv: String) {
        _uiState.update {
            it.copy(
                cityAbrv = cityAbrv,
            )
        }
    }

    /**
     * Each browse entry point logs its own source before navigating; this one and the two below it
     * open the browse tab without a filter.
     */
    internal fun onSearchBarClick() {
        sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.searchBar)
        onEvent(Event.NavigateToBrowseTab())
    }

    internal fun onStartActivatingClick() {
        sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.emptyStateTop25)
        onEvent(Event.NavigateToBrowseTab())
    }

    internal fun onSearchNewSpotsClick() {
        sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.emptyStateTop25)
        onEvent(Event.NavigateToBrowseTab())
    }

    internal fun onAddMoreRestaurantsClick() {
        sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.monthlyFavoritesHomePage)
        onEvent(Event.NavigateToBrowseTab())
    }

    /**
     * Same source as add-more, but opens the browse tab with a filter set.
     */
    internal fun onViewOnMapClick() {
        sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.monthlyFavoritesHomePage)
        onEvent(Event.NavigateToBrowseTab(withFilter = true))
    }

    /**
     * Passes businesses only when the loaded favorites belong to the PREVIOUS month; otherwise the
     * screen gets an empty list.
     */
    internal fun onLastMonthTop25Click() {
        val restaurants = _uiState.value.monthlyFavoritesList.data?.takeIf {
            it.month == ActivationMonthType.PREVIOUS
        }?.businesses
        onEvent(
            Event.NavigateToLastMonthTop25(
                restaurants = restaurants ?: emptyList(),
                isCardLinked = !uiState.value.cardLinkingState.showCardLinkingUI,
                updateCallback = {
                    fetchMonthlyFavoritesList(PickerUtility.getCityId())
                    fetchMonthlySpecialLists(PickerUtility.getCityId())
                    fetchExploreRestaurants(cityId = PickerUtility.getCityId(), resetPagination = true)
                },
            ),
        )
    }

    internal fun onCityPickerClick() {
        onEvent(
            Event.NavigateToCityPicker,
        )
    }

    internal fun onRewardsEducationClick() {
        onEvent(
            Event.NavigateToRewardsEducationSheet,
        )
    }

    internal fun onReferEducationClick() {
        onEvent(
            Event.NavigateToReferEducationSheet,
        )
    }

    /**
     * When the details screen reports a change, favorites and specials reload and the clicked
     * restaurant is patched in the explore wall instead of reloading every page.
     */
    internal fun onRestaurantClick(restaurant: Restaurant, source: CommonEventConstants.RDPSourceName) {
        onEvent(
            Event.NavigateToRdp(
                restaurant = restaurant,
                source = source,
                onUpdateCallback = {
                    fetchMonthlyFavoritesList(PickerUtility.getCityId())
                    fetchMonthlySpecialLists(PickerUtility.getCityId())

                    val listOfRestaurants = _uiState.value.exploreRestaurants.response.data

                    val searchedRestaurantPosition =
                        listOfRestaurants?.indexOfFirst { it.id == restaurant.id }

                    // Mark the restaurant as activated in the explore wall.
                    if (searchedRestaurantPosition != null) {
                        // The position is null only when no explore pages are loaded; a restaurant
                        // missing from the loaded pages yields -1.
                        exploreRestaurantPaginationHandler.updateItem(
                            searchedRestaurantPosition,
                            restaurant.copy(
                                userActivation = UserActivation(
                                    activationType = ActivationType.TOP_ACTIVATION,
                                ),
                            ),
                        )
                    }
                },
            ),
        )
    }

    /**
     * The default source is homePage; deep-link handling passes deeplink instead.
     */
    internal fun onMonthlySpecialClick(
        specialList: MonthlySpecialList,
        source: CommonEventConstants.MonthlySpecialsSheetSourceName =
            CommonEventConstants.MonthlySpecialsSheetSourceName.homePage,
    ) {
        onEvent(
            Event.NavigateToMonthlySpecials(
                specialList = specialList,
                source = source,
                onUpdateCallback = { type ->
                    when (type) {
                        // A top activation touches both specials and favorites; a list activation
                        // touches only specials; any other type reloads neither, but the explore
                        // wall below is reset in every case.
                        ActivationType.TOP_ACTIVATION -> {
                            fetchMonthlySpecialLists(PickerUtility.getCityId())
                            fetchMonthlyFavoritesList(PickerUtility.getCityId())
                        }

                        ActivationType.LIST_ACTIVATION -> {
                            fetchMonthlySpecialLists(PickerUtility.getCityId())
                        }

                        else -> {}
                    }
                    fetchExploreRestaurants(
                        PickerUtility.getCityId(),
                        resetPagination = true,
                    )
                },
            ),
        )
    }

    /**
     * Same pattern as the last-month click, but only CURRENT-month businesses are passed.
     */
    internal fun onMonthlyFavoritesClick(
        source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName =
            CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.homePage,
    ) {
        val restaurants = _uiState.value.monthlyFavoritesList.data?.takeIf {
            it.month == ActivationMonthType.CURRENT
        }?.businesses
        onEvent(
            Event.NavigateToMyMonthlyFavorites(
                restaurants = restaurants ?: emptyList(),
                source = source,
                onUpdateCallback = {
                    fetchMonthlyFavoritesList(PickerUtility.getCityId())
                    fetchExploreRestaurants(
                        PickerUtility.getCityId(),
                        resetPagination = true,
                    )
                    fetchMonthlySpecialLists(PickerUtility.getCityId())
                },
            ),
        )
    }

    /**
     * Only logs analytics; no state changes.
     */
    internal fun onMonthlyFavoriteSwipe(restaurant: Restaurant, index: Int) {
        commonEventUtility.logHomeScreenMonthlyFavoriteImageSwipe(restaurant, index)
    }

    /**
     * collectLatest reacts to every state emission; once favorites, specials and the explore
     * response are all Success, the current state is handed to the single runner as a
     * HomeTabViewedEventAction.
     */
    private fun sendHomeTabViewedEvent() {
        viewModelScope.launch {
            _uiState.collectLatest {
                if (
                    it.monthlyFavoritesList is Resource.Success &&
                    it.monthlySpecialLists is Resource.Success &&
                    it.exploreRestaurants.response is Resource.Success
                ) {
                    _singleRunnerCodeBlock.run(HomeTabViewedEventAction(it, this@HomeTabScreenViewModel))
                }
            }
        }
    }

    /**
     * Asks for up to 10 linked cards. With includeErroneousCards false, cardsExist is always false
     * and the decision falls to the response metadata.
     */
    private fun fetchLinkedCards(includeErroneousCards: Boolean = true) {
        viewModelScope.launch {
            val linkedCardsResponse = getLinkedCardsUseCase(pageLimit = 10)
            _uiState.update { state ->
                when (linkedCardsResponse) {
                    is Resource.Failure -> {
                        // On failure the inline link widget is hidden, but the education widget is
                        // set to show its link UI.
                        state.copy(
                            cardLinkingState = state.cardLinkingState.copy(showCardLinkingUI = false),
                            cardLinkingEducationState = Resource.Success(
                                CardLinkingWidgetState(
                                    showCardLinkingUI = true,
                                    onLinkACardClick = ::onCardLinkingEducationClick,
                                ),
                            ),
                        )
                    }

                    is Resource.Loading -> state

                    is Resource.Success -> {
                        // True only when validation leaves at least one card that is not expired;
                        // e.g. two cards, both expired, gives false.
                        val cardsExist = if (includeErroneousCards) {
                            val cards = validateErroneousCardsUseCase(linkedCardsResponse.data.list)
                            cards.isNotEmpty() && cards.any { !it.isCardExpired() }
                        } else {
                            false
                        }

                        // With no usable card, the widget shows when the total count is 0 or the
                        // response has no non-expired card; e.g. totalCount 3 with every card
                        // expired shows it.
                        val showCardLinkingUI = if (!cardsExist) {
                            linkedCardsResponse.data.metaData.totalCount == 0L ||
                                !linkedCardsResponse.data.containsNonExpiredCard()
                        } else {
                            false
                        }

                        // Both widgets get the same flag; the education widget's click opens the
                        // education dialog instead of the linking flow.
                        state.copy(
                            cardLinkingState = state.cardLinkingState.copy(showCardLinkingUI = showCardLinkingUI),
                            cardLinkingEducationState = Resource.Success(
                                CardLinkingWidgetState(
                                    showCardLinkingUI = showCardLinkingUI,
                                    onLinkACardClick = ::onCardLinkingEducationClick,
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    private fun sendBrowsePageViewEvent(source: CommonEventConstants.BrowsePageViewSourceName) {
        commonEventUtility.sendBrowsePageViewEvent(source)
    }

    private fun sendRestaurantActivationEvent(
        source: CommonEventConstants.RestaurantActivationSources,
        type: ActivationType,
        specialListId: Long? = null,
    ) {
        commonEventUtility.sendRestaurantActivationEvent(source, type, specialListId)
    }

    internal fun onCardLinkingEducationClick() {
        onEvent.invoke(
            Event.NavigateToCardLinkingEducationDialog,
        )
    }

    /**
     * Only the monthly-favorites action is acted on; the flag is set after navigating, so later
     * favorites loads skip it.
     */
    private fun handleMonthlyFavoritesDeepLinks() {
        if (_uiState.value.isDeeplinkHandled) return
        if (deeplinkAction == "navigate_to_monthly_favorites_detail") {
            onMonthlyFavoritesClick(source = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.deeplink)
            _uiState.update { it.copy(isDeeplinkHandled = true) }
        }
    }

    internal fun handleMonthlySpecialsDeepLinks() {
        // Unlike the favorites handler, the flag is set before the ids are parsed, so a missing or
        // non-numeric special_list_id or city_id uses up the deep link without navigating.
        if (_uiState.value.isDeeplinkHandled) return
        if (deeplinkAction == "navigate_to_monthly_specials_detail") {
            _uiState.update { it.copy(isDeeplinkHandled = true) }
            val specialListId = parameterArgs?.get("special_list_id")?.toLongOrNull() ?: return
            val cityId = parameterArgs.get("city_id")?.toLongOrNull() ?: return

            // Requests one page holding one item, which is enough to get the list detail passed to
            // the sheet.
            val requestParams = hashMapOf<String, String>().apply {
                put("city", cityId.toString())
                put("page", "1")
                put("size", "1")
            }

            viewModelScope.launch {
                val monthlySpecialsListDetailResponse =
                    getMonthlySpecialsListDetailUseCase(specialListId, requestParams)
                if (monthlySpecialsListDetailResponse is Resource.Success) {
                    // The deep link's city id is written into the list before the sheet opens,
                    // replacing whatever cityId the response held.
                    onMonthlySpecialClick(
                        specialList = monthlySpecialsListDetailResponse.data.copy(
                            cityId = cityId.toString(),
                        ),
                        source = CommonEventConstants.MonthlySpecialsSheetSourceName.deeplink,
                    )
                }

                handleError(monthlySpecialsListDetailResponse, doOnError)
            }
        }
    }

    /**
     * PAGE_START and PAGE_SIZE seed the explore pagination handler; ACTIVATION_PROGRESS_DELAY is
     * in milliseconds.
     */
    companion object {
        private const val PAGE_SIZE = 10
        private const val PAGE_START = 1
        private const val ACTIVATION_PROGRESS_DELAY = 500L
    }
}
