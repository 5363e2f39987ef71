package com.vc.voco.features.search.views

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.ViewDataBinding
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.enums.ActivationSource.DEEPLINK
import com.vc.voco.core.enums.ActivationSource.HOME_WALL
import com.vc.voco.core.enums.ActivationSource.MAP_CAROUSAL
import com.vc.voco.core.enums.ActivationSource.RECOMMENDATIONS
import com.vc.voco.core.enums.ActivationSource.SEARCH_BAR
import com.vc.voco.core.enums.ActivationSource.SEARCH_WALL
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.MapCarousalCardRecyclerViewAdapter

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback, FilterSelectedListener,
    SeatedSearchViewListener {

    companion object {

    }

    private var dummyHeader: View? = null

    lateinit var wallAdapter: MyRecyclerViewAdapter
        private set

    private var seatedSearchView: SeatedSearchView? = null


    private var mCustomContentCardUpdateHandler: IContentCardsUpdateHandler? = null

    private var mDefaultContentCardUpdateHandler: IContentCardsUpdateHandler = DefaultContentCardsUpdateHandler()
    /**
     * The getter falls back to the default handler, so setting null restores the default.
     */
    var contentCardUpdateHandler: IContentCardsUpdateHandler?
        get() = mCustomContentCardUpdateHandler ?: mDefaultContentCardUpdateHandler
        set(value) {
            mCustomContentCardUpdateHandler = value
        }
    var googleMap: GoogleMap? = null

    private var mapCarousalAdapter: MapCarousalCardRecyclerViewAdapter? = null

    var bottomSheet: View? = null

    override fun getLayout(): Int = R.layout.fragment_search

    internal fun adjustDummyHeaderHeightForHomeOrSearchWall() {
        // If any of the views is missing, the method returns and the header keeps its current
        // height.
        val cl = seatedSearchView?.findViewById<View>(R.id.constraintLayoutBackgroundAreaSearchView) ?: return
        val searchFilters = bottomSheet?.findViewById<View>(R.id.composeViewActivationFiltersList) ?: return
        val constraintLayoutWall = bottomSheet?.findViewById<View>(R.id.constraintLayoutWall) ?: return
        val dummyHeader = dummyHeader ?: return
        try {
            // Example: a background area of 600px, a wall of 100px and an elevation of 20px give
            // 600 - 100 - 20 = 480px of header on the search sheet.
            var dummyHeaderHeightForSearch = (cl.measuredHeight - constraintLayoutWall.measuredHeight) - resources.getDimensionPixelSize(
                R.dimen.home_sheet_elevation
            )
            // With filters visible, a 600px area, 80px filters, a 30px margin and a 20px elevation
            // give 600 - 80 - 30 - 20 = 470px. With filters hidden the result is 600 - 20 = 580px.
            val dummyHeaderHeightForHome =
                (if (searchFilters.visibility == View.VISIBLE) (cl.measuredHeight - searchFilters.measuredHeight) - resources.getDimensionPixelSize(
                    R.dimen._13sdp
                )
                else cl.measuredHeight) - resources.getDimensionPixelSize(R.dimen.home_sheet_elevation)
            val newDummyHeaderHeight =
                if (isSearchSheetActive()) dummyHeaderHeightForSearch
                else dummyHeaderHeightForHome

            // If there's a change in the height, animate the dummy header
            val currentDummyHeaderHeight = dummyHeader.height

            // A new animator is only started when the target height differs, so repeated calls
            // with an unchanged layout do nothing.
            if (currentDummyHeaderHeight != newDummyHeaderHeight) {
                val animator = ValueAnimator.ofInt(currentDummyHeaderHeight, newDummyHeaderHeight)
                animator.duration = 200L // Duration of the animation
                animator.interpolator = AccelerateDecelerateInterpolator() // Optional animation curve

                animator.addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    // Writing to layoutParams alone does not resize the view. The requestLayout
                    // call is what applies each frame.
                    dummyHeader.layoutParams.height = animatedValue // Update the view height
                    dummyHeader.requestLayout() // Request layout to reflect height change
                }

                animator.start()
            }
        } catch (e: IllegalStateException) {
            // The resources property throws IllegalStateException when the fragment is not
            // attached. In that case the failure is logged and no resize happens.
            FirebaseCrashlytics.getInstance().log("Dummy Header height Exception:$e")
        }
    }

    private inner class ContentCardsUpdateRunnable(private val mEvent: ContentCardsUpdatedEvent) : Runnable {
        override fun run() {
        }
    }

    private fun resetMapMarkers() {
        // A detached fragment has no context, so marker restoration is skipped.
        if (context == null) return
        try {
            // The markers are read before the map is cleared because clear() removes everything
            // drawn. They are then redrawn from this saved list.
            val previouslyLoadedMarkers = viewModel.getPreviouslyLoadedMarkers(searchResultVM)
            googleMap?.clear()
            refreshMap(previouslyLoadedMarkers)
        } catch (e: Throwable) {
            // Failures while restoring the markers are ignored
        }
    }

    internal fun onActivateClick(restaurant: Restaurant, position: Int, activationSource: ActivationSource) {
        // Once the monthly threshold is reached, only the modal is shown and no activation request
        // is sent.
        if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
            top25FullModalViewModel.updateModal(true)
            return
        }
        // With no linked card, activation is deferred. The popup receives a callback that runs the
        // same activation as below, and the early return keeps it from running now.
        if (cardManagementViewModel.cardsListResponseFlow.value.data.isNullOrEmpty()) {
            val linkingSource = getCardLinkingSource(activationSource)
            openBottomSheet(
                CardLinkingNativePopUpBottomSheet.newInstance({
                    showProgressBar()
                    activationViewModel.activateRestaurant(
                        restaurant = restaurant,
                        cityId = PickerUtility.getCityId(),
                        position = position,
                        activationSource = activationSource
                    )
                }, source = linkingSource),
                tag = "card_linking_native_popup__bottom_sheet"
            )
            return
        }

        showProgressBar()
        activationViewModel.activateRestaurant(
            restaurant = restaurant,
            cityId = PickerUtility.getCityId(),
            position = position,
            activationSource = activationSource
        )
    }

    private fun updateActivations(updatedRestaurant: Restaurant, adapter: MyRecyclerViewAdapter) {
        // Rows are matched by restaurant id rather than position, and rows that are not a
        // Restaurant never match.
        adapter.updateListItemWithComparator(
            firstComparator = { item -> item is Restaurant && item.id == updatedRestaurant.id },
            secondComparator = { updatedRestaurant }
        )
    }

    /**
     * DEEPLINK, SEARCH_BAR and any other source are reported with the map attribute.
     */
    private fun getCardLinkingSource(source: ActivationSource): CommonEventConstants.LinkCreditCardCTAEventSourceAttributes =
        when (source) {
            ActivationSource.HOME_WALL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homeWall
            ActivationSource.SEARCH_WALL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.searchWall
            ActivationSource.MAP_CAROUSAL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map
            ActivationSource.RECOMMENDATIONS -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homeWallCarousel
            else -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map
        }

    private fun updateRecommendationsActivations(updatedRestaurant: Restaurant) {
        // Only HomeWallRecyclerViewAdapter holds a recommendations adapter. For any other wall
        // adapter this is a no-op.
        val adapter = wallAdapter as? HomeWallRecyclerViewAdapter
        adapter?.recommendationsAdapterForDynamicCategory?.let { updateActivations(updatedRestaurant, it) }
    }

    private fun updateWallActivations(updatedRestaurant: Restaurant) {
        updateActivations(updatedRestaurant, wallAdapter)
    }

    private fun fetchMapData(shouldUpdateMapCamera: Boolean, shouldAnimateSearchWall: Boolean) {
        // This does nothing while currentMapPosition is null. Both branches cancel the pending
        // search map call first, so its late result cannot overwrite the newer request.
        currentMapPosition?.apply {
            if (isSearchSheetActive()) {
                searchResultVM.cancelMapApi()
                searchResultVM.fetchMapData(
                    latitude,
                    longitude,
                    shouldUpdateMapCamera,
                    shouldAnimateSearchWall
                )
            } else {
                searchResultVM.cancelMapApi()
                homeWallVM.fetchMapData(
                    latitude,
                    longitude,
                    shouldUpdateMapCamera
                )
            }
        }
    }

    private fun updateActivationSourceUI(updatedRestaurant: Restaurant, state: RestaurantActivationState) {
        val position = state.position
        val activationSource = state.activationSource

        when (activationSource) {
            HOME_WALL -> {
                wallAdapter.updateListItem(position, updatedRestaurant)
                updateRecommendationsActivations(updatedRestaurant)
                updateSingleMarker(updatedRestaurant)
            }

            SEARCH_WALL -> {
                val selectedFilter = activationFiltersViewModel.selectedFilter
                // With a filter selected, filters are reapplied only when isActivated() is false;
                // otherwise nothing changes here. Without a filter, the row is patched in place by
                // position.
                selectedFilter?.apply {
                    if (!selectedFilter.isActivated()) {
                        updateAndApplyFilters()
                    }
                } ?: run {
                    wallAdapter.updateListItem(position, updatedRestaurant)
                    updateSingleMarker(updatedRestaurant)
                }
            }

            MAP_CAROUSAL -> {
                mapCarousalAdapter?.updateListItem(position, updatedRestaurant)
                // Recommendations are refreshed only while the home sheet is showing.
                if (isSearchSheetActive().not()) {
                    updateRecommendationsActivations(updatedRestaurant)
                }
                updateWallActivations(updatedRestaurant)
                updateSingleMarker(updatedRestaurant, true)
            }

            RECOMMENDATIONS -> {
                updateRecommendationsActivations(updatedRestaurant)
                updateWallActivations(updatedRestaurant)
                updateSingleMarker(updatedRestaurant)
            }

            DEEPLINK -> {
                // A deep link activation is not patched into any list. The active sheet's data is
                // fetched again instead.
                fetchDataForActiveSheet(false)
            }

            else -> Unit
        }
    }

    private fun updateMonthlyFavouritesFullUI(state: RestaurantActivationState) {
        when (state.activationSource) {
            HOME_WALL,
            SEARCH_WALL,
            RECOMMENDATIONS -> {
                wallAdapter.notifyDataSetChanged()
            }

            // Activations from the map carousel, a deep link or the search bar also refresh the
            // carousel, since it may show the same restaurant.
            MAP_CAROUSAL,
            DEEPLINK,
            SEARCH_BAR -> {
                mapCarousalAdapter?.notifyDataSetChanged()
                wallAdapter.notifyDataSetChanged()
            }

            else -> Unit
        }
    }

    private fun sendBrowsePageViewTabEvent(deeplinkParams: HashMap<String, String>?) {
        // A null or empty parameter map counts as no deep link. The tab event is sent only when
        // neither a deep link nor the browse_page_view argument triggered the navigation.
        val isDeeplinkNavigation = deeplinkParams?.isNotEmpty() == true
        val isProgrammaticNavigation = arguments?.getBoolean("browse_page_view") ?: false

        if (!isDeeplinkNavigation && !isProgrammaticNavigation) {
            commonEventUtility.sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.tab)
        }
    }
}
