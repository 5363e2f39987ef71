package com.vc.voco.features.search.views

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.bribenor.data.dto.ItemSearchEmpty
import com.bribenor.data.dto.ItemSearchHeader
import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMapIcon
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMarkerClusterRenderer
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback, FilterSelectedListener,
    SeatedSearchViewListener {

    lateinit var wallBottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var wallAdapter: MyRecyclerViewAdapter

    var googleMap: GoogleMap? = null

    private var mapCarousalRecyclerView: RecyclerView? = null
    private var isMapCarousalVisible = false
    private var isClickLocationMap = false
    private var seatedSearchView: SeatedSearchView? = null
    private var isSearched: Boolean = false

    fun isSearchSheetActive(): Boolean {
        return isSearched
    }

    private lateinit var seatedRenderer: SeatedMarkerClusterRenderer
    private lateinit var clusterManager: ClusterManager<MarkerItem>

    private var replacementMarker: Marker? = null

    private var mapRestaurantsFetched: Int? = null

    private var mapCarousalCurrentPosition = -1

    private var mapDragging = false


    private fun unselectLastClickedMarkerItem() {
        try {
            if (viewModel.lastClickedMarkerItem != null) {
                val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(
                    viewModel.lastClickedMarkerItem!!
                )

                // A marker the renderer does not track as an individual item is drawn with the
                // cluster style.
                val isClusterItem =
                    (clusterManager.renderer as SeatedMarkerClusterRenderer)
                        .markers.contains(marker).not()

                // Drops the old pin back below the selected level of 4f so the newly selected pin
                // draws on top.
                marker?.zIndex = 2f

                context?.let { ctx ->
                    viewModel.lastClickedMarkerItem?.restaurants?.let { restaurants ->
                        marker?.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                SeatedMapIcon.getMarkerBitmap(
                                    ctx, restaurants, false,
                                    isClusterItem, marketText = viewModel.lastClickedMarkerItem?.marketText
                                        ?: ""
                                )
                            )
                        )
                    }
                }

            }
        } catch (e: Exception) {

        } finally {
            // Cleared in finally so the selection is dropped even when re-rendering the old icon
            // throws; the next tap is then never treated as a repeat tap.
            viewModel.lastClickedMarkerItem = null
        }

    }


    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // The callback can arrive after the view is destroyed; touching the map then would act on
        // a dead view.
        if (view == null) return

        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    cityViewModel.cityLat,
                    cityViewModel.cityLong
                ), 12f
            )
        )
        this.googleMap = googleMap
        googleMap.setMapStyle(
            context?.let { MapStyleOptions.loadRawResourceStyle(it, R.raw.theme) }
        )

        clusterManager =
            ClusterManager<MarkerItem>(
                context,
                googleMap
            )
        seatedRenderer = SeatedMarkerClusterRenderer(
            context = requireContext(),
            map = googleMap,
            clusterManager = clusterManager
        )
        // The custom renderer must be in place before the click listener below is attached to
        // clusterManager.renderer.
        clusterManager.renderer = seatedRenderer


        getCurrentLocation()

        googleMap.setOnMapClickListener {
            if (viewModel.lastClickedMarkerItem != null) {
                unselectLastClickedMarkerItem()
            }
            collapseWall()
            hideMapCarousal()
            // While a search is active, map taps only clear the selection and do not close the
            // search.
            if (!isSearchSheetActive()) {
                fireMapViewEvent()
                closeSearch(false)
            }
        }

        clusterManager.renderer.setOnClusterItemClickListener {
            return@setOnClusterItemClickListener onMarkerClickOrCarousalScroll(it)
        }


        googleMap.setOnCameraIdleListener {
            // Only gesture-started moves set mapDragging, so programmatic camera updates settle
            // without refetching pins.
            if (mapDragging) {
                fetchMapData(shouldUpdateMapCamera = true, shouldAnimateSearchWall = false)
            }
        }

        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mapDragging = true
                hideMapCarousal()
                collapseWall()
                startMapPinsSearchAnimation()
            }
        }

        // Posted so the observers are attached after the search view's pending layout work has
        // run.
        seatedSearchView?.post {
            setMapPinObservers()
        }



    }


    private fun setMapPinObservers() {
        // Home Data Observer
        homeWallVM.mapRestaurantList.observe(this) { restaurants ->
            val resource = restaurants
            when (resource) {
                is Resource.Failure -> {
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                }
                is Resource.Success -> {
                    val restaurantsData = resource.data.first as ArrayList<Restaurant>

                    viewModel.restaurantList = restaurantsData

                    // mapFetchMore decides whether the result is appended to the pins on the map
                    // or replaces them.
                    if (homeWallVM.mapFetchMore) {
                        onMoreHomeMapSearchResultReceived(restaurantsData)
                    } else {
                        onHomeMapSearchResultReceived(restaurantsData, resource.data.second)
                    }
                    mapRestaurantsFetched = restaurantsData.size
                }
                else -> {}
            }
            // Runs on every emission, failures included, so the spinner and pin animation always
            // stop.
            hideProgressBar()
            completeMapPinsSearchAnimation()
        }

        // Search Wall Data Observer
        searchResultVM.mapRestaurantList.observe(this) { restaurants ->
            val resource = restaurants
            when (resource) {
                is Resource.Failure -> {
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                }
                is Resource.Loading -> {
                    // Do Nothing
                }
                is Resource.Success -> {
                    val restaurantsData = resource.data.first as ArrayList<Restaurant>
                    viewModel.restaurantList = restaurantsData
                    if (searchResultVM.mapFetchMore) {
                        onMoreSearchMapSearchResultReceived(restaurantsData) {
                            renderSearchWall()
                        }
                    } else {
                        // Unlike the home observer, the count is only recorded for a fresh search,
                        // not for fetch-more pages.
                        mapRestaurantsFetched = restaurantsData.size
                        onSearchMapSearchResultReceived(
                            restaurantsData,
                            resource.data.second
                        ) {
                            // Skipped after a pin tap so the wall is not rebuilt over the open
                            // carousel.
                            if (isClickLocationMap.not()) renderSearchWall() // This method called when restaurant are plotted on map
                        }
                    }
                }
            }
            completeMapPinsSearchAnimation()
            hideProgressBar()
        }

    }



    internal fun renderSearchWall() {
       val updatedList = getAllRestaurantsInViewPort()

        val list = arrayListOf<Any>()

        // An empty viewport shows a single empty-state row instead of a header with no items.
        if (updatedList.isEmpty()) {
            list.add(ItemSearchEmpty(searchResultVM.getExpectedFooterType(updatedList)))
        } else {
            activationFiltersViewModel.selectedFilter?.let {
                list.add(ItemSearchHeader(it))
            }
            list.addAll(updatedList)
        }
        wallAdapter.updateList(list)

        // The half-expanded height is derived from the rows in the current viewport, so it is
        // recomputed on every render.
        wallBottomSheetBehavior.halfExpandedRatio =
            SeatedUtils.setWallBottomSheetHalfExpandedRatio(updatedList)


        // A null flag is treated as false, so the wall is only half-expanded when animation was
        // explicitly requested.
        if (searchResultVM.shouldAnimateSearchWall == true) {
            halfExpendWall()
        }

    }


    internal fun onMarkerClickOrCarousalScroll(
        markerItem: MarkerItem,
        isMarkerClick: Boolean = true
    ): Boolean {
        val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(markerItem)

        // Resetting here means the camera moves caused by selecting a pin do not trigger the
        // idle-listener refetch; only a later gesture sets the flag again.
        mapDragging = false

        if (marker == null) return true
        if ("CurrentLocation" == marker.snippet) return true
        if ("Address" == marker.snippet) return true

        context?.let { context ->

            // about the marker - “isMarkerClick” requires check whether the marker is clicked for 2nd time or not.
            if (isMapCarousalVisible && markerItem == viewModel.lastClickedMarkerItem && isMarkerClick) {
                if (markerItem.restaurants.size > 1) {

                    // The offset is relative to the current carousel position; a failed scroll is
                    // swallowed so the tap event is still sent.
                    runCatching {
                        val nextPos = markerItem.nextPositionInMapCarousal
                        mapCarousalRecyclerView?.smoothScrollToPosition((mapCarousalCurrentPosition + nextPos))
                    }

                    commonEventUtility.sendMapPinTapEvent(
                        markerItem.restaurants,
                        markerItem.selectedIndex,
                        searchResultVM.getMapPinType(),
                        (MonthlyFavoritesUtility.activationMetrics.value as MonthlyFavouritesMetricsResponse)
                            .numberOfActivatedBusinesses
                    )
                } else {
                    // A single-restaurant pin has nothing to cycle to, so a repeat tap closes the
                    // carousel.
                    hideMapCarousal()
                }


            } else {
                // unselect the last clicked marker item
                unselectLastClickedMarkerItem()

                // Select current marker item
                marker.zIndex = 4f

                var error: Exception? = null
                try {
                    marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            SeatedMapIcon.getMarkerBitmap(
                                context,
                                markerItem.restaurants,
                                true,
                                true, true,
                                scaleX = 0.5f,
                                scaleY = 0.5f,
                                pos = markerItem.selectedIndex,
                                marketText = markerItem.marketText
                            )
                        )
                    )

                    animateMarker(markerItem, marker, context)

                } catch (e: Exception) {
                    error = e
                }

                // If the selected icon or its animation fails, a plain marker with the default
                // icon is placed at the restaurant's position at the same selected z-level, so the
                // pin stays visible.
                if (error != null) {
                    SeatedLogger.i("Marker-issue:$error")
                    // add a replacement marker at the restaurant's position
                    replacementMarker = googleMap?.addMarker(
                        MarkerOptions()
                            .position(
                                LatLng(
                                    markerItem.getRestaurant().latitude,
                                    markerItem.getRestaurant().longitude
                                )
                            )
                            .icon(null)
                    )
                    replacementMarker?.zIndex = 4f

                    replacementMarker?.let {
                        try {
                            animateMarker(markerItem, it, context)
                        } catch (_: Exception) {
                        }
                    }
                }

                // Recorded after the icon change so the next tap can be compared against this
                // item.
                viewModel.lastClickedMarkerItem = markerItem

                // Marker Click
                if (marker.snippet == "Restaurant" && isMarkerClick) {
                    // Only a real tap on a restaurant pin opens the carousel; isClickLocationMap
                    // then stops the next search result from re-rendering the wall.
                    val restaurant = markerItem.getRestaurant(markerItem.selectedIndex)
                    isClickLocationMap = true
                    openMapCarousal(restaurant)
                    seatedSearchView?.changeIconToBack()

                    commonEventUtility.sendMapPinTapEvent(
                        markerItem.restaurants,
                        markerItem.selectedIndex,
                        searchResultVM.getMapPinType(),
                        (MonthlyFavoritesUtility.activationMetrics.value as MonthlyFavouritesMetricsResponse)
                            .numberOfActivatedBusinesses
                    )
                }
            }

        }

        // Always returns true, so every click counts as handled, including ignored location and
        // address markers.
        return true
    }


    companion object
}
