package com.vc.voco.features.search.views

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.animation.ValueAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.HiddenFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.extensions.isInteger
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.core.utils.PersistPromoUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FilterAppliedSource
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.models.FilterConstants
import com.vc.voco.features.search.views.adapters.HeroWallAdapter
import com.vc.voco.features.search.views.bottomsheets.FiltersDetailBottomSheet

// Deep link handling, map pin search animations, map viewport updates and the fragment
// lifecycle hooks of SearchFragment. The members below are declared in other parts of the
// class and are used here:
//   val viewModel: SearchViewModel
//   private val appliedFiltersPersistState: AppliedFiltersState
//   private val searchResultVM: SearchResultViewModel
//   val homeWallVM: HomeWallViewModel
//   private val cityViewModel: CityPickerViewModel
//   val activationFiltersViewModel: ActivationFiltersViewModel
//   val activationToggleViewModel: ActivationToggleViewModel
//   private fun updateActivationFiltersAndCardLinkingWidget(bottomSheetState: Int, activationToggle: Boolean)
//   private fun hideMapCarousal(shouldUnselectLastClickedMarker: Boolean) (the parameter has a default)
//   private fun onShareableListSearch(shareableList: ShareableListItem, source: CommonEventConstants.FilterAppliedSource)
//   fun onMoodSearch(item: MoodFilter, source: CommonEventConstants.FilterAppliedSource)
//   private fun onHiddenFilterSearch(item: HiddenFilter, source: CommonEventConstants.FilterAppliedSource)
//   private fun onPriceSearch(item: PriceFilter, source: CommonEventConstants.FilterAppliedSource)
//   fun closeSearch(shouldClose: Boolean) (the parameter has a default)
//   fun collapseWall()
//   private fun fetchNewHomeWallData(shouldUpdateMapCamera: Boolean)
//   private fun fetchNewSearchWallData(shouldUpdateMapCamera: Boolean)
//   private fun sendFilterIconTapEvent()
//   fun isSearchSheetActive(): Boolean
class SearchFragment : SeatedBaseFragment<ViewDataBinding?>(), OnMapReadyCallback,
        FilterSelectedListener, SeatedSearchViewListener {
    /**
     * Every Runnable posted here runs on the UI thread.
     */
    private val mMainThreadLooper = Handler(Looper.getMainLooper())
    var googleMap: GoogleMap? = null
    private var heroAdapter: HeroWallAdapter? = null
    private var mapResultsProgressBar: ProgressBar? = null
    var action: String? = null
    var value: HashMap<String, String?>? = null
    var isSourceDeepLink = false
    var isSourceReview = false
    private var isSourceMapPinned = false
    private var isSourceSeeAll: Boolean? = null
    private var isClickLocationMap = false

    private var updateProgress = 0

    var isAppRefreshed = false

    private var seatedSearchView: SeatedSearchView? = null
    private var recyclerViewHero: RecyclerView? = null
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent?>? = null
    private var appliedFiltersCount: TextView? = null
    private var mShowNetworkUnavailableRunnable: Runnable? = null

    override fun openFilterDialogSheet(
            shouldFireFilterIconTapEvent: Boolean,
            source: FilterAppliedSource
    ) {
        // Opening the filter sheet resets the see-all and location-map flags.
        isSourceSeeAll = false
        isClickLocationMap = false
        if (shouldFireFilterIconTapEvent) {
            sendFilterIconTapEvent()
        }
        openBottomSheet(
                FiltersDetailBottomSheet.getInstance(
                        source,
                        activationToggleViewModel.isActivationToggleChecked()
                ) as SeatedBottomSheetDialogBindingFragment<*>,
                "FiltersDetailBottomSheet"
        )
    }

    override fun scrollHomePage() {
        collapseWall()
        hideMapCarousal()
    }

    private fun openSearchResultBottomSheet(searchQuery: String? = null) {
        // Clears any pinned restaurant before the text query is set.
        searchResultVM.setMapPinnedRestaurant(null)
        searchResultVM.setSearchQuery(searchQuery)
        searchResultVM.updateUserSelectedLocation(false)
        fetchNewSearchWallData(true)
        hideKeyboard()
        updateMapFiltersUI()
    }

    private fun openMapCarousal(mapPinnedRestaurant: Restaurant?) {
        isSourceMapPinned = true
        searchResultVM.setMapPinnedRestaurant(mapPinnedRestaurant)
        searchResultVM.fetchSelectedPined()
        showProgressBar()
        collapseWall()
        // The carousel is hidden but the last clicked marker stays selected.
        hideMapCarousal(shouldUnselectLastClickedMarker = false)
        hideProgressBar()
        hideKeyboard()
    }

    override fun onFiltersSelected(filters: Map<String, Any>) {
        appliedFiltersPersistState.setFilterApplied(filters)
        searchResultVM.setFilter(filters, true)
        seatedSearchView?.changeIconToBack()
        updateMapFiltersUI()
        fetchNewSearchWallData(true)
        // The search view is closed only if it is currently open.
        if (seatedSearchView != null && seatedSearchView!!.isOpen) {
            closeSearch()
        }
    }

    private fun updateMapFiltersUI() {
        val totalFiltersApplied: Int = searchResultVM.totalFiltersApplied()
        // The badge is hidden when no filters are applied.
        appliedFiltersCount?.visibility = if (totalFiltersApplied > 0) View.VISIBLE else View.GONE
        appliedFiltersCount?.text = totalFiltersApplied.toString() + ""
    }

    private fun initDineInSetup() {
        // Set before resolveDeeplinkWithFilters, so its fallback branch fetches with the map
        // camera update enabled.
        isAppRefreshed = true
        if (PersistPromoUtility.showBubbleForDineIn()) {
            viewModel.getPersistentPromoForDineIn()
        }
        seatedSearchView?.doOnDineInSelected()
        searchResultVM.updateUserSelectedLocation()
        homeWallVM.updateUserSelectedLocation()
        updateMapFiltersUI()
        // Runs last, after locations and the filter badge are updated, so deep link filters apply
        // on top of them.
        resolveDeeplinkWithFilters()
    }

    private fun fetchDataForActiveSheet(shouldUpdateMapCamera: Boolean) {
        // Dropping earlier observers first keeps at most one pending, so repeated calls before the
        // viewport update do not fetch twice.
        viewModel.isViewPortUpdated().removeObservers(viewLifecycleOwner)
        viewModel.isViewPortUpdated().observe(viewLifecycleOwner) { isViewPortUpdated: Boolean? ->
            if (isViewPortUpdated == true) {
                if (isSearchSheetActive()) {
                    fetchNewSearchWallData(shouldUpdateMapCamera)
                } else {
                    fetchNewHomeWallData(shouldUpdateMapCamera)
                }
            }
            // The observer removes itself after the first value it receives, so each call fetches
            // at most once. A false or null value uses up the observer without fetching.
            viewModel.isViewPortUpdated().removeObservers(viewLifecycleOwner)
        }
    }

    private fun resolveBusinessDeepLinkAndMoveToRDP() {
        var resId: String? = null
        // Without the key, fetchBusiness gets a null id.
        if (this.value?.containsKey("navigate_to_business_id") == true) {
            resId = this.value?.get("navigate_to_business_id")
        }
        viewModel.fetchBusiness(null, ActivationSource.DEEPLINK, resId)
        action = null
        isSourceDeepLink = true
        value?.let {
            // Only the value "review" sets isSourceReview. Any other value leaves it unchanged.
            it["RDPOpeningSource"]?.let { value ->
                when (value) {
                    "review" -> {
                        isSourceReview = true
                    }
                }
            }
        }
    }

    private fun startMapPinsSearchAnimation() {
        mapResultsProgressBar?.let { progressBar ->
            progressBar.visibility = View.VISIBLE
            // Fills only up to 75 over one second and leaves the last 25 for
            // completeMapPinsSearchAnimation.
            ValueAnimator.ofInt(0, 75).apply {
                duration = 1000
                start()

                this.addUpdateListener {
                    val value = this.animatedValue.toString().toInt()
                    // Recorded so the completion animation continues from here instead of jumping
                    // back.
                    updateProgress = value
                    progressBar.progress = value
                }
            }
        }
    }

    private fun completeMapPinsSearchAnimation() {
        mapResultsProgressBar?.let { progressBar ->
            ValueAnimator.ofInt(updateProgress, 100).apply {
                duration = 300
                start()
                this.addUpdateListener {
                    progressBar.progress = it.animatedValue.toString().toInt()
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        // Reset to 0 and hidden so the next search starts from an empty bar.
                        progressBar.progress = 0
                        progressBar.visibility = View.GONE
                    }
                })
            }
        }
    }

    private fun resolveDeeplinkWithFilters() {
        when (action) {
            "navigate_to_business_id" -> {
                // Marks the source as a deep link and clears action before the fetch waits for the
                // viewport update.
                this.resolveBusinessDeepLinkAndMoveToRDP()
                fetchDataForActiveSheet(true)
            }

            "navigate_to_dinein_filter_id" -> {
                // Each key is checked on its own, so one link can apply several filters in the
                // order cuisine, mood, price, hidden. image_url is shared by cuisine and mood.
                value?.get("cuisine_name")?.let { cuisineName ->
                    onCuisineSearch(
                        CuisineFilter(
                            cuisineName,
                            value?.get("image_url")
                        ),
                        source = FilterAppliedSource.deepLink
                    )
                }

                value?.get("mood_name")?.let { moodName ->
                    onMoodSearch(
                        MoodFilter(
                            moodName,
                            value?.get("image_url")
                        ),
                        FilterAppliedSource.deepLink
                    )
                }

                value?.get("price_rating")?.let { priceRating ->
                    onPriceSearch(
                        PriceFilter(
                            priceRating,
                            FilterConstants.getDollarSignsByPriceId(priceRating)
                        ),
                        FilterAppliedSource.deepLink
                    )
                }

                value?.get("hidden_filter_name")?.let { hiddenFilterName ->
                    onHiddenFilterSearch(
                        HiddenFilter(
                            hiddenFilterName,
                            ""
                        ),
                        FilterAppliedSource.deepLink
                    )
                }

                // Cleared after all filters are applied, so the same link is not applied again.
                action = null
            }

            "navigate_to_shareable_list_filter" -> {
                // A missing id or name, or an id that is not an integer, returns with action
                // unchanged. Only a successful list search clears it.
                val id = value?.get("shareable_list_id") ?: return
                if(id.isInteger()) {
                    val name = value?.get("name") ?: return

                    onShareableListSearch(
                        ShareableListItem(
                            id.toInt(),
                            name
                        ),
                        FilterAppliedSource.shareableListMap
                    )
                    action = null
                }
            }

            "navigate_to_list_activation_filter" -> {
                // A missing or non-numeric id returns before the widget is collapsed or any filter
                // is fetched.
                val id = (value?.get("activation_filter_id") ?: return).toLongOrNull() ?: return
                updateActivationFiltersAndCardLinkingWidget(
                    BottomSheetBehavior.STATE_COLLAPSED,
                    activationToggle = false
                )
                activationFiltersViewModel.fetchFilterAndApply(id)
            }

            "navigate_to_top_activation_filter" -> {
                activationFiltersViewModel.fetchFilterAndApply(-1L)
            }

            else -> fetchDataForActiveSheet(shouldUpdateMapCamera = isAppRefreshed)
        }
    }

    private fun updateMapViewPort() {
        val latLng = LatLng(cityViewModel.cityLat, cityViewModel.cityLong)
        // Centers the map on the selected city at zoom 12.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
        // Posting true releases any observer waiting in fetchDataForActiveSheet. postValue
        // delivers it on a later main-thread pass, after the camera move.
        viewModel.isViewPortUpdated().postValue(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        recyclerViewHero?.let {
            if(it.layoutManager != null) {
                outState.putParcelable(
                    LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY,
                    recyclerViewHero?.layoutManager?.onSaveInstanceState()
                )
            }
        }
        heroAdapter?.let {
            // The cast requires getImpressedCardIds to return an ArrayList at runtime. Any other
            // List type throws ClassCastException.
            outState.putStringArrayList(KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY,
                it.getImpressedCardIds() as ArrayList<String>
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means there is no saved state to restore.
        if (savedInstanceState == null) return
        // Deferred to a later main-thread message, so recyclerViewHero and heroAdapter are read
        // when it runs, not at this call.
        mMainThreadLooper.post {
            var layoutManagerState = savedInstanceState.getParcelable<Parcelable?>(
                LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY)
            val layoutManager = recyclerViewHero?.layoutManager
            if (layoutManagerState != null && layoutManager != null) {
                layoutManager.onRestoreInstanceState(layoutManagerState)
            }
            var impressedCardIds: ArrayList<String>? =
                savedInstanceState.getStringArrayList(KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY)
            if (impressedCardIds != null) {
                heroAdapter?.setImpressedCardIds(impressedCardIds)
            }
        }
    }

    private fun onAppRefresh() {
        homeWallVM.updateUserSelectedLocation()
        searchResultVM.updateUserSelectedLocation(false)
        // On app refresh the data is reloaded but the map camera is left where it is.
        fetchDataForActiveSheet(shouldUpdateMapCamera = false)
    }

    override fun onResume() {
        super.onResume()
        // Removes any earlier registration first so that repeated resumes do not subscribe twice.
        context?.let {
            Braze.getInstance(it)
                .removeSingleSubscription(
                    this.mContentCardsUpdatedSubscriber,
                    ContentCardsUpdatedEvent::class.java
                )
        }
        // The subscriber is created once and reused across resumes, so onPause removes the same
        // instance.
        if (mContentCardsUpdatedSubscriber == null) {
            mContentCardsUpdatedSubscriber =
                IEventSubscriber { contentCardsUpdatedEvent: ContentCardsUpdatedEvent? ->
                    val onContentUpdate =
                        ContentCardsUpdateRunnable(contentCardsUpdatedEvent!!)
                    // Updates are handed to the main thread through mMainThreadLooper.
                    mMainThreadLooper.post(onContentUpdate)
                }
        }
        context?.let {
            Braze.getInstance(it)
                .subscribeToContentCardsUpdates(mContentCardsUpdatedSubscriber!!)
            Braze.getInstance(it).requestContentCardsRefresh(true)
        }

        // A full reload happens only once AppRefreshUtility reports a timeout.
        if (AppRefreshUtility.isTimeOut()) {
            onAppRefresh()
        }
    }

    private inner class ContentCardsUpdateRunnable(private val mEvent: ContentCardsUpdatedEvent) :
            Runnable {
        override fun run() {
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            Braze.getInstance(it)
                .removeSingleSubscription(
                    mContentCardsUpdatedSubscriber,
                    ContentCardsUpdatedEvent::class.java
                )
        }
        // Cancels a pending network-unavailable message so it does not run while paused.
        mShowNetworkUnavailableRunnable?.let { mMainThreadLooper.removeCallbacks(it) }
        // Cards visible when leaving the screen are marked as read.
        heroAdapter?.markOnScreenCardsAsRead()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView while viewLifecycleOwner is still available.
        homeWallVM.mapRestaurantList.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object {
        private const val LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY = "LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY"
        private const val KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY = "KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY"
    }
}
