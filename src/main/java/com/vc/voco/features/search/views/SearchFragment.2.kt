package com.vc.voco.features.search.views

import android.app.Activity
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.zenrera.Fidel
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.animateHideScaleY
import com.vc.voco.core.extensions.animateHideTranslateY
import com.vc.voco.core.extensions.animateShowScaleY
import com.vc.voco.core.extensions.animateShowTranslateY
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.views.fragment.MonthlySpecialBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel
import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import com.vc.voco.ui.theme.SeatedTheme

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), OnMapReadyCallback,
    FilterSelectedListener, SeatedSearchViewListener {
    companion object {

    }

    lateinit var wallBottomSheetBehavior: BottomSheetBehavior<View>

    private var bottomSheet: View? = null
    private var seatedSearchView: SeatedSearchView? = null

    private var isSourceMapPinned: Boolean = false
    private var isSourceSeeAll: Boolean? = null

    private fun setupActivationFilters() {
        val composeView = view?.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)

        // Toggle View
        val toggleView = seatedSearchView?.findViewById<View>(R.id.linearLayoutContainerCardView)

        // Start Margin of Activation Filter
        val toggleLocation = IntArray(2)
        // When toggleView is null the location stays [0, 0], so the margin falls back to the 4sdp
        // spacing alone. The location is screen-relative, so it includes any status bar offset.
        toggleView?.getLocationOnScreen(toggleLocation)
        // Places the filter list just below the toggle. For example, a toggle at y = 120 with
        // height 48 and 4sdp = 8 gives a top margin of 176.
        val margin =
            toggleLocation[1] + (toggleView?.measuredHeight ?: 0) + resources.getDimension(R.dimen._4sdp)
                .toInt()

        // Setup Composable Forms
        if (composeView != null) {
            // The cast throws unless the ComposeView's parent is a ConstraintLayout.
            val params = composeView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin
            // Reassigning layoutParams requests a new layout so that the changed margin is
            // applied.
            composeView.layoutParams = params

            composeView.apply {
                setContent {
                    SeatedTheme {
                        ActivationFiltersContent()
                    }
                }
            }
        }

        // The bottom sheet holds its own ComposeView with the same id, so it is looked up within
        // bottomSheet and gets different content.
        bottomSheet?.let {
            val bottomSheetComposeView =
                it.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)

            bottomSheetComposeView?.apply {
                setContent {
                    SeatedTheme {
                        BottomSheetActivationFiltersContent()
                    }
                }
            }
        }
    }

    private fun onActivationToggleEvent(event: ActivationToggleViewModel.Event) {

        when(event) {
            is ActivationToggleViewModel.Event.OnToggleChange -> {
                // The widgets are updated before the toggle change is handled. Passing
                // activationToggle = true makes the update follow the wall's current sheet state
                // rather than the selected filter.
                updateActivationFiltersAndCardLinkingWidget(
                    wallBottomSheetBehavior.state,
                    activationToggle = event.isChecked
                )
                onActivationToggleChange(event.isChecked)
            }
        }
    }

    private fun onActivationFiltersEvent(event: ActivationFiltersViewModel.Event) {
        when (event) {
            is ActivationFiltersViewModel.Event.ClearSelection -> {
                // A null filter clears the selection. Navigation only happens when the event asks
                // for a data update.
                searchResultVM.applyActivationFilters(null)
                if (event.updateData) {
                    openHomePage()
                    closeSearch()
                }
            }

            is ActivationFiltersViewModel.Event.FilterSelected -> {
                if (event.inactiveFilterSheetEnabled) {
                    // Selecting a filter from the inactive-filter sheet forces the browse toggle
                    // on.
                    activationToggleViewModel.browseToggleChecked = true
                }

                collapseWall()

                // shouldUpdateSearch = false shows the filter name in the search view without
                // starting a text search.
                seatedSearchView?.onSearched(event.filter.name, shouldUpdateSearch = false)
                seatedSearchView?.changeIconToBack()
                searchResultVM.applyActivationFilters(event.filter)

                // Fetching the data and handing pin sheet should consider both
                // `pin sheet map` and `see all` as source
                fetchNewSearchWallData(shouldUpdateMapCamera = true)
                // Both source flags are reset after the fetch, so the new results are not treated
                // as coming from a map pin or "see all".
                isSourceSeeAll = false
                isSourceMapPinned = false
            }

            ActivationFiltersViewModel.Event.OnInactiveMonthlyFavouritesSelected -> {
                openBottomSheet(
                    Top25DetailBottomSheet.newInstance(
                        favouritesList = ArrayList(),
                        onFavouritesUpdatedCallback = {
                            updateAndApplyFilters()
                            homeWallVM.fetchNewData(getCurrentMapPosition(), false)
                        },
                        sourceName = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.mapDetail
                    ),
                    "top_25_detail_bottom_sheet"
                )
            }

            is ActivationFiltersViewModel.Event.OnInactiveMonthlySpecialsSelected -> {
                openBottomSheet(
                    MonthlySpecialBottomSheet.newInstance(
                        event.filter.monthlySpecialItem,
                        onMonthlySpecialUpdatedCallback = { activationType: ActivationType ->
                            when (activationType) {
                                // Both activation types reapply the filters. Any other type only
                                // refetches the wall data below.
                                ActivationType.TOP_ACTIVATION -> updateAndApplyFilters()
                                ActivationType.LIST_ACTIVATION -> updateAndApplyFilters()
                                else -> {}
                            }

                            homeWallVM.fetchNewData(getCurrentMapPosition(), false)
                        },
                        sourceName = CommonEventConstants.MonthlySpecialsSheetSourceName.mapDetail
                    ),
                    "monthly_special_bottom_sheet"
                )
            }
        }
    }

    private fun setupCardLinkingPersistentWidget() {
        cardManagementViewModel.getCards(
            isFromHome = true,
            bypassCheck = true
        )
        val composeView = view?.findViewById<ComposeView>(R.id.composeViewCardLinking)
        composeView?.apply {
            setContent {
                val cardsState by cardManagementViewModel.cardsListResponseFlow.collectAsState()

                // A null card list counts as no card linked. Only non-expired CardItemResponse
                // entries count.
                val hasAnyCardLinked = cardsState.data?.any {
                    it is CardItemResponse && !it.isCardExpired()
                } ?: false

                // Counts non-expired cards that are not BILT-linked. A null list gives 0.
                val unlinkedCardCount = cardsState.data?.count {
                    it is CardItemResponse && !it.isCardExpired() && !it.isBILTLinkedCard()
                } ?: 0

                // Keyed on cardsState, so the effect runs again every time a new state object is
                // emitted.
                LaunchedEffect(cardsState) {
                    launchedCardLinkingEffect(
                        hasAnyCardLinked = hasAnyCardLinked,
                        cardsState = cardsState,
                    )
                }

                SeatedTheme {
                    CardLinkingPersistentContent(
                        unlinkedCardsCount = unlinkedCardCount,
                        hasAnyCardLinked = hasAnyCardLinked,
                    )
                }
            }
        }
    }

    fun showFidelCardLinking() {
        // Must be called while the fragment is attached, because a null activity makes the cast
        // throw.
        Fidel.start(activity as Activity)
        // send CTA event
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map)
    }

    fun handleCardsPersistentUI(shouldShow: Boolean, isAPISuccess: Boolean) {
        val visibleView = view?.findViewById<ComposeView>(R.id.composeViewCardLinking)
        if (visibleView != null) {
            // An open search blocks hiding, and a null isSearchOpen() counts as not open. Showing
            // needs a successful card load, and any other combination leaves the view as it is.
            if (visibleView.isVisible && !shouldShow && isSearchOpen() != true) {
                visibleView.animateHideScaleY(400L)
            } else if (visibleView.isGone && shouldShow && isAPISuccess) {
                visibleView.animateShowScaleY(400L)
            }
        }
    }

    /**
     * `false` → update the filter and card linking widgets from the selected filter.
     * `true`  → update them from the bottom sheet state.
     */
    private fun updateActivationFiltersAndCardLinkingWidget(
        bottomSheetState: Int,
        activationToggle: Boolean = false
    ) {
        val bottomSheetTopMonthlySpecials =
            bottomSheet?.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)
        val topMonthlySpecials =
            view?.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)
        // This is true whenever the last card load succeeded, even when the list is empty.
        val isAnyCardLinked =
            cardManagementViewModel.cardsListResponseFlow.value is Resource.Success
        val isActivated = isSearchSheetActive()

        // On this path bottomSheetState is ignored and visibility follows the selected filter
        // alone.
        if (!activationToggle) {
            bottomSheetTopMonthlySpecials?.isVisible = !isActivated
            // With no selected filter this is true, so the card widget may show while the top
            // filter list hides.
            val alphaValue = activationFiltersViewModel.selectedFilter?.isActivated() ?: true
            handleCardsPersistentUI(alphaValue, isAnyCardLinked)

            if (alphaValue) {
                if (topMonthlySpecials?.isVisible == true) {
                    topMonthlySpecials.animateHideTranslateY(350L)
                }
            } else {
                if (topMonthlySpecials?.isVisible == false) {
                    topMonthlySpecials.animateShowTranslateY(350L)
                }
            }
            adjustDummyHeaderHeightForHomeOrSearchWall()
            return
        }

        // STATE_EXPANDED and other states change no visibility here and only reach the header
        // adjustment below.
        when (bottomSheetState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                if (bottomSheetTopMonthlySpecials?.isVisible == true && isActivated) {
                    bottomSheetTopMonthlySpecials.gone()
                }
                if (topMonthlySpecials?.isVisible == false && isActivated) {
                    topMonthlySpecials.animateShowTranslateY(300L)
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Hide the persistent widget (only just the widget, not the parent)
                handleCardsPersistentUI(false, isAnyCardLinked)

                if (bottomSheetTopMonthlySpecials?.isVisible == true) {
                    bottomSheetTopMonthlySpecials.gone()
                }

                // Show `topMonthlySpecials` additionally just when search is not open
                if (topMonthlySpecials?.isVisible == false && isSearchOpen() != true) {
                    topMonthlySpecials.animateShowTranslateY(300L)
                }
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // Show persistent widget (only just the widget, not the parent)
                handleCardsPersistentUI(!isActivated, isAnyCardLinked)

                if (bottomSheetTopMonthlySpecials?.isVisible == false && !isActivated) {
                    bottomSheetTopMonthlySpecials.animateShowTranslateY(300L)
                } else if (bottomSheetTopMonthlySpecials?.isVisible == true && isActivated) {
                    bottomSheetTopMonthlySpecials.gone()
                }

                if (topMonthlySpecials?.isVisible == true && !isActivated) {
                    topMonthlySpecials.animateHideTranslateY(300L)
                } else if (topMonthlySpecials?.isVisible == false && isActivated) {
                    topMonthlySpecials.animateShowTranslateY(300L)
                }
            }
        }

        // In collapsed or half-expanded states the header is only adjusted when the search sheet
        // is active.
        if (isActivated || bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            adjustDummyHeaderHeightForHomeOrSearchWall()
        }
    }

}
