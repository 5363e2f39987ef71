package com.vc.voco.features.search.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.FilterCategory
import com.bribenor.data.dto.RegularFilterCategory
import com.bribenor.data.dto.SpecialFilterCategory
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.RestaurantsMarkerType
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.bottomsheets.CuisineFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.PriceFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.ShareableListsFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.SortFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.VibeFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheet

/**
 * Hosts the map, the draggable wall sheet and the filter chips, and reports where a restaurant
 * detail screen or carousel tap came from.
 */
class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {

    /**
     * Set only when bottomSheet is non-null in setupWallBottomSheet; collapseWall reads it and
     * throws if it was never set.
     */
    private lateinit var wallBottomSheetBehavior: BottomSheetBehavior<*>

    private var googleMap: GoogleMap? = null

    private var currentLocationMarker: Marker? = null
    private var isSearched = false
    private var isDataFetchForLocationRequired = true
    private var seatedSearchView: SeatedSearchView? = null

    private var currentLocationMarkerOption: MarkerOptions? = null

    private var dummyHeader: View? = null
    private var isSourceMapPinned = false
    /**
     * Three states: null means neither see-all nor search wall, true means see-all, false means
     * search wall.
     */
    private var isSourceSeeAll: Boolean? = null
    private var isInsideDynamicCategory: Boolean = false
    private var appliedFiltersCount: TextView? = null

    internal var bottomSheet: View? = null

    /**
     * A map pin source wins over every other flag. The branch order must match
     * getCarouselClickLocationSource so both events report the same origin.
     */
    internal fun getRdpOpeningSource(): CommonEventConstants.RDPSourceName {
        return if (isSourceMapPinned)
            CommonEventConstants.RDPSourceName.mapCarousel
        else {
            if (isSourceSeeAll == null)
                if (isInsideDynamicCategory)
                    CommonEventConstants.RDPSourceName.carousel
                else
                    CommonEventConstants.RDPSourceName.homeWall
            else if (isSourceSeeAll == true)
                CommonEventConstants.RDPSourceName.search
            else
                if (activationFiltersViewModel.selectedFilter?.type == ActivationType.TOP_ACTIVATION)
                    CommonEventConstants.RDPSourceName.monthlyFavoritesMapList
                else if (activationFiltersViewModel.selectedFilter?.type == ActivationType.LIST_ACTIVATION)
                    CommonEventConstants.RDPSourceName.monthlySpecialsMapList
                else
                    CommonEventConstants.RDPSourceName.searchWall
        }
    }

    internal fun getRdpOpeningSourceSuffix(source: CommonEventConstants.RDPSourceName): String? {
        return when (source){
            // Month and two-digit year joined by an underscore, so events group per month.
            CommonEventConstants.RDPSourceName.monthlyFavoritesMapList -> SeatedDateTimeUtils.getCurrentFormattedDate("MM_yy")
            // Null when no activation filter is selected.
            CommonEventConstants.RDPSourceName.monthlySpecialsMapList -> activationFiltersViewModel.selectedFilter?.id?.toString()
            else -> null
        }
    }

    private fun getCarouselClickLocationSource(): UserEventConstants.CarouselClickLocationSource {
        return if (isSourceMapPinned)
            UserEventConstants.CarouselClickLocationSource.map
        else
            if (isSourceSeeAll == null)
                if (isInsideDynamicCategory)
                    UserEventConstants.CarouselClickLocationSource.carousel
                else
                    UserEventConstants.CarouselClickLocationSource.homeWall
            else if (isSourceSeeAll == true)
                UserEventConstants.CarouselClickLocationSource.carouselSeeAll
            else
                UserEventConstants.CarouselClickLocationSource.searchWall
    }

    private fun backToHomeWall() {
        isSearched = false
        // The camera is left where the user moved it.
        fetchNewHomeWallData(shouldUpdateMapCamera = false)
        setHomeAdapter()
        bottomSheet?.findViewById<View>(R.id.viewEmptyView)?.visibility = View.GONE
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
    }

    private fun initMap() {
        // Reuses a map fragment restored after recreation instead of stacking a second one.
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            childFragmentManager.beginTransaction().replace(R.id.map, mapFragment)
                .commitAllowingStateLoss()
        }
        mapFragment.getMapAsync(this)
    }

    private fun getCurrentLocation() {
        locationManager.liveLocation().observe(viewLifecycleOwner) {
            // Null emissions are ignored; the marker is only redrawn for a real location.
            if (it != null) {
                setUserMarker()

                if (isDataFetchForLocationRequired) {
                    // One-shot flag: only the first non-null location clears it.
                    isDataFetchForLocationRequired = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Resolving starts only with GPS on; a detached fragment with no activity is skipped.
            if (SeatedLocationServices.LocationPermissionHelper.isGPSEnabled(it)) {
                locationManager.startResolvingLocation(it, null, null)
            }
        }
    }

    fun showHomeWallHeader() {
        // The outer header is toggled opposite to the home wall header, and only when the default
        // content card should be hidden.
        if (homeWallVM.shouldHideDefaultContentCard()) {
            header?.visibility = View.GONE
        }
        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutHeaderHomeWall)?.visibility =
            View.VISIBLE
    }

    fun hideHomeWallHeader() {
        if (homeWallVM.shouldHideDefaultContentCard()) {
            header?.visibility = View.VISIBLE
        }
        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutHeaderHomeWall)?.visibility =
            View.GONE
    }

    fun showSearchWallHeader() {
        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutWall)?.visibility =
            View.VISIBLE
    }

    fun hideSearchWallHeader() {
        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutWall)?.visibility =
            View.GONE
    }

    private fun setUserMarker() {
        SeatedLocationServices.lastRetrievedLocation()?.let { location ->
            currentLocationMarker?.remove()
            currentLocationMarkerOption =
                getMarker(
                    location.latitude,
                    location.longitude, RestaurantsMarkerType.CurrentLocation
                )
            currentLocationMarker = currentLocationMarkerOption?.let { googleMap?.addMarker(it) }
        }
    }

    private fun getMarker(
        latitude: Double, longitude: Double, type: RestaurantsMarkerType,
        markerDrawable: Int = R.drawable.ic_current_location_pin
    ): MarkerOptions {
        // The snippet carries the marker type name, and zIndex 1 draws it above markers left at
        // the default 0.
        return MarkerOptions()
            .snippet(type.name)
            .position(LatLng(latitude, longitude))
            .icon(BitmapDescriptorFactory.fromResource(markerDrawable))
            .zIndex(1f)
            .anchor(0.5f, if (type == RestaurantsMarkerType.Address) 0.5f else 0.75f)
    }

    private fun initFiltersCategoriesView(view: View) {
        appliedFiltersCount = view.findViewById(R.id.appliedFiltersCount)
    }

    private fun onFilterCategoryClickTreatment(category: FilterCategory) {
        when (category) {
            is RegularFilterCategory -> {
                // Reward ranges are matched by tag, the rest by display name, so renaming a
                // category's text stops its sheet from opening. Unknown names do nothing.
                if (category.filterTag == "minReward" || category.filterTag == "maxReward"){
                    commonEventUtility.sendRewardFilterTapEvent()
                    openBottomSheet(
                        RewardRangeBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "RewardRangeBottomSheet"
                    )
                }

                when (category.filterName) {
                    "Cuisine" -> openBottomSheet(
                        CuisineFiltersBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "CuisineFiltersBottomSheet"
                    )
                    "Sort By" -> openBottomSheet(
                        SortFiltersBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "SortFiltersBottomSheet"
                    )
                    "Vibe" -> openBottomSheet(
                        VibeFiltersBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "VibeFiltersBottomSheet"
                    )
                    "Price" -> openBottomSheet(
                        PriceFiltersBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "PriceFiltersBottomSheet"
                    )
                    "My Lists" -> openBottomSheet(
                        ShareableListsFiltersBottomSheet.getInstance(
                            searchResultVM.filters
                        ), "ShareableListsFiltersBottomSheet"
                    )
                }
            }
            is SpecialFilterCategory -> {
                // Special categories apply at once without opening a sheet.
                onFiltersSelected(searchResultVM.onSpecialFilterCategoryClick(category))
                registerToFireSpecialFiltersEvents()
            }
        }

    }


    private fun setupWallBottomSheet() {
        bottomSheet?.let {
            wallBottomSheetBehavior = BottomSheetBehavior.from(it)
            // The sheet can never be swiped fully off screen.
            wallBottomSheetBehavior.isHideable = false
            // Needed for the half-expanded state and halfExpandedRatio to take effect.
            wallBottomSheetBehavior.isFitToContents = false
            collapseWall()
            hideMapCarousal()
            // Half-expanded height is 65% of the parent.
            wallBottomSheetBehavior.halfExpandedRatio = 0.65f
            addSheetBehaviourToSearchSheet()
            setWallBottomSheetPeekHeight(resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height))
        }
    }

    internal fun collapseWall() {
        if (!isSearchSheetActive()) {
            dummyHeader?.visibility =
                if (homeWallVM.shouldHideDefaultContentCard()) View.VISIBLE else View.GONE
        } else {
            dummyHeader?.visibility = View.VISIBLE
            canHidePersistPromoBubble()
        }

        bottomSheet?.findViewById<View>(R.id.header)?.apply {
            // Restores wrap-content height for the header; if the header has no layout params,
            // nothing is changed.
            this.layoutParams = this.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        wallBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        canHidePersistPromoBubble()
    }

    private fun addSheetBehaviourToSearchSheet() {
        wallBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            var isDragging = false
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Runs for every state, including settling, before the branches below.
                updateActivationFiltersAndCardLinkingWidget(newState, activationToggleViewModel.isActivationToggleChecked())
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        isDragging = false
                        showSearchWallHeader()
                        hideHomeWallHeader()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setSearchStickyView()
                        isDragging = false
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        hideMapCarousal()
                        isDragging = true
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        hideMapCarousal()
                        isDragging = false
                        if (isSearchSheetActive()) {
                            showSearchWallHeader()
                        } else {
                            hideSearchWallHeader()
                            showHomeWallHeader()
                        }

                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Below 1 the sheet is not fully expanded, so the sticky search view is dropped
                // unless the search view is open.
                if (slideOffset < 1f) {
                    if (seatedSearchView == null || seatedSearchView?.isOpen() == false)
                        setSearchNonStickyView()

                    if (isSearchSheetActive()) {
                        showSearchWallHeader()
                        hideHomeWallHeader()
                    } else {
                        hideSearchWallHeader()
                        showHomeWallHeader()
                    }
                }

                // Only a user drag below 45% hides the promo bubble; settling animations do not.
                if (slideOffset < 0.45) {
                    if (wallBottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                        canHidePersistPromoBubble()
                    }
                }

                // Fires once per drag that ends fully collapsed; resetting the flag stops repeat
                // events while the offset stays at 0.
                if (slideOffset == 0f && isDragging) {
                    fireMapViewEvent()
                    isDragging = false
                }
            }
        })
    }

}
