/*
 * A bottom sheet where the user edits search filters and sees a live restaurant count before
 * applying them. setUp passes the search screen's current filters to SearchFiltersViewModel and
 * starts the fetches. initViews wires each filter section so that a change writes to that view
 * model's filters map under a fixed key and then calls updateResult. setObservers copies results
 * back into the views: the count, the filter options and the reward range state. Confirm and reset
 * both hand getSearchFilters() to the parent fragment when it implements FilterSelectedListener,
 * while cancel only logs; all three dismiss the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.Drawable
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bribenor.data.dto.BookingFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.loadGif
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetFiltersDetailBinding
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager
import com.vc.voco.features.search.views.rewardRange.setState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FiltersDetailBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetFiltersDetailBinding>(true, false) {

    companion object {
        const val SHOW_ACTIVATED_ONLY = "show_activated_only"
        const val SOURCE = "source"
        const val FILTERS = "filters"
        /**
         * Stores the opening source and the activated-only flag as serializable fragment
         * arguments, which the framework restores with the fragment. setUp reads the flag back and
         * the confirm click reads the source.
         */
        fun getInstance(
            openingSource: CommonEventConstants.FilterAppliedSource,
            showActivatedOnly: Boolean = false
        ): FiltersDetailBottomSheet {
            return FiltersDetailBottomSheet().apply {
                val args = Bundle()
                args.putSerializable(SOURCE, openingSource)
                args.putSerializable(SHOW_ACTIVATED_ONLY, showActivatedOnly)
                arguments = args
            }
        }
        const val TAG = "FiltersDetailBottomSheet"
    }

    /**
     * Stays null when there is no parent fragment or the parent is not a FilterSelectedListener;
     * confirm and reset then only log and dismiss.
     */
    private var listener: FilterSelectedListener? = null
    /**
     * activityViewModel scopes this to the host activity, so it is the same instance the search
     * screen uses and its filters reflect that screen's current selection.
     */
    private val searchResultViewModel by activityViewModel<SearchResultViewModel>()
    internal val searchFiltersViewModel by inject<SearchFiltersViewModel>()
    internal val shareableListViewModel by inject<ShareableListViewModel>()
    private val cityPickerViewModel by inject<CityPickerViewModel>()
    private val commonEventUtility by inject<CommonEventUtility>()

    override fun getLayout(): Int = R.layout.bottom_sheet_filters_detail

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Casting a null parentFragment to the nullable type gives null. A parent of another
            // type throws ClassCastException, which is swallowed so the listener stays null.
            listener = parentFragment as FilterSelectedListener?
        } catch (_: Exception) {
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        adjustHeightForAndroid15()
        super.setupDialog(dialog, style)
    }

    override fun setUp() {
        val showActivatedOnly = arguments?.let {
            // On Android 13 and above the typed overload is used. javaObjectType is the boxed
            // java.lang.Boolean class the stored value has, whereas Boolean::class.java would be
            // the primitive class. A missing or mistyped argument falls back to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SHOW_ACTIVATED_ONLY, Boolean::class.javaObjectType)
            } else {
                it.getSerializable(SHOW_ACTIVATED_ONLY) as? Boolean
            }
        } ?: false
        // The toggle and the incoming filters are given to the view model before the options fetch
        // and the count request below are started.
        searchFiltersViewModel.setActivatedOnlyToggle(showActivatedOnly)
        searchFiltersViewModel.setFilterAndQuery(searchResultViewModel.filters, null)
        searchFiltersViewModel.fetchFiltersList()
        searchFiltersViewModel.updateResult()
        shareableListViewModel.fetchShareableListsData(
            reset = true,
            cityPickerViewModel.city
        )
        // With no list selected, the safe call yields null and toString turns it into the text
        // "null" rather than a Kotlin null.
        shareableListViewModel.shareableListFilterId =
            (searchResultViewModel.filters["myLists"] as? ShareableListItem)?.id.toString()
        // The loader starts here and is hidden again when the first count result arrives.
        this.playLoaderAnimation()
        // The special filters section is shown only when remote config returns at least one
        // special filter; otherwise its visibility is left as the layout sets it.
        if (RemoteConfigUtility.getSpecialFiltersFromFirebaseConfig().isNotEmpty()) {
            binding.specialFiltersView.visibility = View.VISIBLE
        }
    }

    override fun initViews(binding: BottomSheetFiltersDetailBinding) {
        // Forces the reward slider to redraw on every scroll, as onDragged does when the sheet
        // itself moves.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.rewardRangeWidget.binding.rangeSlider.invalidate()
        }
        val minReward = searchResultViewModel.filters["minReward"] as? Float
        val maxReward = searchResultViewModel.filters["maxReward"] as? Float
        // The saved range is restored only when both bounds are present as Float. For example,
        // minReward 5f without maxReward, or a Double value, leaves appliedRangeValues untouched.
        if (minReward != null && maxReward != null) {
            searchFiltersViewModel.appliedRangeValues.update {
                RewardRangeUiManager.RangeValues(minReward, maxReward)
            }
        }
        searchFiltersViewModel.rewardRangeUiManager.withResetButton = false
        // Every section callback follows one pattern: a non-null or non-empty selection is stored
        // under its key, an empty one removes the key, and updateResult then refreshes the count.
        // The tags are copied into a new mutable list rather than stored as received.
        binding.specialFiltersView.initView(searchResultViewModel.filters) {
            val tags: MutableList<String> = mutableListOf<String>()
            tags.addAll(it)
            if (tags.isNotEmpty()) {
                searchFiltersViewModel.filters["tags"] = tags
            } else {
                searchFiltersViewModel.filters.remove("tags")
            }
            searchFiltersViewModel.updateResult()
        }
        binding.sortFiltersView.initView(searchResultViewModel.filters) {
            if (it != null) {
                searchFiltersViewModel.filters["sort"] = it
            } else {
                searchFiltersViewModel.filters.remove("sort")
            }
            searchFiltersViewModel.updateResult()
        }
        binding.priceFiltersView.initView(searchResultViewModel.filters) {
            if (it != null) {
                searchFiltersViewModel.filters["price"] = it
            } else {
                searchFiltersViewModel.filters.remove("price")
            }
            searchFiltersViewModel.updateResult()
        }
        binding.cuisineFiltersView.initView(searchResultViewModel.filters) {
            if (it != null) {
                // Cuisine and mood are wrapped in one-element lists, so the map always holds a
                // List for these keys; logFiltersCancelledEvent reads them back as lists.
                searchFiltersViewModel.filters["cuisine"] = listOf(it)
            } else {
                searchFiltersViewModel.filters.remove("cuisine")
            }
            searchFiltersViewModel.updateResult()
        }
        binding.vibeFiltersView.initView(searchResultViewModel.filters) {
            if (it != null) {
                searchFiltersViewModel.filters["mood"] = listOf(it)
            } else {
                searchFiltersViewModel.filters.remove("mood")
            }
            searchFiltersViewModel.updateResult()
        }
    }

    override fun setObservers() {
        // On Success the count is shown on the button and kept for the cancel event. Only a
        // failure carrying a SeatedNetworkErrorModel resets the text and the count to 0; any other
        // failure keeps the previous text.
        searchFiltersViewModel.resultObserver.observe(this) { restaurantsCount ->
            when (restaurantsCount) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    binding.buttonSeeRestaurants.text =
                        resources.getString(R.string.see_156_restaurants, restaurantsCount.data)
                    searchFiltersViewModel.currFetchedRestaurantsCount = restaurantsCount.data
                }
                is Resource.Failure -> {
                    if (restaurantsCount.throwable is SeatedNetworkErrorModel) {
                        binding.buttonSeeRestaurants.text = resources.getString(R.string.see_restaurants)
                        searchFiltersViewModel.currFetchedRestaurantsCount = 0
                    }
                }
            }
            // Runs after every emission, including Loading, so any result hides the loader.
            binding.loaderIcon.visibility = View.GONE
        }

        // The fetched options fill the cuisine and mood sections.
        searchFiltersViewModel.loadingFilters.observe(this) { filterList ->
            when (filterList) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    binding.cuisineFiltersView.updateList(filterList.data.filters.cuisine)
                    // Mood options are shown in server order.
                    binding.vibeFiltersView.updateList(filterList.data.filters.mood)
                }
                is Resource.Failure -> {
                    // Only a failure carrying a SeatedNetworkErrorModel is reported; any other
                    // throwable is ignored.
                    if (filterList.throwable is SeatedNetworkErrorModel)
                        doOnError(filterList.throwable)
                }
            }
        }

        // Each loading signal blanks the button and shows the loader until the next count result
        // arrives.
        searchFiltersViewModel.loadingObserver.observe(this) {
            binding.buttonSeeRestaurants.text = ""
            this@FiltersDetailBottomSheet.showLoader()
        }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the sheet stops and restarts it on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeShareableLists()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only failures carrying a SeatedNetworkErrorModel are reported; Loading and
                // Success emissions are ignored here.
                cityPickerViewModel.cityObservable.collect { cityResource ->
                    when (cityResource) {
                        is Resource.Loading -> {}
                        is Resource.Success -> {}
                        is Resource.Failure -> {
                            if (cityResource.throwable is SeatedNetworkErrorModel)
                                this@FiltersDetailBottomSheet.doOnError(cityResource.throwable)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchFiltersViewModel.rewardRangeUiManager.uiState.collect {
                    binding.rewardRangeWidget.setState(it.rewardRangeState)
                }
            }
        }

        lifecycleScope.launch {
            // Unlike the collectors above, this one is not tied to STARTED and runs until
            // lifecycleScope is cancelled. collectLatest drops a pending update when a newer value
            // arrives.
            searchFiltersViewModel.rewardRangeUiManager.rangeSliderValues.collectLatest {
                binding.rewardRangeWidget.binding.setValuesState(it)
            }
        }
    }

    override fun setListeners() {
        lifecycleScope.launch {
            // Only successful reward ranges for the city are forwarded to the view model; loading
            // and failure emissions are skipped.
            searchResultViewModel.cityRewardRange.collectLatest {
                if (it is Resource.Success) {
                    searchFiltersViewModel.onCityRewardRangeApiResponse(it.data)
                }
            }
        }
        binding.buttonSeeRestaurants.setOnSafeClickListener {
            // The CtaClicked event is sent before getSearchFilters is read for the log and the
            // listener.
            searchFiltersViewModel.onRewardRangeEvent(RewardRangeUiManager.Event.CtaClicked)
            val source = arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(SOURCE, CommonEventConstants.FilterAppliedSource::class.java)
                } else {
                    args.getSerializable(SOURCE) as? CommonEventConstants.FilterAppliedSource
                }
            }
            // If the source argument is missing or has the wrong type, the event is logged with
            // the map source.
            searchFiltersViewModel.logFiltersAppliedEvent(source ?: CommonEventConstants.FilterAppliedSource.map, true)
            listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            // dismissAllowingStateLoss also dismisses when the host has already saved its state,
            // where dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.reset.setOnSafeClickListener {
            // The reward bounds are removed straight from the map, while every other section
            // clears its own selection; updateResult then refreshes the count and the emptied
            // filters are sent to the listener.
            searchFiltersViewModel.filters.remove("minReward")
            searchFiltersViewModel.filters.remove("maxReward")
            binding.specialFiltersView.resetSelection()
            binding.sortFiltersView.resetSelection()
            binding.priceFiltersView.resetSelection()
            binding.cuisineFiltersView.resetSelection()
            binding.vibeFiltersView.resetSelection()
            binding.shareableListsFiltersView.resetSelection()
            searchFiltersViewModel.updateResult()
            searchFiltersViewModel.logFiltersAppliedEvent(sendRestaurantCount = true)
            listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            dismissAllowingStateLoss()
        }
        // Cancel never calls the listener; it only logs the working selection as cancelled and
        // closes the sheet.
        binding.cancel.setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            logFiltersCancelledEvent()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each value is read with a safe cast, so a missing key or an unexpected type sends null. The
     * list casts check only that the value is a List, not its element type. The count is the last
     * successful result, or 0 after a network failure.
     */
    private fun logFiltersCancelledEvent() {
        commonEventUtility.sendFiltersCanceledEvent(
            searchFiltersViewModel.getSearchFilters()["cuisine"] as? List<CuisineFilter>,
            searchFiltersViewModel.getSearchFilters()["sort"] as? SortFilter,
            searchFiltersViewModel.getSearchFilters()["neighbourhood"] as? List<NeighborhoodFilter>,
            (searchFiltersViewModel.getSearchFilters()["price"] as? PriceFilter)?.id?.toInt(),
            searchFiltersViewModel.getSearchFilters()["mood"] as? List<MoodFilter>,
            (searchFiltersViewModel.getSearchFilters()["booking"] as? BookingFilter)?.filterName,
            searchFiltersViewModel.currFetchedRestaurantsCount,
            (searchFiltersViewModel.getSearchFilters()["myLists"] as? ShareableListItem),
        )
    }

    private fun playLoaderAnimation() {
        // Both callbacks return false, so Glide treats the request as not handled and applies the
        // result or the failure to the view itself.
        binding.loaderIcon.loadGif(
            "file:///android_asset/gifs/loader_splitting.gif",
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            },
            false
        )
    }

    /**
     * This only makes the icon visible; the GIF was started once in setUp.
     */
    private fun showLoader() {
        binding.loaderIcon.visibility = View.VISIBLE
    }

    override fun onDragged(slideOffset: Float) {
        super.onDragged(slideOffset)
        // Redraws the reward slider whenever the sheet is dragged.
        binding.rewardRangeWidget.binding.rangeSlider.invalidate()
    }
}
