package com.vc.voco.features.search.views

import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.getTrimmedText
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.views.fragment.MonthlySpecialBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.SearchResultRecyclerViewAdapter
import com.vc.voco.viewModels.maps.mapVM.MapVM

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {

    var bottomSheet: View? = null

    /**
     * The companion view's height is kept equal to the sheet's peek height.
     */
    private fun setWallBottomSheetPeekHeight(height: Int) {
        wallBottomSheetBehavior.peekHeight = height

        // Update companion view height
        val companionView = bottomSheetCompanion
        // This cast throws if the companion view's parent is not a ConstraintLayout.
        val layoutParams = companionView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height

        // Assigning the params again makes the view request a new layout with the new height.
        companionView.layoutParams = layoutParams
    }

    lateinit var wallAdapter: MyRecyclerViewAdapter
    lateinit var wallBottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bottomSheetCompanion: View

    private fun fireMapViewEvent() {
        getCommonEventUtility().sendMapViewEvent(
            PickerUtility.getSelectedCityName(),
            mapRestaurantsFetched ?: 0,
            "lat: ${getCurrentMapPosition()?.latitude}, long: ${getCurrentMapPosition()?.longitude}",
            getSearchResultVM().getMapPinType(),
        )
    }

    private var seatedSearchView: SeatedSearchView? = null

    private fun setSearchStickyView() = seatedSearchView?.makeItSticky()

    private fun setSearchNonStickyView() = seatedSearchView?.makeItNonSticky()

    private var isSearched: Boolean = false

    private var mapRestaurantsFetched: Int? = null

    /**
     * The wall gets a new empty home adapter before the fetch, and the pinned restaurant and
     * search flag are cleared, so the wall starts from an empty home list.
     */
    private fun fetchNewHomeWallData(isViewPortMove: Boolean) {
        setHomeAdapter()
        getSearchResultVM().setMapPinnedRestaurant(null)
        isSearched = false
        getHomeWallVM().fetchNewData(getCurrentMapPosition(), isViewPortMove)
        showProgressBar()
        getHomeWallVM().setMapFetchMore(false)
        collapseWall()
        hideMapCarousal()
    }

    /**
     * Switches the wall to search mode with a new empty adapter before the fetch starts.
     */
    private fun fetchNewSearchWallData(isViewPortMove: Boolean) {
        setSearchAdapter()
        isSearched = true
        adjustDummyHeaderHeightForHomeOrSearchWall()
        getSearchResultVM().fetchNewData(getCurrentMapPosition(), isViewPortMove)
        showProgressBar()
        collapseWall()
        hideMapCarousal()
    }

    private fun setHomeAdapter() {
        val restaurants = arrayListOf<Any>()
        wallAdapter =
            HomeWallRecyclerViewAdapter(
                restaurants,
                HomeWallItemAction(this),
                HomeWallMoreAction(this),
                isSearchWall = false,
            )

        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.apply {
            this.adapter = wallAdapter
            layoutManager = HomeWallLayoutManager(context)
        }

        showHomeWallHeader()
        hideSearchWallHeader()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
        // Only the home wall sets this ratio. Search mode keeps the last value set.
        wallBottomSheetBehavior.halfExpandedRatio = 0.6f
    }

    private fun initWallViews() {
        setHomeAdapter()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // canScrollVertically(1) is false once the list can't scroll further down, so
                    // this runs on every scroll callback at the bottom and fetchMore can be called
                    // repeatedly. It is skipped while the search sheet is active, so only the home
                    // wall pages.
                    if (!recyclerView.canScrollVertically(1) && !isSearchSheetActive()) {
                        getHomeWallVM().fetchMore()
                    }
                }
            },
        )
    }

    private fun updateAndApplyFilters() {
        // A selected filter is fetched again by id and applied. With none selected, the list
        // filters for the current city are reloaded.
        val selectedFilter = getActivationFiltersViewModel().selectedFilter
        if(selectedFilter != null) {
            getActivationFiltersViewModel().fetchFilterAndApply(selectedFilter.id)
        } else {
            getActivationFiltersViewModel().fetchMonthlySpecialListsFilters(PickerUtility.getCityId())
        }
    }

    fun onMoreClick(activationFilter: ActivationFilter) {
        when(activationFilter.type) {
            ActivationType.TOP_ACTIVATION -> {
                openBottomSheet(
                    Top25DetailBottomSheet.newInstance(
                        getAllRestaurantsInViewPort() as ArrayList<Restaurant>,
                        this::updateAndApplyFilters, CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.mapDetail
                    ), "top_25_detail_bottom_sheet"
                )
            }
            ActivationType.LIST_ACTIVATION -> {
                openBottomSheet(
                    MonthlySpecialBottomSheet.newInstance(
                        activationFilter.monthlySpecialItem, {
                                // Both activation types refresh the filters. Any other type is
                                // ignored.
                                activationType: ActivationType ->
                            when(activationType) {
                                ActivationType.TOP_ACTIVATION -> updateAndApplyFilters()
                                ActivationType.LIST_ACTIVATION -> updateAndApplyFilters()
                                else -> {}
                            }
                        }, CommonEventConstants.MonthlySpecialsSheetSourceName.mapDetail
                    ),"monthly_special_bottom_sheet"
                )
            }
            else -> {}
        }
    }

    private fun setSearchAdapter() {
        val restaurants = arrayListOf<Any>()
        // Copied to a local so the nullable var can be smart-cast when passed to the adapter.
        val sourceSeeAll = isSourceSeeAll
        when {
            // A non-null value selects the See-All actions and is passed to the adapter. Null
            // means a regular search, which passes false.
            sourceSeeAll != null ->
                wallAdapter =
                    SearchResultRecyclerViewAdapter(
                        restaurants,
                        SeeAllSelectAction(this),
                        SeeAllMapAction(this),
                        SeeAllItemAction(this),
                        sourceSeeAll,
                        isClickLocationMap,
                    )
            else ->
                wallAdapter =
                    SearchResultRecyclerViewAdapter(
                        restaurants,
                        SearchSelectAction(this),
                        SearchMapAction(this),
                        SearchItemAction(this),
                        false,
                        isClickLocationMap,
                    )
        }

        // Unlike the home adapter, no layout manager is set here, so the search wall keeps
        // whichever one was set last.
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.adapter = wallAdapter
        hideHomeWallHeader()
        showSearchWallHeader()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
    }

    private var isClickLocationMap: Boolean = false
    private var isSourceSeeAll: Boolean? = null

    private fun setWallListeners() {
        bottomSheet?.findViewById<Button>(R.id.buttonLearnMore)?.setOnSafeClickListener {
            (activity as SeatedBaseActivity).openRewardEducationBottomSheet(CommonEventConstants.RewardsEducationSource.homeWall)
        }

        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutWall)?.setOnSafeClickListener {
            // Tapping the header toggles the wall between collapsed and half expanded. Collapsing
            // also hides the carousel and sends a map view event.
            if (isWallCollapsed()) {
                halfExpendWall()
            } else {
                hideMapCarousal()
                collapseWall()
                fireMapViewEvent()
            }
        }

        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutHeaderHomeWall)?.setOnSafeClickListener {
            if (isWallCollapsed()) {
                halfExpendWall()
            } else {
                hideMapCarousal()
                collapseWall()
                fireMapViewEvent()
            }
        }

        view?.findViewById<View>(R.id.searchSheetFilters)?.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            openFilterDialogSheet(true, CommonEventConstants.FilterAppliedSource.map)
        }
    }

    private fun sendFilterIconTapEvent() {
        // An open search view takes priority. After that, a collapsed wall counts as the map, and
        // otherwise the active sheet decides between the search wall and the home wall.
        getCommonEventUtility().sendFilterIconTapEvent(when {
            seatedSearchView?.isOpen() == true -> {
                MapVM.HomeTabTopVCOptions.search
            }

            isSearchSheetActive() -> {
                if (isWallCollapsed()) MapVM.HomeTabTopVCOptions.map
                else MapVM.HomeTabTopVCOptions.searchWall
            }

            else -> {
                if (isWallCollapsed()) MapVM.HomeTabTopVCOptions.map
                else MapVM.HomeTabTopVCOptions.homeWall
            }
        })
    }

    private fun isWallCollapsed() = wallBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED

    fun halfExpendWall() {
        wallBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun setKeyboardSearchButtonListener() {
        val searchView = this@SearchFragment.seatedSearchView
        if (searchView != null) {
            searchView.binding.editTextSearch.setOnEditorActionListener { view, i, event ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    val searchString = searchView.binding.editTextSearch.getTrimmedText()
                    // The field is reset to the trimmed text so it shows exactly what was
                    // searched.
                    searchView.binding.editTextSearch.text = SpannableStringBuilder(searchString)

                    this@SearchFragment.seatedSearchView?.onSearched(searchString)
                    // True consumes the search action. Other IME actions return false and keep
                    // their default handling.
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    /**
     * Null when there is no search view.
     */
    fun isSearchOpen() = seatedSearchView?.isOpen()

    companion object
}
