/*
 * Builds the six pages of a search filter pager and the tabs that go with them: sort, cuisine,
 * neighbourhood, price, mood and booking. Five pages inflate a layout holding a RecyclerView and
 * attach one of five list adapters that this object creates once, so their selections outlive the
 * page views. The price page is wired here from three image buttons, and its choice is kept in
 * three booleans. All pages report changes through onFilterSelected as a (tab position, count)
 * pair, with tab names turned into positions by getSelectedTabPosition. updateData fills the lists
 * and marks tabs already present in viewModel.filters, and resetSelections clears every page.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.SearchFiltersResponse
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.models.FilterConstants
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

/**
 * onFilterSelected receives a tab position from getSelectedTabPosition and a count supplied by the
 * child adapters or the price code.
 */
class FiltersViewPagerAdapter(
    private val viewModel: SearchFiltersViewModel, val onFilterSelected: (Int, Int) -> Unit
) : PagerAdapter() {
    /**
     * Each child adapter reports its tab by name, and this callback turns that name into a
     * position before forwarding it.
     */
    private val sortAdapter = SortRecyclerViewAdapter(viewModel) { tabName, count ->
        onFilterSelected(getSelectedTabPosition(tabName), count)
    }
    private val cuisineAdapter = CuisineFilterRecyclerViewAdapter(emptyList(), viewModel) { tabName, count ->
        onFilterSelected(getSelectedTabPosition(tabName), count)
    }
    private val neighbourhoodAdapter =
        NeighbourhoodFilterRecyclerViewAdapter(emptyList(), viewModel) { tabName, count ->
            onFilterSelected(getSelectedTabPosition(tabName), count)
        }
    private val moodAdapter = MoodFilterRecyclerViewAdapter(emptyList(), viewModel) { tabName: String, count: Int ->
        onFilterSelected(getSelectedTabPosition(tabName), count)
    }
    private val bookingAdapter = BookingFilterRecyclerViewAdapter(viewModel) { tabName, count ->
        onFilterSelected(getSelectedTabPosition(tabName), count)
    }
    /**
     * Written by setPrimaryItem with the position of the current primary page.
     */
    private var currentIndex = 0
    /**
     * Holds the attached price page, or null while it is destroyed; togglePriceSelections draws
     * images only through this reference.
     */
    private var priceView: ViewGroup? = null
    /**
     * The click listeners keep at most one of these three flags true; they outlive the price view,
     * so a rebuilt page can be repainted from them.
     */
    private var isLowestPriceSelected = false
    private var isMediumPriceSelected = false
    private var isExpensivePriceSelected = false
    /**
     * Must match the positions handled by getDineInItem, getDineInTabPosition and the tabs added
     * in createTabs.
     */
    override fun getCount() = 6

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * Dropping priceView stops resetPriceTab from repainting a detached view; the flags are kept,
     * and getPriceItem repaints from them.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        if (position == getSelectedTabPosition("price")) {
            priceView = null
        }
        container.removeView(view as View)
    }

    /**
     * Positions 0 to 5 follow the same order as getDineInTabPosition; any other position throws
     * IllegalStateException through error.
     */
    private fun getDineInItem(container: ViewGroup, position: Int): ViewGroup {
        return when (position) {
            0 -> getSortItem(container)
            1 -> getCuisineItem(container)
            2 -> getNeighbourhoodItem(container)
            3 -> getPriceItem(container)
            4 -> getMoodItem(container)
            5 -> getBookingItem(container)
            else -> error("Unknown position: $position")
        }
    }

    private fun getSortItem(container: ViewGroup): ViewGroup {
        // The layout is inflated without attaching, then added by hand, because PagerAdapter
        // expects instantiateItem to add its page to the container.
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_sort_filter, container, false) as ViewGroup
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = sortAdapter
        container.addView(view)
        return view
    }

    private fun getCuisineItem(container: ViewGroup): ViewGroup {
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_cuisine_filter, container, false) as ViewGroup
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = cuisineAdapter
        container.addView(view)
        return view
    }

    private fun getNeighbourhoodItem(container: ViewGroup): ViewGroup {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.fragment_neighbourhood_filter, container, false) as ViewGroup
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = neighbourhoodAdapter
        container.addView(view)
        return view
    }

    /**
     * Order matters here: priceView has to be set before togglePriceSelections, which reads it to
     * restore the button images from the flags.
     */
    private fun getPriceItem(container: ViewGroup): ViewGroup {
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_price_filter, container, false) as ViewGroup
        setPriceListeners(view)
        container.addView(view)
        priceView = view
        togglePriceSelections()
        return view
    }

    private fun getMoodItem(container: ViewGroup): ViewGroup {
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_mood_filter, container, false) as ViewGroup
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = moodAdapter
        container.addView(view)
        return view
    }

    private fun getBookingItem(container: ViewGroup): ViewGroup {
        val view = LayoutInflater.from(container.context).inflate(R.layout.fragment_booking_filter, container, false) as ViewGroup
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = bookingAdapter
        container.addView(view)
        return view
    }

    /**
     * The returned view also serves as the page key, and isViewFromObject matches on it by
     * equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return getDineInItem(container, position)
    }

    /**
     * Each button works like a radio button that can also be turned off: it flips its own flag and
     * image and forces the other two off. For example, with button2 selected, tapping button1 sets
     * isLowestPriceSelected, clears isMediumPriceSelected and its image, and applyPriceFilter then
     * stores id "2".
     */
    private fun setPriceListeners(view: ViewGroup) {
        view.findViewById<View>(R.id.button1).setOnSafeClickListener {
            if (isLowestPriceSelected) {
                view.findViewById<ImageView>(R.id.button1).setImageResource(R.drawable.ic_price_2_unselected)
                isLowestPriceSelected = false
            } else {
                view.findViewById<ImageView>(R.id.button1).setImageResource(R.drawable.ic_price_2_selected)
                isLowestPriceSelected = true
            }
            view.findViewById<ImageView>(R.id.button2).setImageResource(R.drawable.ic_price_3_unselected)
            view.findViewById<ImageView>(R.id.button3).setImageResource(R.drawable.ic_price_4_unselected)
            isMediumPriceSelected = false
            isExpensivePriceSelected = false
            applyPriceFilter()
        }
        view.findViewById<View>(R.id.button2).setOnSafeClickListener {
            if (isMediumPriceSelected) {
                view.findViewById<ImageView>(R.id.button2).setImageResource(R.drawable.ic_price_3_unselected)
                isMediumPriceSelected = false
            } else {
                view.findViewById<ImageView>(R.id.button2).setImageResource(R.drawable.ic_price_3_selected)
                isMediumPriceSelected = true
            }
            view.findViewById<ImageView>(R.id.button1).setImageResource(R.drawable.ic_price_2_unselected)
            view.findViewById<ImageView>(R.id.button3).setImageResource(R.drawable.ic_price_4_unselected)
            isLowestPriceSelected = false
            isExpensivePriceSelected = false
            applyPriceFilter()
        }
        view.findViewById<View>(R.id.button3).setOnSafeClickListener {
            if (isExpensivePriceSelected) {
                view.findViewById<ImageView>(R.id.button3).setImageResource(R.drawable.ic_price_4_unselected)
                isExpensivePriceSelected = false
            } else {
                view.findViewById<ImageView>(R.id.button3).setImageResource(R.drawable.ic_price_4_selected)
                isExpensivePriceSelected = true
            }
            view.findViewById<ImageView>(R.id.button1).setImageResource(R.drawable.ic_price_2_unselected)
            view.findViewById<ImageView>(R.id.button2).setImageResource(R.drawable.ic_price_3_unselected)
            isLowestPriceSelected = false
            isMediumPriceSelected = false
            applyPriceFilter()
        }
    }

    /**
     * Maps the selected flag to a PriceFilter: button1 gives id "2", button2 gives "3" and button3
     * gives "4", each with its dollar-sign text from FilterConstants. With a choice, the tab is
     * reported with count 0 and the filter is stored under "price". With none, the tab is reported
     * with count 4 and the key is removed. updateResult runs in both cases.
     */
    private fun applyPriceFilter() {
        var priceFilter: PriceFilter? = null
        if (isLowestPriceSelected) priceFilter = PriceFilter("2", FilterConstants.getDollarSignsByPriceId("2"))
        if (isMediumPriceSelected) priceFilter = PriceFilter("3", FilterConstants.getDollarSignsByPriceId("3"))
        if (isExpensivePriceSelected) priceFilter = PriceFilter("4", FilterConstants.getDollarSignsByPriceId("4"))
        if (priceFilter != null) {
            onFilterSelected(getSelectedTabPosition("price"), 0)
            viewModel.filters["price"] = priceFilter
        } else {
            onFilterSelected(getSelectedTabPosition("price"), 4)
            viewModel.filters.remove("price")
        }
        viewModel.updateResult()
    }

    /**
     * Unlike applyPriceFilter, this clears the choice without calling viewModel.updateResult. It
     * repaints only when a price page is currently attached.
     */
    private fun resetPriceTab() {
        isLowestPriceSelected = false
        isMediumPriceSelected = false
        isExpensivePriceSelected = false
        if (priceView != null) {
            togglePriceSelections()
        }
        viewModel.filters.remove("price")
        onFilterSelected(getSelectedTabPosition("price"), 4)
    }

    /**
     * Redraws all three images from the flags, unlike the listeners, which change only the images
     * a tap affects. Nothing happens while priceView is null.
     */
    private fun togglePriceSelections() {
        if (isLowestPriceSelected)
            priceView?.findViewById<ImageView>(R.id.button1)?.setImageResource(R.drawable.ic_price_2_selected)
        else
            priceView?.findViewById<ImageView>(R.id.button1)?.setImageResource(R.drawable.ic_price_2_unselected)
        if (isMediumPriceSelected)
            priceView?.findViewById<ImageView>(R.id.button2)?.setImageResource(R.drawable.ic_price_3_selected)
        else
            priceView?.findViewById<ImageView>(R.id.button2)?.setImageResource(R.drawable.ic_price_3_unselected)
        if (isExpensivePriceSelected)
            priceView?.findViewById<ImageView>(R.id.button3)?.setImageResource(R.drawable.ic_price_4_selected)
        else
            priceView?.findViewById<ImageView>(R.id.button3)?.setImageResource(R.drawable.ic_price_4_unselected)
    }

    /**
     * When the price page becomes primary, priceView is pointed at that exact page so later
     * repaints reach the visible view.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, viewGroup: Any) {
        super.setPrimaryItem(container, position, viewGroup)
        currentIndex = position
        if (position == getSelectedTabPosition("price")) {
            priceView = viewGroup as ViewGroup
        }
    }

    /**
     * Clears the five list adapters through their own resetSelections, while price state lives
     * here and goes through resetPriceTab.
     */
    fun resetSelections() {
        sortAdapter.resetSelections()
        cuisineAdapter.resetSelections()
        neighbourhoodAdapter.resetSelections()
        resetPriceTab()
        moodAdapter.resetSelections()
        bookingAdapter.resetSelections()
    }

    /**
     * For each filter key already in viewModel.filters, the matching tab is reported with count 0.
     * For price, the flags are restored from the stored filter first.
     */
    private fun setSelectedFilterIndicator() {
        if (viewModel.filters.containsKey("sort")) {
            onFilterSelected(getSelectedTabPosition("sort"), 0)
        }
        if (viewModel.filters.containsKey("cuisine")) {
            onFilterSelected(getSelectedTabPosition("cuisine"), 0)
        }
        if (viewModel.filters.containsKey("neighbourhood")) {
            onFilterSelected(getSelectedTabPosition("neighbourhood"), 0)
        }
        if (viewModel.filters.containsKey("mood")) {
            onFilterSelected(getSelectedTabPosition("mood"), 0)
        }
        if (viewModel.filters.containsKey("booking")) {
            onFilterSelected(getSelectedTabPosition("booking"), 0)
        }
        if (viewModel.filters.containsKey("price")) {
            setPriceTabView()
            onFilterSelected(getSelectedTabPosition("price"), 0)
        }
    }

    /**
     * The stored value is cast to PriceFilter, and an id other than "2", "3" or "4" sets no flag.
     * Only the flags change here; the images follow them when getPriceItem next builds the price
     * page.
     */
    private fun setPriceTabView() {
        var filter = viewModel.filters["price"] as PriceFilter
        when (filter.id) {
            "2" -> isLowestPriceSelected = true
            "3" -> isMediumPriceSelected = true
            "4" -> isExpensivePriceSelected = true
        }
    }

    /**
     * The lists are filled before setSelectedFilterIndicator marks tabs. Booking reloads its
     * earlier choices from the view model rather than from the response, and sort gets no data
     * from it.
     */
    fun updateData(apiResponse: SearchFiltersResponse) {
        cuisineAdapter.updateList(apiResponse.filters.cuisine)
        neighbourhoodAdapter.updateList(apiResponse.neighbors)
        moodAdapter.updateList(apiResponse.filters.mood)
        bookingAdapter.getOldFiltersFromViewModel()
        setSelectedFilterIndicator()
    }

    /**
     * An unknown name gives -1, which callers pass on to onFilterSelected as is.
     */
    private fun getDineInTabPosition(selectedTab: String): Int {
        return when (selectedTab) {
            "sort" -> 0
            "cuisine" -> 1
            "neighbourhood" -> 2
            "price" -> 3
            "mood" -> 4
            "booking" -> 5
            else -> -1
        }
    }

    /**
     * Public entry used by the child adapter callbacks and the price code to turn a filter key
     * into a tab position.
     */
    fun getSelectedTabPosition(selectedTab: String): Int {
        return getDineInTabPosition(selectedTab)
    }

    /**
     * Tabs are added in positions 0 to 5, matching getDineInTabPosition, and each tag holds the
     * same key string used in viewModel.filters. Only the sort tab has its text colour set here.
     */
    fun createTabs(tabLayout: TabLayout) {
        val sortTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        sortTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.sort)
        sortTab.customView?.findViewById<TextView>(R.id.textView)
            ?.setTextColor(
                ContextCompat.getColor(
                    tabLayout.context, R.color.black
                )
            )
        sortTab.tag = "sort"
        // The text is set on the tab as well as on its custom view's TextView.
        tabLayout.addTab(sortTab.setText(R.string.sort))

        val cuisineTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        cuisineTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.cuisine)
        cuisineTab.tag = "cuisine"
        tabLayout.addTab(cuisineTab.setText(R.string.cuisine))

        val neighbourhoodTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        neighbourhoodTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.neighbourhood)
        neighbourhoodTab.tag = "neighbourhood"
        tabLayout.addTab(neighbourhoodTab.setText(R.string.neighbourhood))

        val priceTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        priceTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.price)
        priceTab.tag = "price"
        tabLayout.addTab(priceTab.setText(R.string.price))

        val moodTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        moodTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.mood)
        moodTab.tag = "mood"
        tabLayout.addTab(moodTab.setText(R.string.mood))

        val bookingTab = tabLayout.newTab().setCustomView(R.layout.tablayout_item_view)
        bookingTab.customView?.findViewById<TextView>(R.id.textView)?.setText(R.string.booking)
        bookingTab.tag = "booking"
        tabLayout.addTab(bookingTab.setText(R.string.booking))
    }
}
