package com.vc.voco.features.search.views

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.utils.PersistPromoUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import com.vc.voco.features.promos.PersistPromosDetailsBottomSheet
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.adapters.HeroWallAdapter
import com.vc.voco.features.search.views.adapters.MapCarousalCardRecyclerViewAdapter
import com.vc.voco.ui.theme.SeatedTheme
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(), FilterSelectedListener,
    OnMapReadyCallback,
    SeatedSearchViewListener {

    internal var action: String? = null

    private var seatedSearchView: SeatedSearchView? = null

    private var noRestaurantsFoundView: View? = null
    private var mapResultsProgressBar: ProgressBar? = null
    private var dummyHeader: View? = null
    internal var bottomSheet: View? = null
    private lateinit var bottomSheetCompanion: View
    private var draggingHook: View? = null

    private lateinit var recyclerViewHero: RecyclerView

    private var heroAdapter: HeroWallAdapter? = null

    private var dotsLinearLayout: LinearLayout? = null

    private var replacementMarker: Marker? = null

    private var mapCarousalRecyclerView: RecyclerView? = null
    private var mapCarousalAdapter: MapCarousalCardRecyclerViewAdapter? = null
    private var isMapCarousalVisible = false

    private var mapCarousalCurrentPosition = 0

    companion object


    private fun collapseIfNavigateToMap() {
        if (action == "navigate_to_map") {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle((Lifecycle.State.STARTED)) {
                    // Waits for the first non-Loading value. Because repeatOnLifecycle restarts
                    // this block each time the view reaches STARTED, the check runs again after
                    // every return to the foreground. Only Success can show the bubble; any other
                    // result is ignored.
                    when (viewModel.mapCarousalPersistPromoStateFlow.filter { it !is Resource.Loading }
                        .first()) {
                        is Resource.Success -> {
                            if (windowUtility != null) {
                                canShowPersistPromoBubbleInMapCarousal()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    internal fun canShowPersistPromoBubble() {
        // The bubble never appears while the search sheet is active, and no click handlers are
        // attached in that case.
        if (isSearchSheetActive()) {
            return
        }

        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.visibility = View.VISIBLE
        // Slides the bubble up from below the fragment's bottom edge
        val animate = TranslateAnimation(
            0f,
            0f,
            requireView().height.toFloat(),
            0F
        )
        animate.setDuration(800)
        // Keeps the bubble at its end position once the 800 ms animation finishes.
        animate.fillAfter = true
        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.startAnimation(animate)
        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.setOnClickListener {
            openBottomSheet(
                PersistPromosDetailsBottomSheet.getInstance(
                    viewModel.persistentPromoStateFlow.value.data
                ), "bonus_reward_bottom_sheet"
            )
        }
        view?.findViewById<ImageView>(R.id.ivClosePersistPromo)?.setOnClickListener {
            // Records the dismissal before the bubble is hidden on screen.
            PersistPromoUtility.hideBubbleForDineIn()
            canHidePersistPromoBubble()

        }
    }

    private fun canHidePersistPromoBubble() {
        // Only acts on a visible bubble, so repeated calls do nothing.
        if (view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.visibility == View.VISIBLE) {
            view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.visibility = View.INVISIBLE
            val animate = TranslateAnimation(
                0f, 0f, 0f,
                requireView().height.toFloat(),
            )
            animate.setDuration(300)
            view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.startAnimation(animate)
        }
    }

    override fun initViews(view: View) {
        bottomSheet = view.findViewById(R.id.bottom_sheet_search_result)
        with(view.findViewById<SeatedSearchView>(R.id.seatedSearchView)) {
            seatedSearchView = this
        }
        dotsLinearLayout = view.findViewById(R.id.dotLinearLayout)
        dummyHeader = view.findViewById(R.id.dummyHeader)
        // Needs seatedSearchView to be assigned above, because the progress bar is looked up
        // inside it.
        mapResultsProgressBar =
            seatedSearchView?.findViewById(R.id.mapResultsProgressBar)
        bottomSheetCompanion = view.findViewById(R.id.bottomSheetCompanion)
        noRestaurantsFoundView = view.findViewById(R.id.flNoRestaurantsFound)
        draggingHook =
            bottomSheet?.findViewById(R.id.draggingHookFilter)
        setUpSearchView()
        showProgressBar()
        initMap()
        initFiltersCategoriesView(view)
        setupWallBottomSheet()
        initiateCityLogic()
        initWallViews()
        initDineInSetup()
        initHeroWall(view)
        setMapAdapter(view)
        setupCardLinkingPersistentWidget()
        setupActivatedBrowseToggle()
        setupTop25FullModal()
    }

    internal fun handleTop25FullModalEvent(event: Top25ModalEventType) {
        when (event) {
            is Top25ModalEventType.Close -> {

            }

            is Top25ModalEventType.Explore -> {
                openBottomSheet(
                    Top25DetailBottomSheet.newInstance(
                        sourceName = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.mapDetail
                    ), "top_25_detail_bottom_sheet"
                )
            }

            else -> {}
        }
    }

    private fun setupTop25FullModal() {
        view?.findViewById<ComposeView>(R.id.composeViewModal)?.setContent {
            val state by top25FullModalViewModel.uiState.collectAsState()

            SeatedTheme {
               top25FullModalContent(state)
            }
        }
    }

    private fun setMapAdapter(view: View) {
        // Starts empty; cards are filled in later through the adapter.
        mapCarousalAdapter = MapCarousalCardRecyclerViewAdapter(arrayListOf(),
            { restaurant, _, _, _, _, _, _ ->
                mapCarousalCurrentPosition = 0
                // Resetting to 0 matches the reset done when the carousel is hidden.
                openRestaurantDetailFragmentCard(
                    restaurant, requireParentFragment()
                )
            },
            { restaurant, _, _ ->
                mapCarousalCurrentPosition = 0
                this.selectedRestaurant = null
                hideMapCarousal()
                openRestaurantDetailFragmentByCarousal(
                    restaurant, requireParentFragment()
                )
            }, viewModel, false
        )

        // Snaps to exactly one card per fling, so the first fully visible card matches the marker
        // shown.
        val carousalSnapHelper = PagerSnapHelper()
        carousalSnapHelper.attachToRecyclerView(
            view.findViewById<View>(R.id.mapCarousal)
                ?.findViewById(R.id.recyclerViewMapCarousal)
        )

        mapCarousalRecyclerView = view.findViewById<View>(R.id.mapCarousal)
            ?.findViewById(R.id.recyclerViewMapCarousal)

        mapCarousalRecyclerView?.setPadding(0, 0, 0, 0)

        mapCarousalRecyclerView?.adapter = mapCarousalAdapter
        mapCarousalRecyclerView?.scrollToPosition(0)
        (mapCarousalRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mapCarousalRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val position =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully
                        // visible. Skipping the current position stops the same marker from being
                        // selected again after a scroll that lands on the same card.
                        if (position != -1 && position != mapCarousalCurrentPosition && mapCarousalAdapter != null) {
                            mapCarousalCurrentPosition = position
                            // The marker from the previous card is removed before the new card's
                            // marker is chosen.
                            replacementMarker?.remove()
                            replacementMarker = null
                            val adapterRestaurant =
                                viewModel.getRestaurantMarkerAtIndexFromMapCarousal(mapCarousalCurrentPosition)
                            adapterRestaurant?.let {
                                viewModel.getNextRestaurantForMapCarousal(
                                    mapCarousalCurrentPosition
                                )
                                onMarkerClickOrCarousalScroll(
                                    adapterRestaurant, false
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while syncing the card and the marker closes the carousel.
                        // This also unselects the marker and resets the position to 0.
                        hideMapCarousal()
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
    }

    private fun showMapCarousal() {
        // Only animates when the carousel is both flagged hidden and GONE. The flag is set to true
        // in every case.
        if (!isMapCarousalVisible && mapCarousalRecyclerView?.visibility == View.GONE) {
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_up_quick)
            mapCarousalRecyclerView?.visibility = View.VISIBLE
            mapCarousalRecyclerView?.startAnimation(animation)
            mapCarousalRecyclerView?.scrollToPosition(0)
        }
        isMapCarousalVisible = true
    }

    private fun hideMapCarousal(shouldUnselectLastClickedMarker: Boolean = true) {
        if (shouldUnselectLastClickedMarker) {
            unselectLastClickedMarkerItem()
        }
        mapCarousalRecyclerView?.run {
            if (isMapCarousalVisible) {
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_down)
                animation.duration = 150
                startAnimation(animation)
                // The list is emptied before the view is set to GONE, so stale cards are not shown
                // on the next open.
                mapCarousalAdapter?.updateList(arrayListOf())
                this.visibility = View.GONE
            }
            isMapCarousalVisible = false
        }

        // These resets run even when the carousel view is null, so the position and the view
        // model's carousel state always return to their start.
        mapCarousalCurrentPosition = 0
        viewModel.clearMapCarousal()
    }

    private fun initHeroWall(view: View) {
        recyclerViewHero = view.findViewById(R.id.recyclerViewHero)
        val snapHelper = LinearSnapHelper()
        // Unlike the carousel's pager snapping, a fling here can pass several items before
        // settling on the nearest one.
        snapHelper.attachToRecyclerView(recyclerViewHero)

    }

    private fun addBottomDots() {
        val context = activity
        val arrayList = heroAdapter?.arrayList

        // Dots are built only for more than one item. With zero or one item the layout is not
        // cleared, so existing dots stay as they are. For 3 items, 3 empty dots are added and then
        // position 0 is passed on.
        if (arrayList != null && arrayList.size > 1) {
            dotsLinearLayout?.removeAllViews()
            (0 until arrayList.size).forEach { _ ->
                if (context != null) {
                    dotsLinearLayout?.addView(ImageView(context).apply {
                        setImageResource(R.drawable.empty_dot_4dp)
                    })
                }
            }
            bottomDotsTransaction(0)
        }
    }

}
