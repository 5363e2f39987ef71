/*
 * Provides the dine-in search bar as a vertical LinearLayout that inflates its own layout and
 * swaps between a closed state (search icon, transparent background, hidden results list) and an
 * open state (back arrow, light brown background, visible results). Typed text flows through a
 * TextWatcher into SeatedSearchViewModel fetches, and each result list is handed to
 * attachingLayoutForMerchandisingCuisines and then to the adapter. The isOpen flag is shared by
 * the open, close and search paths and decides whether a tap reopens the bar. initView must be
 * called after construction, because the adapter and every listener callback stay null until then.
 */
package com.vc.voco.features.search.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.extensions.getTrimmedText
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.LayoutSeatedSearchViewBinding
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.viewmodels.SeatedSearchViewModel
import com.vc.voco.features.search.views.adapters.SearchRecyclerViewAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeatedSearchView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), KoinComponent {

    /**
     * True only between openSearch and the next closeSearch or onSearched; the touch listener
     * reopens the bar only while this is false.
     */
    var isOpen = false
    private val viewModel by inject<SeatedSearchViewModel>()
    private val commonEventUtility: CommonEventUtility by inject()
    private var listener: SeatedSearchViewListener? = null
    /**
     * Starts empty and is given to the adapter once in setUpAdapter; later results reach the
     * adapter through updateList, not through this field.
     */
    private var list: ArrayList<Any> = ArrayList()
    /**
     * Stays null until initView supplies a listener, so every adapter?. call before that does
     * nothing.
     */
    internal var adapter: SearchRecyclerViewAdapter? = null

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child as soon as
     * the instance is built.
     */
    val binding = LayoutSeatedSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the search hint from remote config
     */
    private fun init(searchHint: String) {
        // The searchHint argument is not used; the hint always comes from remote config.
        binding.editTextSearch.hint = RemoteConfigUtility.getSearchBarTextRemoteConfigValue()
    }

    private fun startSearching() {
        binding.constraintLayoutBackgroundAreaSearchView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        // Hides the results but leaves isOpen and the icons unchanged; onSearched handles those
        // itself.
        binding.seatedSearchViewRecyclerView.visibility = GONE
    }


    /**
     * @onLeftDrawableAsBackArrow this method sets the back arrow click behaviour on the left drawable in search bar
     */
    private fun onLeftDrawableAsBackArrow() {
        // Setting a new safe-click listener replaces the one from onLeftDrawableAsSearchIcon, so
        // the left icon's action follows whichever of the two ran last.
        binding.imageViewLeftDrawable.setOnSafeClickListener {
            listener?.openHomePage()
            closeSearch()
        }
    }

    /**
     * @onLeftDrawableAsSearchIcon this method sets the search icon click behaviour on the left drawable in search bar
     */
    private fun onLeftDrawableAsSearchIcon() {
        binding.imageViewLeftDrawable.setOnSafeClickListener {
            closeSearch()
        }
    }

    /**
     * @onRightDrawableClickListener is called when Right drawable of search is clicked
     *                               basically clears the search text
     */
    private fun onRightDrawableClickListener() {
        binding.imageViewRightDrawable.setOnSafeClickListener {
            // Clearing the text fires the TextWatcher with an empty query, which hides this icon
            // and reloads recent and popular data.
            binding.editTextSearch.text.clear()
            binding.editTextSearch.isCursorVisible = false
            binding.imageViewRightDrawable.visibility = GONE
            listener?.onSearchClear()
            // Casts the context to Activity, so the view must be inflated with an Activity context
            // or this throws.
            SeatedUtils.hideKeyboard(context as Activity)
            // Reopens the bar after clearing so the recent and popular list stays on screen.
            openSearch()
        }
    }


    /**
     * @closeSearch resets the search bar to its closed state
     */
    fun closeSearch(clearText: Boolean = true) {
        // Restores the search icon and its close-only click action, which undoes changeIconToBack
        // and the touch listener's back-arrow switch.
        binding.imageViewLeftDrawable.setImageResource(R.drawable.ic_search)
        onLeftDrawableAsSearchIcon()
        if (clearText) {
            // When clearText is false the query stays visible, but the bar still closes.
            binding.editTextSearch.text.clear()
        }
        binding.editTextSearch.isCursorVisible = false
        binding.imageViewRightDrawable.visibility = GONE
        SeatedUtils.hideKeyboard(context as Activity)
        binding.constraintLayoutBackgroundAreaSearchView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        binding.seatedSearchViewRecyclerView.visibility = GONE
        isOpen = false
    }

    /**
     * @openSearch
     * @scrollHomePage is called to scroll to top when search is opened
     * Opens the search and updates the adapter with recent and popular search data
     */
    private fun openSearch() {
        // Asks the host to scroll to the top before the results list appears.
        listener?.scrollHomePage()
        binding.editTextSearch.isCursorVisible = true
        binding.constraintLayoutBackgroundAreaSearchView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.lightBrown
            )
        )
        binding.seatedSearchViewRecyclerView.visibility = VISIBLE
        // The callback receives the fetched list, re-grids it by item type and then pushes it to
        // the adapter.
        viewModel.fetchRecentAndPopularSearchData {
            attachingLayoutForMerchandisingCuisines(it)
            adapter?.updateList(it)
        }
        isOpen = true
        // The analytics event is always tagged as dine-in, whatever screen opened the bar.
        commonEventUtility.sendSearchBarTapEvent(Modality.dine_in.rawValue)
    }

    /**
     *  @setUpAdapter method is called from initView
     *  for attaching adapter to recycler view
     */
    private fun setUpAdapter() {

        // Without a listener no adapter is created; onSearched is passed as a function reference
        // so that adapter item taps run the same path as a typed search.
        listener?.let {
            adapter = SearchRecyclerViewAdapter(
                list,
                it,
                ::onSearched
            )
            binding.seatedSearchViewRecyclerView.adapter = adapter
        }

    }

    private fun setSearchClickListener() {
        binding.editTextSearch.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                // performClick runs first so that click and accessibility handling still happen
                // before the open logic.
                v.performClick()
                if (!isOpen) {
                    openSearch()
                    binding.imageViewLeftDrawable.setImageResource(R.drawable.ic_arrowhead_left_color_292929)
                    onLeftDrawableAsBackArrow()
                    // Moves the cursor to the end of any text that is already there.
                    binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
                }
            }
            // Hands the event on to the EditText's own handling so that focus and cursor placement
            // keep working; the listener's result is whatever that handling returns.
            v?.onTouchEvent(event) ?: true
        }
    }

    /**
     * The list parameter hides the field of the same name. An empty list leaves the current layout
     * manager in place.
     */
    internal fun attachingLayoutForMerchandisingCuisines(list: ArrayList<Any>) {
        if (list.isNotEmpty()) {
            // CuisineFilter items take half the row width, at least 1 span. With 6 items the grid
            // has 6 spans, so a cuisine takes 3 and two cuisines share a row.
            val recommendationSpan =
                (list.size / 2).coerceAtLeast(1)
            // Every other item takes the whole row. With 6 items this is 6 of 6 spans; with 1 item
            // both spans are 1.
            val defaultSpan =
                list.size / 1
            binding.seatedSearchViewRecyclerView.layoutManager = GridLayoutManager(
                context, list.size
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return try {
                            // The lookup holds the list it was built with, so a position past that
                            // list's end raises an exception here.
                            if (list[position] is CuisineFilter) recommendationSpan else defaultSpan
                        } catch (ex: Exception) {
                            // Logs the bad position together with the list contents and falls back
                            // to a full-row span instead of crashing.
                            FirebaseCrashlytics.getInstance().recordException(Throwable("$ex  list is $list  size is: ${list.size}  position is ${position}"))
                            defaultSpan
                        }
                    }
                }
            }
        }
    }

    /**
     * @setSearchTextChangedListener
     * add a text changed listener to update the search results while entering text
     */
    private fun setSearchTextChangedListener() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the trimmed text rather than s, so a query of only spaces is treated as
                // empty.
                val searchQuery = binding.editTextSearch.getTrimmedText()
                if (searchQuery.isEmpty()) {
                    binding.imageViewRightDrawable.visibility = GONE
                    viewModel.fetchRecentAndPopularSearchData {
                        attachingLayoutForMerchandisingCuisines(it)
                        adapter?.updateList(it)
                    }
                } else {
                    binding.imageViewRightDrawable.visibility = VISIBLE
                    // Recommendations are fetched only from 3 characters on. For example, "piz"
                    // triggers a fetch, while "pi" does not.
                    if (searchQuery.length > 2) {
                        adapter?.setSearchQuery(searchQuery)
                        viewModel.fetchRecommendationData(searchQuery) {
                            attachingLayoutForMerchandisingCuisines(it)
                            adapter?.updateList(it)
                        }
                    }
                    // With 1 or 2 characters, the adapter's query is cleared only when recent
                    // recommendations exist; the shown list is not refetched.
                    if (searchQuery.isNotEmpty() && viewModel.isRecentRecommendationsAvailable() && searchQuery.length <= 2) {
                        adapter?.setSearchQuery(null)
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    fun makeItSticky() {
        with(binding.constraintLayoutBackgroundAreaSearchView.context) {
            binding.constraintLayoutBackgroundAreaSearchView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.lightBrown
                )
            )
        }
        // Shows the card container; makeItNonSticky resets only the background and leaves this
        // visible.
        binding.linearLayoutContainerCardView.visibility = VISIBLE
    }

    fun makeItNonSticky() {
        with(binding.constraintLayoutBackgroundAreaSearchView.context) {
            binding.constraintLayoutBackgroundAreaSearchView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
        }
    }

    fun changeIconToBack() {
        binding.imageViewLeftDrawable.setImageResource(R.drawable.ic_arrowhead_left_color_292929)
        onLeftDrawableAsBackArrow()
    }

    fun onSearched(text: String, popularItemPosition: Int? = null, getDataFromApi: Boolean = true) {
        binding.editTextSearch.apply {
            // setText fires the TextWatcher, so a query of 3 or more characters also starts a
            // recommendation fetch.
            setText(text)
        }
        startSearching()
        // Marks the bar closed so that the next tap on the field opens it again.
        isOpen = false
        if (getDataFromApi) {
            // With getDataFromApi set to false, the text is shown but the host is not asked to run
            // the search.
            listener?.onSearched(text, popularItemPosition)
        }
        binding.editTextSearch.isCursorVisible = false
        // Places the cursor after the text that was just set.
        binding.editTextSearch.setSelection(binding.editTextSearch.text.length)
    }

    fun initView(
        searchListener: SeatedSearchViewListener
    ) {
        listener = searchListener
        // Must come after the listener is set, because setUpAdapter needs it to build the adapter.
        setUpAdapter()
    }

    fun doOnDineInSelected() {
        viewModel.updateList { list ->
            attachingLayoutForMerchandisingCuisines(list)
            adapter?.updateList(list)
            // When no recent recommendations are available, it also calls fetchPopularData.
            if (!viewModel.isRecentRecommendationsAvailable())
                viewModel.fetchPopularData {
                    attachingLayoutForMerchandisingCuisines(list)
                    adapter?.updateList(list)
                }
        }
    }

    private fun setSelectedOptionToSearchBar() {
    }

    init {
        orientation = LinearLayout.VERTICAL

        val attributesArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SeatedSearchViewAttributes,
            0, 0
        )
        // Reads styleable indexes 0 and 2 by position, so both attributes must be set in XML.
        val searchHint = attributesArray.getString(0)
        val cityName = attributesArray.getString(2)

        if (searchHint == null)
            // Construction fails when the layout gives no hint or no city.
            throw RuntimeException(context.getString(R.string.no_search_hint_provided))

        if (cityName == null)
            throw RuntimeException(context.getString(R.string.no_city_provided))

        init(searchHint)
        onLeftDrawableAsSearchIcon()
        onRightDrawableClickListener()
        setSearchClickListener()
        setSearchTextChangedListener()
        // Runs after the listeners are attached, so its text clear passes through the TextWatcher
        // while the adapter is still null.
        closeSearch()
        setSelectedOptionToSearchBar()
        // Recycled only after every read from the typed array.
        attributesArray.recycle()

        binding.imageViewFilter.setOnSafeClickListener {
            listener?.openFilterDialogSheet(true, CommonEventConstants.FilterAppliedSource.filterIcon)
        }
        // Close keyboard when user scrolls search result
        binding.seatedSearchViewRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard on every scroll state change, including when scrolling stops.
                SeatedUtils.hideKeyboard(context as Activity)
            }
        })

        // Offset the search bar by the status bar height
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the platform dimension is missing, getIdentifier returns 0 and the offset falls back
        // to 0.
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        binding.linearLayoutContainerCardView.layoutParams = (binding.linearLayoutContainerCardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For example, a 24 px status bar plus 8 dp at density 2 (16 px) gives a 40 px top
            // margin.
            topMargin = statusBarHeight + SeatedUtils.convertDpToPx(context, 8f).toInt()
            leftMargin = SeatedUtils.convertDpToPx(context, 8f).toInt()
            rightMargin = SeatedUtils.convertDpToPx(context, 8f).toInt()
        }
    }

}
