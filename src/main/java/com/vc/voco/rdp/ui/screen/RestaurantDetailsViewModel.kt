/*
 * Drives the restaurant details screen by holding one state flow that the screen observes, built
 * once from the given Restaurant with every UI callback bound to a handler here. Construction logs
 * view analytics and starts several independent loads (dine-in promo, opening hours, linked cards,
 * monthly-favourites threshold, card-linked listener), each merging only its own field into the
 * state through `update`. User actions mostly send an analytics event and then hand an Event to
 * `onEvent` for the host to navigate. Activation is the one multi-step flow: an optional
 * card-linking detour, a network call, loading and progress flags, then success or error handling.
 */
package com.vc.voco.rdp.ui.screen

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Image
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.usecase.ValidateErroneousCardsUseCase
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalState
import com.vc.voco.rdp.ui.widget.AtmosphereGalleryState
import com.vc.voco.rdp.ui.widget.RdpImagesState
import com.vc.voco.rdp.useCase.GetLinkedCardsUseCase
import com.vc.voco.rdp.useCase.RestaurantReferrerLinkUseCase
import com.vc.voco.rdp.useCase.ShareRestaurantIntentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Host-supplied callbacks are the only way out of this view model: `onEvent` receives navigation
 * and side-effect requests, `onModalEvent` receives modal results, `doOnError` receives activation
 * failures together with a click listener, and `onUpdateCallback` runs after a successful
 * activation.
 */
class RestaurantDetailsViewModel constructor(
    private val restaurant: Restaurant,
    private val carouselProperties: CarouselProperties?,
    private val source: CommonEventConstants.RDPSourceName,
    private val sourceSuffix: String?,
    private val shareableListItem: ShareableListItem?,
    private val onEvent: (Event) -> Unit,
    private val onModalEvent: (Top25ModalEventType) -> Unit,
    private val doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val onUpdateCallback: (() -> Unit)?,

    private val searchRepo: SearchRepo,
    private val commonEventUtility: CommonEventUtility,
    private val restaurantReferrerLinkUseCase: RestaurantReferrerLinkUseCase,
    private val shareRestaurantIntentUseCase: ShareRestaurantIntentUseCase,
    private val getTopActivatedMetricsUseCase: GetTopActivatedMetricsUseCase,
    private val activateMonthlyFavoriteUseCase: ActivateMonthlyFavoriteUseCase,
    private val getLinkedCardsUseCase: GetLinkedCardsUseCase,
    private val validateErroneousCardsUseCase: ValidateErroneousCardsUseCase,
) : ViewModel() {

    companion object {
        /**
         * Milliseconds that the activation-in-progress flag stays set after a successful
         * activation before it is cleared.
         */
        private const val ACTIVATION_PROGRESS_DELAY = 500L
    }

    /**
     * Declared above the init block so it is assigned before init launches the loads that update
     * it; moving it below init would have those coroutines touch an unassigned property.
     */
    internal val _uiState = MutableStateFlow(getInitialUI())
    val uiState = _uiState.asStateFlow()

    init {

        // These analytics calls run once per view model instance, so a screen recreated with a new
        // instance logs the view again.
        commonEventUtility.logBusinessViewedEvent()
        commonEventUtility.logDineInBusinessViewedEvent()
        commonEventUtility.logBrazeEventInsideBusinessClick(restaurant)
        // The activated-business count is read from the shared metrics snapshot at construction
        // time and does not follow later changes.
        commonEventUtility.sendRDPViewEvent(
            source,
            sourceSuffix,
            restaurant,
            "dine_in",
            carouselProperties,
            shareableListItem?.id,
            shareableListItem?.name,
            MonthlyFavoritesUtility.activationMetrics.value.numberOfActivatedBusinesses,
        )

        // Each call launches its own coroutine, so results arrive in any order; each one copies
        // only its own field inside `update`, which keeps them from overwriting each other.
        getPersistentPromoForDineIn()
        fetchOpeningHours()
        fetchCards()
        fetchMonthlyFavouritesAndUpdateThreshold()
        listenForCardLinkedCallback()
    }

    /**
     * Opening hours and promo start as Loading until their fetches replace them, a null
     * `weeklyRewards` becomes an empty list, and `canActivate` is computed once here and then kept
     * current by the favourites collector. Card linking stays hidden until `fetchCards` decides
     * otherwise.
     */
    private fun getInitialUI() = RestaurantDetailsScreenState(
        activationState = UserActivation(activationType = restaurant.userActivation?.activationType),
        restaurant = restaurant,
        weeklyRates = restaurant.weeklyRewards ?: emptyList(),
        rdpImagesState = getInitialRdpImagesState(),
        openingHours = Resource.Loading(),
        atmosphereGalleryState = AtmosphereGalleryState(
            images = restaurant.atmosphereImages,
            onImageClick = { onAtmosphereImageClicked(it) },
        ),
        persistPromo = Resource.Loading(),
        showCardLinking = false,
        onLinkACardClick = { onLinkACardClicked() },
        onGooglePlacesRatingClick = { onGooglePlacesRatingClicked() },
        onMenuClick = { onMenuClicked() },
        onDirectionsClick = { onDirectionsClicked() },
        onMapClick = { onMapClick() },
        onReviewsClick = { onReviewsClicked() },
        onReviewsScroll = { onReviewsScroll(it) },
        onHowRewardsWorkClick = { onHowRewardsWorkClicked() },
        onPersistPromoClick = { onPersistPromoClicked() },
        onPersistBottomClick = { onPersistActivateBottomClick(it) },
        onPersistActivatedBottomClick = { onPersistActivatedBottomClick() },
        modalState = Top25FullModalState(
            isVisible = false,
            onExplore = { onModalExplore() },
            onClose = { onModalClose() },
        ),
        canActivate = !MonthlyFavoritesUtility.isActivatedThresholdReached(),
        isLoading = false,
        isActivationInProgress = false,
    )

    /**
     * The image carousel gets its own nested state so that the share spinner can be toggled
     * without rebuilding the rest of the screen state.
     */
    private fun getInitialRdpImagesState() = RdpImagesState(
        images = restaurant.imagesForRDP,
        isShareLoading = false,
        onImageClick = { onImageClicked(it) },
        onMultipleImagesClick = { onMultipleImagesClicked() },
        onImageScroll = { onImageScroll(it) },
        onBackClick = { onBackClicked() },
        onShareClick = { onShareClicked() },
        onFavoriteClick = { onFavoriteClicked() },
    )

    private fun fetchMonthlyFavouritesAndUpdateThreshold() {
        viewModelScope.launch {
            // The emitted value is ignored and the threshold is re-read from the utility on each
            // emission; the collection lasts until viewModelScope is cancelled.
            MonthlyFavoritesUtility.activationMetrics.collectLatest { _ ->
                _uiState.update {
                    it.copy(canActivate = !MonthlyFavoritesUtility.isActivatedThresholdReached())
                }
            }
        }
    }

    /**
     * Drives the full-screen loading indicator shown while an activation request is running.
     */
    private fun updateForkAndKnifeLoading(isShowing: Boolean) {
        _uiState.update {
            it.copy(isLoading = isShowing)
        }
    }

    /**
     * Sets the flag from a new coroutine after `delayDuration` ms. For example, activation sets it
     * to true with no delay and then schedules false after 500 ms.
     */
    private fun updateActivationProgress(isActivationInProgress: Boolean, delayDuration: Long = 0L) {
        viewModelScope.launch {
            delay(delayDuration)

            _uiState.update {
                it.copy(
                    isActivationInProgress = isActivationInProgress,
                )
            }
        }
    }

    /**
     * Copies the nested modal state so that the explore and close callbacks already bound into it
     * are kept.
     */
    private fun updateModal(isVisible: Boolean) {
        _uiState.update { state ->

            state.copy(
                modalState = state.modalState.copy(
                    isVisible = isVisible,
                ),
            )
        }
    }

    /**
     * Both modal exits hide the modal first and then report which choice was made.
     */
    internal fun onModalClose() {
        updateModal(isVisible = false)
        onModalEvent(Top25ModalEventType.Close)
    }

    internal fun onModalExplore() {
        updateModal(isVisible = false)
        onModalEvent(Top25ModalEventType.Explore)
    }

    private fun listenForCardLinkedCallback() {
        // Each card-linked notification re-runs `fetchCards` with erroneous cards included, so the
        // card-linking prompt reflects a newly linked card.
        CardLinkedUtility.getCardLinkedCallback(scope = viewModelScope) { fetchCards() }
    }

    /**
     * Requests at most 10 linked cards; any non-Success result returns early and leaves
     * `showCardLinking` at its current value, which starts as false.
     */
    private fun fetchCards(includeErroneousCards: Boolean = true) {
        viewModelScope.launch {
            val resource = getLinkedCardsUseCase(pageLimit = 10)
            if (resource !is Resource.Success) return@launch
            val response = resource.data

            // True when the erroneous-card check returns at least one card that has not expired;
            // in that case the card-linking prompt is suppressed.
            val shouldShowCropper = if (includeErroneousCards) {
                validateErroneousCardsUseCase(response.list).run {
                    isNotEmpty() && any { card ->
                        card.isCardExpired().not()
                    }
                }
            } else {
                false
            }

            val showCardLinking = if (shouldShowCropper) {
                false
            } else {
                // Prompts for card linking when there are no cards at all or none of them is
                // unexpired. For example, totalCount 0 gives true, and two expired cards with no
                // erroneous ones also give true.
                response.metaData.totalCount == 0L || response.containsNonExpiredCard().not()
            }

            _uiState.update { it.copy(showCardLinking = showCardLinking) }
        }
    }

    private fun fetchOpeningHours() {
        // Runs on the IO dispatcher and stores whatever resource comes back, failures included, in
        // place of the initial Loading value.
        viewModelScope.launch(Dispatchers.IO) {
            searchRepo.fetchBusinessHoursData(restaurant.id.toString()).let { resource ->
                _uiState.update { it.copy(openingHours = resource) }
            }
        }
    }

    internal fun onBackClicked() {
        onEvent(Event.NavigateBack)
    }

    private fun onShareLoading(isLoading: Boolean) {
        _uiState.update { state ->

            state.copy(
                rdpImagesState = state.rdpImagesState.copy(
                    isShareLoading = isLoading,
                ),
            )
        }
    }

    /**
     * Shows the share spinner, then asks for a referrer link. On Failure it falls back to the
     * restaurant's `branchNavigationLink`; the spinner is cleared only in the Failure and Success
     * branches.
     */
    internal fun onShareClicked() {
        onShareLoading(true)

        viewModelScope.launch(Dispatchers.IO) {

            restaurantReferrerLinkUseCase.execute(restaurant).let { result ->

                when (result) {
                    is Resource.Failure -> {
                        shareRestaurant(restaurant.branchNavigationLink)
                        onShareLoading(false)
                    }
                    is Resource.Success -> {
                        shareRestaurant(result.data.url)
                        onShareLoading(false)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Same pattern as the opening-hours fetch: on IO, with the resulting resource replacing the
     * initial Loading promo.
     */
    private fun getPersistentPromoForDineIn() {
        viewModelScope.launch(Dispatchers.IO) {
            searchRepo.getPersistentPromoForDineIn().let { resource ->
                _uiState.update { it.copy(persistPromo = resource) }
            }
        }
    }

    /**
     * The use case builds the share Intent from the restaurant and the chosen link, and the host
     * starts it.
     */
    private fun shareRestaurant(link: String) {
        onEvent(Event.StartActivity(shareRestaurantIntentUseCase.execute(restaurant, link)))
    }

    internal fun onFavoriteClicked() {
        onEvent(Event.NavigateToFavorite(restaurant))
    }

    internal fun onLinkACardClicked() {
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.rdp)
        onEvent(Event.NavigateToFidelCardLinking)
    }

    /**
     * `it` is the tapped image index, passed both to analytics and as the gallery's preselected
     * index.
     */
    internal fun onImageClicked(it: Int) {
        commonEventUtility.logRDPTopImageTap(restaurant, it)
        onEvent(Event.NavigateToImagesGallery(title = restaurant.name, images = restaurant.imagesForRDP, selectedIndex = it))
    }

    internal fun onMultipleImagesClicked() {
        // A null index opens the gallery with no image preselected.
        onEvent(Event.NavigateToImagesGallery(title = restaurant.name, images = restaurant.imagesForRDP, selectedIndex = null))
    }

    /**
     * Scroll positions are recorded through the same top-image tap event that is used for taps.
     */
    internal fun onImageScroll(position: Int) {
        commonEventUtility.logRDPTopImageTap(restaurant, position)
    }

    internal fun onGooglePlacesRatingClicked() {
        commonEventUtility.logGoogleReviewsViewedRDP(restaurant)
        onEvent(Event.NavigateToRatingsSheet(restaurant))
    }

    internal fun onMenuClicked() {
        commonEventUtility.sendMenuPageViewEvent(source, restaurant)
        onEvent(Event.NavigateToMenuSheet(restaurant))
    }

    /**
     * Logs its own directions event and then goes through `onMapClick`, so a directions tap also
     * sends the map-view event before the maps navigation.
     */
    internal fun onDirectionsClicked() {
        commonEventUtility.sendGetDirectionsTapEvent(source, restaurant)
        onMapClick()
    }

    internal fun onMapClick() {
        commonEventUtility.sendRDPMapViewEvent(source, restaurant)
        onEvent(Event.NavigateToMaps(restaurant))
    }

    internal fun onReviewsClicked() {
        commonEventUtility.sendReviewsScreenEvent(source, restaurant)
        onEvent(Event.NavigateToReviews(restaurant))
    }

    internal fun onReviewsScroll(position: Int) {
        commonEventUtility.logSeatedQuoteCarouselScroll(restaurant, position)
    }

    internal fun onHowRewardsWorkClicked() {
        onEvent(Event.NavigateToRewardsEducation(CommonEventConstants.RewardsEducationSource.rdp))
    }

    internal fun onPersistPromoClicked() {
        // Reads the promo from the current state at tap time; the event's field is nullable, so it
        // can be sent before the promo has loaded.
        onEvent(Event.NavigateToPersistPromoSheet(uiState.value.persistPromo.data))
    }

    internal fun onAtmosphereImageClicked(index: Int) {
        commonEventUtility.logAtmosphereImageTap(restaurant, index)
        onEvent(
            Event.NavigateToImagesGallery(
                title = restaurant.name,
                images = restaurant.atmosphereImages,
                selectedIndex = index,
            ),
        )
    }

    /**
     * When `showingModal` is true, only the modal is shown and nothing is activated.
     */
    internal fun onPersistActivateBottomClick(showingModal: Boolean) {

        if (showingModal) {
            updateModal(isVisible = true)
            return
        }

        // Wrapped in a lambda so the same activation can either run now or be handed to the
        // card-linking sheet to run later.
        val onCallBackCall = {
            activateRestaurant()
        }

        // When card linking is required, activation waits for the sheet to invoke the callback
        // carried in the event.
        if (uiState.value.showCardLinking) {
            onEvent(Event.NavigateToCardLinkingNativeSheet(onCallBackCall))
        } else {
            onCallBackCall.invoke()
        }
    }

    /**
     * Prefers the booking provider's URL; without one, it logs a phone link-out and opens maps
     * instead.
     */
    internal fun onPersistActivatedBottomClick() {
        restaurant.primaryBookingProvider?.url?.let {
            commonEventUtility.sendLinkOutEvent(CommonEventConstants.LinkOutTypeSourceName.reservations)
            onEvent(Event.NavigateToBookingProvider(it))
        } ?: run {
            commonEventUtility.sendLinkOutEvent(CommonEventConstants.LinkOutTypeSourceName.phone)
            onEvent(Event.NavigateToMaps(restaurant))
        }
    }

    /**
     * Shows the loading indicator, activates just this restaurant for its city, then hides the
     * loader and fires haptic feedback whatever the outcome. On Success it notifies the host,
     * marks the state as TOP_ACTIVATION, pulses the progress flag for 500 ms and logs analytics;
     * on Failure it passes the error to `doOnError`; any other result does nothing.
     */
    private fun activateRestaurant() {
        updateForkAndKnifeLoading(true)

        viewModelScope.launch {

            val response = activateMonthlyFavoriteUseCase.invoke(
                businessIds = listOf(restaurant.id),
                cityId = restaurant.city.id.toString(),
            )

            updateForkAndKnifeLoading(false)
            onEvent(Event.HapticFeedback)

            when (response) {
                is Resource.Failure -> handleError(response, doOnError)
                is Resource.Success -> {

                    onUpdateCallback?.invoke()
                    updateActivationProgress(isActivationInProgress = true)
                    _uiState.update {
                        it.copy(
                            activationState = UserActivation(activationType = ActivationType.TOP_ACTIVATION),
                        )
                    }
                    updateActivationProgress(isActivationInProgress = false, delayDuration = ACTIVATION_PROGRESS_DELAY)

                    sendRestaurantActivationEvent()
                }
                else -> Unit
            }
        }
    }

    private fun sendRestaurantActivationEvent() = commonEventUtility.sendRestaurantActivationEvent(
        CommonEventConstants.RestaurantActivationSources.rdp,
        ActivationType.TOP_ACTIVATION,
    )

    /**
     * Requests sent through `onEvent`; the host decides how each one is carried out.
     */
    sealed interface Event {
        object NavigateBack : Event
        data object NavigateToFidelCardLinking : Event
        data object HapticFeedback : Event
        data object DisplayCityErrorPopUp : Event
        object Dismiss : Event
        data class NavigateToFavorite(val restaurant: Restaurant) : Event
        data class NavigateToRatingsSheet(val restaurant: Restaurant) : Event
        data class NavigateToMenuSheet(val restaurant: Restaurant) : Event
        data class NavigateToMaps(val restaurant: Restaurant) : Event
        data class NavigateToReviews(val restaurant: Restaurant) : Event
        data class StartActivity(val intent: Intent) : Event
        data class NavigateToPersistPromoSheet(val promo: ApplicablePromo?) : Event
        data class NavigateToBookingProvider(val uri: String) : Event
        // Carries the activation lambda so the sheet can start activation after a card is linked.
        data class NavigateToCardLinkingNativeSheet(val cardLinkedCallback: () -> Unit) : Event
        data class NavigateToRewardsEducation(val source: CommonEventConstants.RewardsEducationSource) : Event
        // A null `selectedIndex` means the gallery opens without a preselected image.
        data class NavigateToImagesGallery(val title: String, val images: List<Image>, val selectedIndex: Int? = null) : Event
    }
}
