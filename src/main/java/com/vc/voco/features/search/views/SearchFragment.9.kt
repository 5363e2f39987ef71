package com.vc.voco.features.search.views

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.enums.RestaurantsMarkerType
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMapIcon
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMarkerClusterRenderer
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFragment :
    SeatedBaseFragment<ViewDataBinding>(),
    OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {

    private lateinit var clusterManager: ClusterManager<MarkerItem>
    private var currentLocationMarkerOption: MarkerOptions? = null
    private var currentLocationMarker: com.google.android.gms.maps.model.Marker? = null
    private var addressLocationMarker: com.google.android.gms.maps.model.Marker? = null
    private var isInsideDynamicCategory: Boolean = false
    private var category: String? = null
    var googleMap: GoogleMap? = null

    private fun animateMarker(
        markerItem: MarkerItem,
        marker: Marker,
        context: Context,
    ) {
        // Scale runs 0.5 → 1.2 → 1.0 over 300 ms, so the pin pops past full size and settles back
        // at 1.0; the same value drives both width and height.
        val animator = ValueAnimator.ofFloat(0.5f, 1.2f, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        animator.start()

        // Each frame redraws the whole bitmap, and any failure is swallowed, so the marker keeps
        // its last drawn icon.
        animator.addUpdateListener { valueAnimator ->
            try {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        SeatedMapIcon.getMarkerBitmap(
                            context = context,
                            restaurants = markerItem.restaurants,
                            selectedIndex = markerItem.selectedIndex,
                            isScaled = true,
                            isMapPin = true,
                            drawWithImages = true,
                            widthScale = valueAnimator.animatedValue as Float,
                            heightScale = valueAnimator.animatedValue as Float,
                            markerText = markerItem.marketText
                        )
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The current-location marker is only re-added when a last location exists; otherwise the map
     * is left without one.
     */
    private fun clearMapAndUpdateCurrentLocation() {
        clusterManager.clearItems()
        addressLocationMarker?.remove()
        currentLocationMarker?.remove()
        SeatedLocationServices.lastRetrievedLocation()?.let {
            currentLocationMarkerOption = getMarker(it.latitude, it.longitude, RestaurantsMarkerType.CurrentLocation)
            currentLocationMarker = currentLocationMarkerOption?.let { options -> googleMap?.addMarker(options) }
        }
    }

    private fun onActivationToggleChange(isActivatedChecked: Boolean) {
        homeWallVM.setActivatedOnlyParam(isActivatedChecked)
        searchResultVM.setActivatedOnlyParam(isActivatedChecked)
        // Both view models keep the new toggle value even when an activation filter is selected
        // and no fetch follows.
        if (activationFiltersViewModel.getSelectedFilter() != null) return
        showProgressBar()
        if (isSearchSheetActive()) {
            fetchNewSearchWallData(shouldUpdateMapCamera = true)
        } else {
            fetchMapData(
                shouldUpdateMapCamera = true,
                shouldAnimateSearchWall = false,
            )
        }
    }

    private fun onSearchMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        shouldUpdateMapCamera: Boolean,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        // Results that arrive after the fragment is detached or before the map is ready are
        // dropped.
        if (!isAdded || activity == null || googleMap == null) return

        MainScope().launch(Dispatchers.Main) {
            // Marker items are built off the main thread; every map and cluster call below runs
            // back on Main.
            val markerItems = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            viewModel.setAvailableRestaurantMarkers(markerItems)
            if (shouldUpdateMapCamera) {
                mapAnimateToBounds(markerItems, afterMapPinsArePopulated)
            } else {
                // clear() removes every map object, including clustered pins, so refreshMap must
                // re-add them.
                googleMap?.clear()
                refreshMap(markerItems)
                afterMapPinsArePopulated()
            }
        }
    }

    private fun onHomeMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        shouldUpdateMapCamera: Boolean,
    ) {
        if (!isAdded || activity == null || googleMap == null) return

        MainScope().launch(Dispatchers.Main) {
            val markerItems = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            viewModel.setAvailableRestaurantMarkers(markerItems)
            if (shouldUpdateMapCamera) {
                mapAnimateToBounds(markerItems) {}
            } else {
                googleMap?.clear()
                refreshMap(markerItems)
            }
        }
    }

    /**
     * Bounds are fitted with 15 px padding over 1000 ms. If the animation is cancelled, pins are
     * not redrawn and afterMapPinsArePopulated is not called.
     */
    fun mapAnimateToBounds(
        markers: List<MarkerItem>,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        // LatLngBounds.build() throws when no point was included, so an empty list skips the
        // camera move.
        if (markers.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            for (item in markers) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    15
                ),
                1000,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        googleMap?.clear()
                        refreshMap(markers)
                        afterMapPinsArePopulated()
                    }

                    override fun onCancel() {
                    }
                }
            )
        } else {
            googleMap?.clear()
            refreshMap(markers)
            afterMapPinsArePopulated()
        }
    }

    /**
     * Order matters: old items are cleared before the new ones are added, and the renderer's
     * cached items are reset before cluster() draws again.
     */
    fun refreshMap(markers: List<MarkerItem>) {
        clearMapAndUpdateCurrentLocation()
        clusterManager.addItems(markers)
        (clusterManager.renderer as SeatedMarkerClusterRenderer).clearClusterItems()
        clusterManager.cluster()
    }

    /**
     * Replaces only the first cluster item holding a restaurant with the same id. Returns null
     * when no item holds it, leaving the map unchanged.
     */
    private fun updateSingleMarker(
        updatedRestaurant: Restaurant,
        isSelected: Boolean = false
    ): MarkerItem? {
        // Get all cluster items
        val allItems = clusterManager.algorithm.items.toMutableList()

        // Find the item that holds the updated restaurant
        var clusterItemPosition = -1
        var clusterItemDineIn: MarkerItem? = null

        for (i in allItems.indices) {
            val currentClusterItem = allItems[i]
            val hasDineInRestaurant = currentClusterItem.restaurants.any {
                it.id == updatedRestaurant.id
            }

            if (hasDineInRestaurant) {
                clusterItemPosition = i
                clusterItemDineIn = currentClusterItem
                break
            }
        }

        // Replace only that item
        if (clusterItemPosition != -1 && clusterItemDineIn != null) {
            val updatedRestaurantList = clusterItemDineIn.restaurants.map { restaurant ->
                if (restaurant.id == updatedRestaurant.id) updatedRestaurant else restaurant
            }

            // Position, anchors, title and snippet are carried over, so the pin stays in place;
            // only the restaurant list, reward and marker text change.
            val updatedClusterItem =
                MarkerItem(
                    lat = clusterItemDineIn.position.latitude,
                    lng = clusterItemDineIn.position.longitude,
                    restaurants = updatedRestaurantList,
                    price = clusterItemDineIn.title,
                    moon = clusterItemDineIn.snippet,
                    reward = updatedRestaurant.reward,
                    anchorX = clusterItemDineIn.anchorX,
                    anchorY = clusterItemDineIn.anchorY,
                    marketText = searchResultVM.getMarkerText(
                        updatedRestaurant,
                        updatedRestaurant.reward,
                    )
                )
            // selectedIndex is not a constructor argument, so it is copied separately to keep the
            // same restaurant highlighted.
            updatedClusterItem.selectedIndex = clusterItemDineIn.selectedIndex
            // Remove old item and add new one
            clusterManager.removeItem(clusterItemDineIn)
            clusterManager.addItem(updatedClusterItem)

            // Re-cluster so the change shows on the map
            clusterManager.cluster()

            // The view model's stored marker list is kept in step with the cluster manager.
            viewModel.updateRestaurantMarker(updatedClusterItem)
            if (isSelected) {
                lifecycleScope.launch {
                    // cluster() draws asynchronously, so the renderer may not have a Marker for
                    // the new item yet; the wait gives it time before the lookup.
                    delay(500L)
                    val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(updatedClusterItem)
                    val fragmentContext = context
                    // No animation runs when the marker is still missing or the fragment has lost
                    // its context.
                    if (marker != null && fragmentContext != null) {
                        animateMarker(updatedClusterItem, marker, fragmentContext)
                    }
                }
            }
            return updatedClusterItem
        } else {
            return null
        }
    }

    private fun onMoreSearchMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        // An empty result changes nothing here, and afterMapPinsArePopulated is not called.
        if (restaurants.isNotEmpty() && isAdded && activity != null && googleMap != null) {
            MainScope().launch {
                val markers = withContext(Dispatchers.Default) {
                    renderWallMap(restaurants)
                }
                // Unlike the first-page handlers, googleMap is not cleared first; refreshMap
                // clears only cluster items and the location markers.
                refreshMap(markers)
                viewModel.setAvailableRestaurantMarkers(markers)
                afterMapPinsArePopulated()
            }
        }
    }

    /**
     * An empty list still refreshes the map, which removes all restaurant pins.
     */
    private fun onMoreHomeMapSearchResultReceived(restaurants: ArrayList<Restaurant>) {
        if (!isAdded || activity == null || googleMap == null) return

        MainScope().launch {
            val markers = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            refreshMap(markers)
            viewModel.setAvailableRestaurantMarkers(markers)
        }
    }

    fun renderWallMap(restaurants: ArrayList<Restaurant>): List<MarkerItem> {
        return viewModel.renderWallMap(restaurants, searchResultVM)
    }

    fun openRestaurant(
        index: Int,
        sourceForActivation: ActivationSource,
        restaurant: Restaurant,
        isInsideDynamicCategory: Boolean,
        cardPosition: Int = 0,
        carouselPosition: Int? = null,
        isSourceFromMapCarousel: Boolean = false,
    ) {
        // Does nothing when the fragment has no activity.
        getActivity()?.let {
            // Stored on the fragment so the carousel properties built below use the value of this
            // call.
            this.isInsideDynamicCategory = isInsideDynamicCategory
            // Non-dine-in restaurants are fetched by id before opening; only dine-in ones open
            // straight from the given object.
            if (shouldGetRestaurantFromServer(restaurant)) {
                showProgressBar()
                viewModel.fetchBusiness(index, sourceForActivation, restaurant.id.toString())
            } else {
                val rdpOpeningSource = this.rdpOpeningSource
                val rdpOpeningSourceSuffix = getRdpOpeningSourceSuffix(rdpOpeningSource)
                (it as SeatedBaseActivity).openRDP(
                    restaurant = restaurant,
                    rdpOpeningSource = rdpOpeningSource,
                    rdpOpeningSourceSuffix = rdpOpeningSourceSuffix,
                    carouselProperties = CarouselProperties(
                        carousalIndex = carouselPosition,
                        carouselName = category,
                        cardIndex = cardPosition,
                    ).isCarouselNotNullable(this.isInsideDynamicCategory),
                    onActivationCompleted = {
                        onActivationSuccess(
                            RestaurantActivationState(
                                restaurant = restaurant,
                                index = index,
                                requestedFrom = sourceForActivation
                            )
                        )
                    }
                )
                // The view-content event is logged only on the direct-open path, not when the
                // restaurant is fetched first.
                if (isSourceFromMapCarousel) {
                    commonEventUtility.logViewContentEvent(
                        restaurant,
                        RDPOrigin.map,
                        carouselPosition.toString(),
                        null,
                        UserEventConstants.CarouselClickLocationSource.map
                    )
                }
            }
        }
    }

    private fun shouldGetRestaurantFromServer(restaurant: Restaurant) = !restaurant.isDineIn()
}
