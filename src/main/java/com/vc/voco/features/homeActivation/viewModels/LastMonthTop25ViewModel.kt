/*
 * Drives a screen that lists last month's favorite restaurants, lets the user select some and
 * activates them. All screen data lives in one MutableStateFlow exposed as uiState, and that state
 * also carries the click handlers, so the UI calls back into these private methods. On creation it
 * uses the passed-in list, or fetches one from the use case when none is given, and sends a
 * page-view event with the count once a list is known. Activation may first go through a
 * card-linking sheet whose callback starts it. On success it marks the state activated, runs the
 * callbacks, waits one second and navigates back.
 */
package com.vc.voco.features.homeActivation.viewModels

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.ActivationMonthType
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.homeActivation.useCase.ActivateMonthlyFavoriteUseCase
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlyFavoritesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LastMonthTop25ViewModel(
    private val isCardLinked: Boolean,
    private val source: CommonEventConstants.PriorMonthPageViewSource,
    private val onEvent: (Event) -> Unit,
    private val doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    private val restaurants: List<Restaurant>?,
    private val updateCallback: (() -> Unit)?,
    private val getAllMonthlyFavoritesListUseCase: GetAllMonthlyFavoritesUseCase,
    private val activateMonthlyFavoriteUseCase: ActivateMonthlyFavoriteUseCase,
    private val commonEventUtility: CommonEventUtility,
) : ViewModel() {

    /**
     * The initial state comes from getInitialUi, so its handlers point at this instance's methods.
     */
    private val _uiState = MutableStateFlow(getInitialUi())
    val uiState: StateFlow<LastMonthTop25State> = _uiState.asStateFlow()

    init {
        if (restaurants == null) {
            fetchRestaurants()
        } else {
            sendPriorMonthPageViewEvent(restaurants.size)
        }
    }

    /**
     * totalCount is fixed at 25 whatever the list size. monthlyFavorites starts as Success with
     * the given list, or as Loading until fetchRestaurants replaces it.
     */
    private fun getInitialUi() = LastMonthTop25State(
        totalCount = 25,
        activatedCount = 0,
        monthlyFavorites = restaurants?.let { Resource.Success(it) } ?: Resource.Loading(),
        activatedMap = mutableMapOf(),
        onCrossClick = ::onCrossClick,
        onBrowseClick = ::onBrowseClick,
        onActivateClick = ::onActivateClick,
        onRestaurantClick = ::onRestaurantClick,
        isSwipeLoading = false,
        showActivated = false,
    )

    private fun fetchRestaurants() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no city id the coroutine ends here, so the state stays Loading and no page-view
            // event is sent.
            val cityId = PickerUtility.cityIdAsLong ?: return@launch
            val resource = getAllMonthlyFavoritesListUseCase.invoke(
                cityId = cityId,
                activationMonthType = ActivationMonthType.PREVIOUS,
                fallback = false,
            )

            when (resource) {
                is Resource.Loading<*> -> Unit
                is Resource.Failure -> {
                    // The failure is stored in the state and is also passed to handleError along
                    // with doOnError.
                    _uiState.update { it.copy(monthlyFavorites = Resource.Failure(resource.throwable)) }
                    handleError(resource, doOnError)
                }

                is Resource.Success -> _uiState.update {
                    // A null businesses list becomes an empty Success, and the page-view event
                    // then counts 0 by the same fallback.
                    it.copy(
                        monthlyFavorites = Resource.Success(
                            resource.data.businesses ?: emptyList()
                        )
                    )
                }.also { sendPriorMonthPageViewEvent(resource.data.businesses?.size ?: 0) }
            }
        }
    }

    private fun onCrossClick() {
        onEvent(Event.NavigateBack)
    }

    private fun onBrowseClick() {
        sendBrowsePageViewEvent()
        onEvent(Event.NavigateToBrowse)
    }

    private fun onActivateClick() {
        if (!isCardLinked) {
            // Activation is not started here; the host must invoke the callback carried in this
            // event, which runs activateRestaurants.
            onEvent(Event.NavigateToCardLinkingNativeSheet { activateRestaurants() })
        } else {
            activateRestaurants()
        }
    }

    private fun activateRestaurants() {
        // The loading flag is set before launching and is cleared after the use case returns,
        // whatever the result.
        updateLoading(true)
        viewModelScope.launch {
            // Selected restaurants, or all of them when nothing is selected
            val ids = _uiState.value.activatedMap.keys.toList()
                .takeIf { it.isNotEmpty() }
                ?: _uiState.value.monthlyFavorites.let { if (it is Resource.Success) it.data else null }
                    ?.map { it.id }
            val cityId = PickerUtility.getCityId()
            // With nothing selected and no restaurant list loaded, an empty id list is sent.
            val resource = activateMonthlyFavoriteUseCase.invoke(ids ?: emptyList(), cityId)

            updateLoading(false)
            onEvent(Event.HapticFeedback)
            when (resource) {
                is Resource.Loading<*> -> Unit
                is Resource.Failure -> handleError(resource, doOnError)
                is Resource.Success -> {
                    // Counts the ids sent: with 3 restaurants selected this is 3; with none
                    // selected and 25 loaded, all 25 are sent, so it is 25.
                    _uiState.update { it.copy(activatedCount = ids?.size ?: 0) }
                    showActivationSuccess()
                    sendRestaurantActivationEvent()
                    updateCallback?.invoke()
                    // Keeps the activated state on screen for one second before leaving; if
                    // viewModelScope is cancelled during the delay, NavigateBack is not sent.
                    delay(1000)
                    onEvent(Event.NavigateBack)
                }
            }
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isSwipeLoading = isLoading) }
    }

    private fun showActivationSuccess() {
        _uiState.update { it.copy(showActivated = true) }
    }

    private fun onRestaurantClick(
        restaurant: Restaurant,
        isActive: Boolean,
    ) {
        // Works on a copy of the map, so each emitted state gets its own map. Only true values are
        // stored, so activatedCount equals the number of selected ids, and selecting the same
        // restaurant twice keeps one entry.
        _uiState.update { state ->
            val activatedMap = state.activatedMap.toMutableMap()
            if (isActive) activatedMap[restaurant.id] = true
            else activatedMap.remove(restaurant.id)
            state.copy(
                activatedCount = activatedMap.size,
                activatedMap = activatedMap,
            )
        }
    }

    private fun sendBrowsePageViewEvent() {
        commonEventUtility.sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.priorMonthReactivationPage)
    }

    /**
     * The size of the shown list is sent as the event count.
     */
    private fun sendPriorMonthPageViewEvent(lastActivatedCount: Int) {
        commonEventUtility.sendPriorMonthPageViewEvent(
            source = source,
            count = lastActivatedCount,
        )
    }

    private fun sendRestaurantActivationEvent() {
        commonEventUtility.sendRestaurantActivationEvent(
            source = CommonEventConstants.RestaurantActivationSources.previousMonthActivation,
            activationType = ActivationType.TOP_ACTIVATION,
        )
    }

    /**
     * One-way signals to the host through onEvent; the view model handles no reply except the
     * card-linked callback.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateToBrowse : Event
        data object HapticFeedback : Event
        data class NavigateToCardLinkingNativeSheet(
            val cardLinkedCallback: () -> Unit,
        ) : Event
    }
}
