package com.vc.voco.features.search.views

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.adapters.MapCarousalCardRecyclerViewAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Members used here and declared in other parts of this class:
//   val viewModel: SearchViewModel
//   private val searchResultVM: SearchResultViewModel
//   private val cardManagementViewModel: CardManagementViewModel
//   private val activationViewModel: ActivationViewModel
//   val activationFiltersViewModel: ActivationFiltersViewModel
//   val commonEventUtility: CommonEventUtility
//   private fun showMapCarousal()
//   fun hideMapCarousal(flag: Boolean = ...)
//   fun collapseWall()
//   private fun resetMapMarkers()
//   private fun updateActivationSourceUI(restaurant: Restaurant, state: RestaurantActivationState)
//   private fun updateMonthlyFavouritesFullUI(state: RestaurantActivationState)
class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {

    private var googleMap: GoogleMap? = null

    private var isSourceMapPinned = false

    private var mapCarousalAdapter: MapCarousalCardRecyclerViewAdapter? = null

    private var seatedSearchView: SeatedSearchView? = null

    override fun setObservers(view: View) {

        with(searchResultVM) {

            hideCarouselEvent.collectLatest(viewLifecycleOwner.lifecycleScope) {

                hideMapCarousal()
            }

            // The toggle value is ignored. Any emission hides the carousel and resets the markers.
            isRatingToggleEnabled.observe(viewLifecycleOwner) { isToggleOn ->
                hideMapCarousal();
                resetMapMarkers();
            }


        }

        // Each collector is cancelled when the lifecycle drops below STARTED and starts again on
        // the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectObservers3()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectObservers7()
            }
        }

        searchResultVM.mapCarousalPinnedRestaurantObservable.observe(viewLifecycleOwner) { resource ->
            hideProgressBar()
            when (resource) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // The carousel is refreshed only when the pin came from the map and a marker
                    // was clicked. It then lists the visible restaurants sorted by distance from
                    // that marker.
                    if (isSourceMapPinned && viewModel.lastClickedMarkerItem != null) {
                        viewModel.lastClickedMarkerItem?.let {
                            val resList = getAllRestaurantsInViewPort()
                            val list = viewModel.sortRestaurantDistances(it, resList)
                            // The selection index is reset before the new list is set, so an old
                            // index cannot point into the reordered list.
                            viewModel.resetSelectionIndexForCarousalMarkers()

                            mapCarousalAdapter?.updateList(list)
                            collapseWall()
                            showMapCarousal()
                        }
                    }

                    // This runs on every success, whether or not the carousel was refreshed.
                    seatedSearchView?.changeIconToBack()




                }

                is Resource.Failure -> {
                    // A failure's throwable must be a SeatedNetworkErrorModel, or this cast throws
                    // ClassCastException.
                    doOnError(resource.throwable as SeatedNetworkErrorModel)
                }

                else -> Unit
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectObservers6()
            }
        }
        // This collector is not tied to STARTED, so it runs for the whole lifecycleScope.
        // collectLatest cancels a pending index update when a newer one arrives.
        lifecycleScope.launch {
            activationViewModel.activatedRestaurantIndexSharedFlow.collectLatest {
                onActivatedRestaurantIndex(it)
            }
        }
        CardLinkedUtility.getCardLinkedCallback(lifecycleScope) {
            cardManagementViewModel.getCards(true, true)
        }
    }

    private suspend fun onActivatedRestaurantIndex(index: Int) {
        mapCarousalAdapter?.setSelectedRestaurantIndex(index)
    }

    private fun onActivationSuccess(state: RestaurantActivationState) {
        // The restaurant is marked activated first, so the UI update below already sees
        // TOP_ACTIVATION.
        state.restaurant.userActivation =
            UserActivation(activationType = ActivationType.TOP_ACTIVATION)

        lifecycleScope.launch {
            // Once the threshold is reached, the full-favourites UI replaces the per-source
            // update. The favourites list and filter are refreshed for the current city in either
            // case.
            if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
                updateMonthlyFavouritesFullUI(state)
            } else {
                updateActivationSourceUI(state.restaurant, state)
            }
            activationViewModel.updateMonthlyFavoritesList(PickerUtility.cityId)
            activationFiltersViewModel.updateMonthlyFavoriteFilter()
        }
    }


    private fun sendRestaurantActivationEvent(source: ActivationSource) {
        val event = when (source) {
            ActivationSource.HOME_WALL -> {
                CommonEventConstants.RestaurantActivationSources.homeWall
            }

            ActivationSource.SEARCH_WALL -> {
                // A selected list filter sends the monthly-specials event with the filter id and
                // returns early. A null id is sent as the text "null".
                if (activationFiltersViewModel.getSelectedFilter()?.type == ActivationType.LIST_ACTIVATION) {
                    val value = activationFiltersViewModel.getSelectedFilter()?.id.toString()
                    commonEventUtility.sendRestaurantActivationEvent(
                        CommonEventConstants.RestaurantActivationSources.monthlySpecialsMapListId,
                        ActivationType.TOP_ACTIVATION,
                        value = value
                    )
                    return
                } else {
                    CommonEventConstants.RestaurantActivationSources.searchWall
                }
            }

            ActivationSource.MAP_CAROUSAL -> {
                CommonEventConstants.RestaurantActivationSources.mapCarousal
            }

            ActivationSource.RECOMMENDATIONS -> CommonEventConstants.RestaurantActivationSources.homeWallCarousel


            else -> {
                return
            }
        }
        commonEventUtility.sendRestaurantActivationEvent(event, ActivationType.TOP_ACTIVATION, value = null)
    }


    private fun persistentPromoValue(amount: Int?) {
        view?.findViewById<TextView>(R.id.textViewPromoValue)?.text =
            resources.getString(R.string.dollar_sign_with_value, amount)
    }


    private fun getCurrentMapPosition(): LatLng? {
        // Returns null until the map is ready, otherwise the centre of the visible bounds.
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        bounds?.let {
            return bounds.center
        }
        return null
    }

    private fun getAllRestaurantsInViewPort(): List<Restaurant> {
        val list = viewModel.restaurantListHash.values.toList()
        // With no map, the comparison with true fails for every restaurant, so the result is
        // empty.
        val newList = list.filter { restaurant ->
            googleMap?.projection?.visibleRegion?.latLngBounds?.contains(
                LatLng(
                    restaurant.latitude,
                    restaurant.longitude
                )
            ) == true
        }
        return newList
    }


}
