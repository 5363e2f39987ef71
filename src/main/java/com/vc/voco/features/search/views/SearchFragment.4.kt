package com.vc.voco.features.search.views

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.BookingFilter
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.HiddenFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.Neighbourhood
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.bribenor.data.dto.TagList
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.extensions.getTrimmedText
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FilterAppliedSource
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {

    var isSourceDeepLink: Boolean = false

    private var isSearchWall: Boolean = false
    private var isClickLocationMap: Boolean = false
    private var isSourceMapPinned: Boolean = false
    private var isSourceSeeAll: Boolean? = null

    private var seatedSearchView: SeatedSearchView? = null
    private var dotsLinearLayout: LinearLayout? = null

    lateinit var wallBottomSheetBehavior: BottomSheetBehavior<*>

    private fun bottomDotsTransaction(pos: Int) {
        if (dotsLinearLayout == null) return
        val dotsCount = dotsLinearLayout!!.childCount
        // The modulo below divides by dotsCount, so zero dots would throw ArithmeticException.
        if (dotsCount == 0)
            return// Early return if no dots are present

        // Wraps pos onto the dots, e.g. pos 7 with 3 dots fills dot 1.
        val currentPage = pos % dotsCount

        // Every dot is reset to empty before the current one is filled, so only one dot stays
        // filled; children that are not ImageViews are skipped.
        for (i in 0 until dotsCount) {
            val imageView: ImageView? = dotsLinearLayout?.getChildAt(i) as? ImageView
            imageView?.setImageResource(R.drawable.empty_dot_4dp)
        }
        val currentImageView = dotsLinearLayout?.getChildAt(currentPage) as ImageView
        currentImageView.setImageResource(R.drawable.fill_dot_6dp)
    }

    override fun setListeners(view: View) {
        setKeyboardSearchButtonListener()
        setWallListeners()
    }

    private fun setUpSearchView() {
        // initView only runs while the fragment is attached to an activity.
        activity?.let {
            seatedSearchView?.initView(this@SearchFragment)
        }
    }

    override fun onSearched(text: String, popularItemPosition: Int?) {
        isSourceSeeAll = false
        isSourceMapPinned = false
        isSearchWall = true
        searchResultVM.setSearchTypeQueryString(true)
        popularItemPosition?.let {
            commonEventUtility.sendPopularSearchTapEvent(
                text,
                Modality.dine_in.rawValue,
                it
            )
        }
        openSearchResultBottomSheet(text)
        // wallBottomSheetBehavior is lateinit and must be assigned before any search, or reading
        // its state throws.
        updateActivationFiltersAndCardLinkingWidget(
            wallBottomSheetBehavior.state,
            activationToggleViewModel.isActivationToggleChecked()
        )
    }

    override fun onSearchClear() {
        searchResultVM.setSearchQuery(null)
    }

    override fun onRestaurantSearch(item: Restaurant) {
        isSourceDeepLink = false
        isSearchWall = false
        // isSourceSeeAll has three states: true after a restaurant pick, false after a text
        // search, null after returning home.
        isSourceSeeAll = true
        commonEventUtility.logViewContentEvent(
            item,
            rdpOrigin = RDPOrigin.directSearch,
            "1",
            carouselClickLocationSource = UserEventConstants.CarouselClickLocationSource.searchWall
        )
        viewModel.fetchBusiness(
            source = ActivationSource.SEARCH_BAR,
            businessId = item.id.toString()
        )
        showProgressBar()

    }

    private fun onShareableListSearch(
        shareableList: ShareableListItem,
        source: FilterAppliedSource
    ) {
        // Stored as a single object, not a list, to match the ShareableListItem cast in
        // logFiltersAppliedEvent.
        onFiltersSelected(HashMap<String, Any>().apply {
            put("myLists", shareableList)
        })
        seatedSearchView?.changeIconToBack()
        // The event reads searchResultVM.filters, not the map passed to onFiltersSelected, so it
        // runs after the filters are applied.
        logFiltersAppliedEvent(source = source)
    }

    override fun onCuisineSearch(
        item: CuisineFilter,
        popularItemPosition: Int?,
        source: FilterAppliedSource
    ) {
        popularItemPosition?.let { searchResultVM.firePopularSearchTapEvent(it) }
        onFiltersSelected(HashMap<String, Any>().apply {
            put("cuisine", arrayListOf(item))
        })
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(popularItemPosition, source)
    }


    private fun logFiltersAppliedEvent(
        popularItemPosition: Int? = null,
        source: FilterAppliedSource,
        restaurantCount: Int? = null
    ) {
        // These keys must match the ones the on*Search methods put. A missing key or a value of
        // another type gives null, and that filter is sent as null.
        val cuisineList = searchResultVM.filters["cuisine"] as? List<CuisineFilter>
        val sortItem = searchResultVM.filters["sort"] as? SortFilter
        val neighbourhoodList = searchResultVM.filters["neighbourhood"] as? List<Neighbourhood>
        val priceItem = searchResultVM.filters["price"] as? PriceFilter
        val moodList = searchResultVM.filters["mood"] as? List<MoodFilter>
        val bookingItem = searchResultVM.filters["booking"] as? BookingFilter
        val tagsList = searchResultVM.filters["tags"] as? List<TagList>
        val shareableList = searchResultVM.filters["myLists"] as? ShareableListItem

        commonEventUtility.sendFiltersAppliedEvent(
            cuisineList,
            sortItem,
            neighbourhoodList,
            priceItem?.id?.toInt(),
            moodList,
            bookingItem?.filterName,
            restaurantCount,
            popularItemPosition,
            shareableList,
            source,
            tagsList,
            searchResultVM.getAppliedRewardRangeFilter()
        )
    }

    private fun registerToFireSpecialFiltersEvents() {
        // collectLatest cancels an unfinished log when a newer count arrives; these events are
        // always attributed to the map.
        searchResultVM.specialFilterEventChannelFlow.collectLatest(lifecycleScope) {
            logFiltersAppliedEvent(
                source = FilterAppliedSource.map,
                restaurantCount = it
            )
        }
    }

    override fun onMoodSearch(item: MoodFilter, source: FilterAppliedSource) {
        onFiltersSelected(HashMap<String, Any>().apply {
            put("mood", arrayListOf(item))
        })
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(source = source)
    }

    private fun onPriceSearch(item: PriceFilter, source: FilterAppliedSource) {
        onFiltersSelected(HashMap<String, Any>().apply {
            put("price", item)
        })
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(source = source)
    }

    private fun onHiddenFilterSearch(item: HiddenFilter, source: FilterAppliedSource) {
        onFiltersSelected(HashMap<String, Any>().apply {
            // Wrapped in a list, as cuisine and mood are; only price and myLists are stored as
            // single objects.
            put("hidden_filter_name", arrayListOf(item))
        })
        // Puts the filter name into the search box so the applied hidden filter is visible as the
        // query.
        seatedSearchView?.binding?.editTextSearch?.setText(item.filterName)
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(source = source)
    }


    override fun onSeeAllResults() {
        isSearchWall = true
        seatedSearchView?.let { searchView ->
            val trimmedText = searchView.binding.editTextSearch.getTrimmedText()
            // Writes the trimmed text back so the box shows exactly what is searched.
            searchView.binding.editTextSearch.setText(SpannableStringBuilder(trimmedText))
            seatedSearchView?.onSearched(trimmedText)
        }
    }

    override fun openHomePage() {
        // Restores every search flag and query to its home-wall default.
        activationFiltersViewModel.removeFilters(false)
        backToHomeWall()
        isSourceSeeAll = null
        isSourceMapPinned = false
        isSearchWall = false
        isClickLocationMap = false
        searchResultVM.resetQuery()
        updateMapFiltersUI()
        adjustDummyHeaderHeightForHomeOrSearchWall()
    }

    /**
     * Returns null when no search view is set.
     */
    fun closeSearch(clearText: Boolean = true) = seatedSearchView?.closeSearch(clearText)

}
