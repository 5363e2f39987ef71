/*
 * Runs a restaurant browsing screen that pairs a Google map of clustered restaurant pins with a
 * draggable wall sheet. The sheet lists either the home wall or search results, and a horizontal
 * map carousel, a search bar and Compose widgets for activation filters, the activated-only toggle
 * and card linking sit alongside it. initViews looks up the views and builds the map, sheet and
 * adapters. setObservers and setMapPinObservers then subscribe to the ViewModels. Results from
 * HomeWallViewModel or SearchResultViewModel are turned into MarkerItems off the main thread and
 * handed to the ClusterManager, and the wall adapter is refilled from the restaurants inside the
 * visible map bounds. The isSearched flag picks which ViewModel feeds the map and wall.
 * isSourceSeeAll, isSourceMapPinned and isInsideDynamicCategory pick the analytics source when a
 * restaurant page opens. After a successful activation, the affected adapter rows and the one
 * cluster marker holding that restaurant are updated in place.
 */
package com.vc.voco.features.search.views

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMarkerClusterRenderer
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.homeActivation.viewModels.ActivationViewModel
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalViewModel
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.states.AppliedFiltersState
import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel
import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.viewmodels.HomeWallViewModel
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.viewmodels.SearchViewModel
import com.vc.voco.features.search.views.adapters.HeroWallAdapter
import com.vc.voco.features.search.views.adapters.MapCarousalCardRecyclerViewAdapter
import com.vc.voco.ui.theme.SeatedTheme
import java.util.HashMap
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenrera.Fidel
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.animateHideScaleY
import com.vc.voco.core.extensions.animateHideTranslateY
import com.vc.voco.core.extensions.animateShowScaleY
import com.vc.voco.core.extensions.animateShowTranslateY
import com.vc.voco.core.extensions.gone
import com.vc.voco.features.homeActivation.views.fragment.MonthlySpecialBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.Top25DetailBottomSheet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.utils.PersistPromoUtility
import com.vc.voco.features.promos.PersistPromosDetailsBottomSheet
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import com.bribenor.data.dto.BookingFilter
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.HiddenFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.vc.voco.core.Modality
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.extensions.getTrimmedText
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FilterAppliedSource
import com.google.android.gms.maps.model.LatLng
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.UserActivation
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState
import kotlinx.coroutines.flow.collectLatest
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.bribenor.data.dto.FilterCategory
import com.bribenor.data.dto.RegularFilterCategory
import com.bribenor.data.dto.SpecialFilterCategory
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.enums.RestaurantsMarkerType
import com.vc.voco.features.search.views.bottomsheets.CuisineFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.PriceFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.ShareableListsFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.SortFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.VibeFiltersBottomSheet
import com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheet
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.bribenor.data.dto.ActivationFilter
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.SearchResultRecyclerViewAdapter
import com.vc.voco.viewModels.maps.mapVM.MapVM
import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.bribenor.data.dto.ItemSearchEmpty
import com.bribenor.data.dto.ItemSearchHeader
import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.mapMarkerClustering.SeatedMapIcon
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.maps.model.LatLngBounds
import com.bribenor.data.dto.CarouselProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.animation.Animator
import android.os.Parcelable
import com.braze.Braze
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.isInteger
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.features.search.models.FilterConstants
import com.vc.voco.features.search.views.bottomsheets.FiltersDetailBottomSheet
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.enums.ActivationSource.DEEPLINK
import com.vc.voco.core.enums.ActivationSource.HOME_WALL
import com.vc.voco.core.enums.ActivationSource.MAP_CAROUSAL
import com.vc.voco.core.enums.ActivationSource.RECOMMENDATIONS
import com.vc.voco.core.enums.ActivationSource.SEARCH_BAR
import com.vc.voco.core.enums.ActivationSource.SEARCH_WALL
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet

/**
 * Implements OnMapReadyCallback so that onMapReady receives the map requested in initMap. The
 * FilterSelectedListener and SeatedSearchViewListener overrides (onSearched, onFiltersSelected,
 * openFilterDialogSheet, openHomePage and others) are the entry points used by the search view and
 * the filter sheets.
 */
class SearchFragment : SeatedBaseFragment<ViewDataBinding>(),
    OnMapReadyCallback,
    FilterSelectedListener,
    SeatedSearchViewListener {
    /**
     * Null until onMapReady assigns it. Every map call in this class goes through a safe call, so
     * camera moves, marker adds and bounds reads made before the map is ready do nothing or yield
     * null.
     */
    var googleMap: GoogleMap? = null

    internal val viewModel: SearchViewModel by inject()

    private val appliedFiltersPersistState: AppliedFiltersState by inject()

    /**
     * Scoped to the hosting activity rather than this fragment, so the filters, query and map
     * results it holds are the same instance any other activity-scoped consumer resolves.
     */
    private val searchResultVM: SearchResultViewModel by activityViewModel()

    internal val homeWallVM: HomeWallViewModel by inject()

    private val locationManager: SeatedLocationServices by inject()

    private val cityViewModel: CityPickerViewModel by inject()

    private val cardManagementViewModel: CardManagementViewModel by inject()

    private val activationViewModel: ActivationViewModel by inject()

    /**
     * Built on first use rather than at construction, with this fragment's event callback passed as
     * the injection parameter, so the fragment is attached by the time the ViewModel is requested.
     */
    private val top25FullModalViewModel: Top25FullModalViewModel by lazy {
        getViewModel<Top25FullModalViewModel>(parameters = Top25FullModalParametersProvider(this))
    }

    /**
     * Created lazily on first access, like the modal ViewModel above. It is read by the Compose
     * filter lists, by getRdpOpeningSource and by the activation handlers to learn which
     * activation filter, if any, is currently selected.
     */
    internal val activationFiltersViewModel: ActivationFiltersViewModel by lazy {
        getViewModel<ActivationFiltersViewModel>(parameters = ActivationFiltersParametersLambda(this))
    }

    /**
     * Lazily created holder of the activated-only browse toggle. Its isActivationToggleChecked
     * value is passed into every widget refresh and into the filters sheet.
     */
    internal val activationToggleViewModel: ActivationToggleViewModel by lazy {
        getViewModel<ActivationToggleViewModel>(parameters = ActivationToggleParametersLambda(this))
    }

    /**
     * Set true when a restaurant pin is tapped and reset in openHomePage and
     * openFilterDialogSheet. While it is true, search map results do not re-render the wall, and
     * the flag is passed into SearchResultRecyclerViewAdapter.
     */
    private var isClickLocationMap: Boolean = false

    /**
     * Size of the last full map result. fireMapViewEvent reports 0 while this is still null.
     */
    private var mapRestaurantsFetched: Int? = null

    internal val commonEventUtility: CommonEventUtility by inject()

    /**
     * Tri-state source flag. null means the home wall. true means a restaurant picked straight
     * from the search bar. false means a search wall reached through a query, filters or the
     * filter sheet. getRdpOpeningSource, getCarouselClickLocationSource and setSearchAdapter each
     * branch on all three values.
     */
    private var isSourceSeeAll: Boolean? = null

    /**
     * Deep-link route read from the "childKey" argument. Handlers set it back to null once their
     * route has been applied, so it is not acted on twice.
     */
    var action: String? = null

    /**
     * Parameters that come with action, such as ids and filter names, read from the "actionValue"
     * argument.
     */
    var value: HashMap<String, String>? = HashMap()

    var bottomSheet: View? = null

    /**
     * Assigned only in setupWallBottomSheet, and only when the sheet view exists. collapseWall,
     * isWallCollapsed and the sheet callbacks read it, so they throw if called before that setup.
     */
    lateinit var wallBottomSheetBehavior: BottomSheetBehavior<*>

    private var noRestaurantsFoundView: View? = null

    var mSkipCardImpressionsReset: Boolean = false

    private var searchSheetFiltersIcon: ImageView? = null

    private var appliedFiltersCount: TextView? = null

    /**
     * Cleared together with the current-location pin in clearMapAndUpdateCurrentLocation.
     */
    private var addressLocationMarker: Marker? = null

    /**
     * The single user-location pin. setUserMarker and clearMapAndUpdateCurrentLocation remove the
     * old one before adding a new one.
     */
    private var currentLocationMarker: Marker? = null

    /**
     * Fallback pin added when drawing the selected icon throws. It is removed as soon as the
     * carousel settles on a different card.
     */
    private var replacementMarker: Marker? = null

    /**
     * Options of the last user-location pin, kept so the pin can be re-added after the map is
     * cleared.
     */
    private var currentLocationMarkerOption: MarkerOptions? = null

    private var seatedRenderer: SeatedMarkerClusterRenderer? = null

    /**
     * Built in onMapReady. refreshMap, updateSingleMarker, unselectLastClickedMarkerItem and
     * onMarkerClickOrCarousalScroll return early while it is null.
     */
    private var clusterManager: ClusterManager<MarkerItem>? = null

    private var mCustomContentCardUpdateHandler: IContentCardsUpdateHandler? = null

    /**
     * Main-looper Handler used to post content card updates and the deferred restore of hero list
     * state.
     */
    private val mMainThreadLooper = Handler(Looper.getMainLooper())

    private var isSearchWall: Boolean = false

    private var mShowNetworkUnavailableRunnable: Runnable? = null

    private lateinit var bottomSheetCompanion: View

    private var mapCarousalRecyclerView: RecyclerView? = null

    /**
     * Last value reached by the search progress animation, so completeMapPinsSearchAnimation
     * continues from there instead of restarting at 0.
     */
    private var updateProgress: Int = 0

    private var mapCarousalAdapter: MapCarousalCardRecyclerViewAdapter? = null

    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    private var position: Int? = null

    private var carouselPosition: Int? = null

    private var recyclerViewHero: RecyclerView? = null

    private var dotsLinearLayout: LinearLayout? = null

    private var heroAdapter: HeroWallAdapter? = null

    /**
     * Set by each openRestaurant call. When isSourceSeeAll is null it decides between the carousel
     * and home wall opening sources.
     */
    private var isInsideDynamicCategory: Boolean = false

    private var mapResultsProgressBar: ProgressBar? = null

    /**
     * Replaced whole by setHomeAdapter and setSearchAdapter. Each new adapter starts with an empty
     * list that the next data result fills, and the setter is private so only those two methods
     * swap it.
     */
    lateinit var wallAdapter: MyRecyclerViewAdapter
        private set

    private var category: String? = null

    private var origin: UserEventConstants.CarouselClickLocationSource? = null

    private var positionInResult: Int? = null

    /**
     * Index of the card last settled on in the carousel. It is the base that a second tap on the
     * same pin adds its step to, and it is reset to 0 whenever the carousel hides.
     */
    private var mapCarousalCurrentPosition: Int = 0

    private var draggingHook: View? = null

    /**
     * Set true only by gesture-driven camera moves, and reset only by a marker tap or a carousel
     * scroll. While it stays true, every camera idle event, including idles after programmatic
     * moves, triggers fetchMapData.
     */
    private var mapDragging: Boolean = false

    /**
     * Spacer inside the layout whose visibility collapseWall sets and whose height
     * adjustDummyHeaderHeightForHomeOrSearchWall animates.
     */
    private var dummyHeader: View? = null

    /**
     * Tracks whether the carousel is shown, so the show and hide animations only play on a real
     * change of state.
     */
    private var isMapCarousalVisible = false

    /**
     * Set true by a business deep link whose RDPOpeningSource parameter is "review".
     */
    var isSourceReview = false

    /**
     * Fallback returned by contentCardUpdateHandler when no custom handler has been set.
     */
    private var mDefaultContentCardUpdateHandler: IContentCardsUpdateHandler =
        DefaultContentCardsUpdateHandler()

    /**
     * True after a restaurant pin opened the carousel. It gives the mapCarousel opening source
     * priority over every other source and lets the pinned-result observer fill and show the
     * carousel.
     */
    private var isSourceMapPinned: Boolean = false

    /**
     * The only state behind isSearchSheetActive. fetchNewSearchWallData sets it, and
     * fetchNewHomeWallData and backToHomeWall clear it.
     */
    private var isSearched: Boolean = false

    var isSourceDeepLink: Boolean = false

    private var isDataFetchForLocationRequired = true

    /**
     * Set true in initDineInSetup and used as shouldUpdateMapCamera by the default deep-link
     * branch, so the first load fits the camera to the results.
     */
    var isAppRefreshed = true

    /**
     * Looked up on every access, so it becomes null once the fragment's view is gone.
     */
    private val header: View?
        get() = view?.findViewById(com.vc.voco.R.id.header)

    /**
     * Reads the deep-link route and its parameters, closes the end drawer and may open the filters
     * sheet straight away. The browse page-view event is sent only when the screen was not opened
     * by a deep link or programmatically.
     */
    override fun setUp(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Clear the hosting activity's ViewModel store before loading this screen.
        activity?.viewModelStore?.clear()

        // Makes the next home map result take the full-result path, onHomeMapSearchResultReceived,
        // instead of the fetch-more path.
        homeWallVM.mapFetchMore = false
        activity?.findViewById<DrawerLayout>(com.vc.voco.R.id.drawerLayout)?.closeDrawer(Gravity.END)
        action = arguments?.getString("childKey")
        // API 33 (TIRAMISU) and later use the type-checked getSerializable overload, and older
        // versions the untyped one. In both cases the as? cast gives null when the key is absent
        // or holds something other than a HashMap.
        value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("actionValue", HashMap::class.java)
                    as? HashMap<String, String>
            } else {
                arguments?.getSerializable("actionValue") as? HashMap<String, String>
            }
        isSourceDeepLink = false
        // The filter icon was not tapped here, so the icon-tap analytics event is suppressed.
        if (action == "navigate_to_search_filters_list_view") {
            openFilterDialogSheet(
                shouldFireFilterIconTapEvent = false,
                source = CommonEventConstants.FilterAppliedSource.filterIcon,
            )
        }
        collapseIfNavigateToMap()

        sendBrowsePageViewTabEvent(value)
    }

    /**
     * Recentres the camera on the selected city at zoom 12, posts isViewPortUpdated, then
     * collapses the wall and resets the carousel. It must run after setupWallBottomSheet because
     * collapseWall writes to wallBottomSheetBehavior.
     */
    private fun initiateCityLogic() {
        updateMapViewPort()
        homeWallVM.mapFetchMore = false
        collapseWall()
        hideMapCarousal()
        homeWallVM.updateUserSelectedLocation()
    }

    private fun setupActivatedBrowseToggle() {
        view?.findViewById<ComposeView?>(com.vc.voco.R.id.composeViewActivatedBrowseToggle)
            ?.setContent {
                SeatedTheme {
                    SetupActivatedBrowseToggleContent(this@SearchFragment).invoke()
                }
            }
    }

    private var seatedSearchView: SeatedSearchView? = null

    /**
     * Places the Compose activation filter list just below the search view's toggle card, and
     * fills a second copy of the list inside the wall sheet.
     */
    internal fun setupActivationFilters() {
        val composeView = view?.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)

        // Toggle View
        val toggleView = seatedSearchView?.findViewById<View>(R.id.linearLayoutContainerCardView)

        // Start Margin of Activation Filter
        val toggleLocation = IntArray(2)
        // Screen coordinates, so the margin assumes the ConstraintLayout starts at the top of the
        // screen. Before layout both the location and measuredHeight read 0 and the margin shrinks
        // to the _4sdp gap. For example, a toggle at y 120 with height 48 and a gap of 6 px gives
        // a margin of 174.
        toggleView?.getLocationOnScreen(toggleLocation)
        val margin =
            toggleLocation[1] + (toggleView?.measuredHeight ?: 0) + resources.getDimension(R.dimen._4sdp)
                .toInt()

        // Setup Composable Forms
        if (composeView != null) {
            // The cast throws if the list's parent is not a ConstraintLayout.
            val params = composeView.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin
            composeView.layoutParams = params

            composeView.apply {
                setContent {
                    SeatedTheme {
                        SetupActivationFiltersMapContent(this@SearchFragment).invoke()
                    }
                }
            }
        }

        // The copy inside the wall sheet gets different content and is shown or hidden separately
        // by updateActivationFiltersAndCardLinkingWidget.
        bottomSheet?.let {
            val bottomSheetComposeView =
                it.findViewById<ComposeView>(R.id.composeViewActivationFiltersList)

            bottomSheetComposeView?.apply {
                setContent {
                    SeatedTheme {
                        SetupActivationFiltersBottomSheetContent(this@SearchFragment).invoke()
                    }
                }
            }
        }
    }

    /**
     * A toggle change first refreshes the widgets, using the new checked value to choose the
     * update branch, and then pushes the activated-only parameter and refetches through
     * onActivationToggleChange.
     */
    internal fun onActivationToggleEvent(event: ActivationToggleViewModel.Event) {

        when(event) {
            is ActivationToggleViewModel.Event.OnToggleChange -> {
                updateActivationFiltersAndCardLinkingWidget(
                    wallBottomSheetBehavior.state,
                    activationToggle = event.isChecked
                )
                onActivationToggleChange(event.isChecked)
            }
        }
    }

    internal fun onActivationFiltersEvent(event: ActivationFiltersViewModel.Event) {
        when (event) {
            is ActivationFiltersViewModel.Event.ClearSelection -> {
                // Clearing passes null to drop the activation filter. Only when updateData is set
                // does the screen also go back to the home wall and close the search view.
                searchResultVM.applyActivationFilters(null)
                if (event.updateData) {
                    openHomePage()
                    closeSearch()
                }
            }

            is ActivationFiltersViewModel.Event.FilterSelected -> {
                // When the inactive-filter sheet is enabled, selecting a filter forces the
                // activated-only toggle on.
                if (event.inactiveFilterSheetEnabled) {
                    activationToggleViewModel.setBrowseToggleChecked(true)
                }

                collapseWall()

                // The search view only shows the filter name and switches to its back icon.
                // getDataFromApi is false because fetchNewSearchWallData below does the actual
                // fetch.
                seatedSearchView?.onSearched(event.filter.name, getDataFromApi = false)
                seatedSearchView?.changeIconToBack()
                searchResultVM.applyActivationFilters(event.filter)

                // Fetching the data and handing pin sheet should consider both
                // `pin sheet map` and `see all` as source
                fetchNewSearchWallData(isViewPortMove = true)
                isSourceSeeAll = false
                isSourceMapPinned = false
            }

            // Opens the favourites detail sheet with an empty restaurant list. Its callback
            // reapplies the activation filters and refetches home data around the current map
            // centre.
            ActivationFiltersViewModel.Event.OnInactiveMonthlyFavouritesSelected -> {
                openBottomSheet(
                    Top25DetailBottomSheet.newInstance(
                        restaurants = ArrayList(),
                        onUpdateCallback = {
                            updateAndApplyFilters()
                            homeWallVM.fetchNewData(getCurrentMapPosition(), false)
                        },
                        openingSource = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.mapDetail
                    ),
                    "top_25_detail_bottom_sheet"
                )
            }

            is ActivationFiltersViewModel.Event.OnInactiveMonthlySpecialsSelected -> {
                openBottomSheet(
                    MonthlySpecialBottomSheet.newInstance(
                        event.filter.getMonthlySpecialItem(),
                        onUpdateCallback = { activationType: ActivationType ->
                            when (activationType) {
                                // Both activation types reapply the filters. Every type, including
                                // ones not listed here, still triggers the home refetch below.
                                ActivationType.TOP_ACTIVATION -> updateAndApplyFilters()
                                ActivationType.LIST_ACTIVATION -> updateAndApplyFilters()
                                else -> {}
                            }

                            homeWallVM.fetchNewData(getCurrentMapPosition(), false)
                        },
                        openingSource = CommonEventConstants.MonthlySpecialsSheetSourceName.mapDetail
                    ),
                    "monthly_special_bottom_sheet"
                )
            }
        }
    }

    /**
     * Starts a card fetch that resets pagination and includes erroneous cards, then builds a
     * Compose widget that recomposes on every new card list state.
     */
    private fun setupCardLinkingPersistentWidget() {
        cardManagementViewModel.getCards(
            resetPagination = true,
            includeErroneousCards = true
        )
        val composeView = view?.findViewById<ComposeView>(R.id.composeViewCardLinking)
        composeView?.apply {
            setContent {
                val cardsState by cardManagementViewModel.cardsListResponseFlow.collectAsState()

                // True when at least one entry is a non-expired card. It is false when the data is
                // null or holds only expired or non-card items.
                val hasAnyCardLinked = cardsState.data?.any {
                    it is CardItemResponse && !it.isCardExpired()
                } ?: false

                // Counts non-expired cards for which isBILTLinkedCard is false, for example 3
                // valid cards with one BILT-linked gives 2. It is 0 when the data is null.
                val unlinkedCardCount = cardsState.data?.count {
                    it is CardItemResponse && !it.isCardExpired() && !it.isBILTLinkedCard()
                } ?: 0

                // The state is cast unchecked to Resource<ArrayList<*>>. rememberUpdatedState lets
                // the effect read the newest response without being restarted by it.
                @Suppress("UNCHECKED_CAST")
                val cardsResponse = rememberUpdatedState(cardsState as Resource<ArrayList<*>>)
                // Keyed on cardsState, so the persistent-widget action runs again each time a new
                // card state is emitted.
                LaunchedEffect(cardsState) {
                    SetupCardLinkingPersistentWidgetAction(
                        hasAnyCardLinked,
                        this@SearchFragment,
                        cardsResponse
                    ).invoke(this)
                }

                SeatedTheme {
                    SetupCardLinkingPersistentWidgetContent(
                        hasAnyCardLinked,
                        unlinkedCardCount,
                        this@SearchFragment
                    ).invoke()
                }
            }
        }
    }

    /**
     * The cast throws when the fragment is detached, because activity is then null. The link-card
     * CTA event is tagged with the map source.
     */
    fun showFidelCardLinking() {
        Fidel.start(activity as Activity)
        // send CTA event
        commonEventUtility.sendLinkCreditCardCTA(CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map)
    }

    /**
     * Hides the card widget only when it is visible, should not show and the search view is not
     * open (a missing search view counts as not open). It shows the widget only when it is gone,
     * should show and the card fetch succeeded.
     */
    fun handleCardsPersistentUI(shouldShow: Boolean, isAPISuccess: Boolean) {
        val visibleView = view?.findViewById<ComposeView>(R.id.composeViewCardLinking)
        if (visibleView != null) {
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
        // Counts as linked whenever the card response is a Success, whatever the list holds.
        val isAnyCardLinked =
            cardManagementViewModel.cardsListResponseFlow.value is Resource.Success
        val isActivated = isSearchSheetActive()

        // The selected-filter branch. It hides the in-sheet filter list on the search wall and
        // drives the card widget and top list from the filter's isActivated value, then returns
        // without looking at the sheet state.
        if (!activationToggle) {
            bottomSheetTopMonthlySpecials?.isVisible = !isActivated
            // With no selected filter this is true, so the card widget may show and the top list
            // hides. For example, choosing an inactive filter gives false, which hides the card
            // widget and slides the top list in.
            val alphaValue = activationFiltersViewModel.getSelectedFilter()?.isActivated ?: true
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

        // STATE_EXPANDED and STATE_SETTLING have no branch here. They only reach the header
        // adjustment below, and only the expanded state does so.
        when (bottomSheetState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // While dragging on the search wall, the list moves from inside the sheet back to
                // the top of the map.
                if (bottomSheetTopMonthlySpecials?.isVisible == true && isActivated) {
                    bottomSheetTopMonthlySpecials.gone()
                }
                if (topMonthlySpecials?.isVisible == false && isActivated) {
                    topMonthlySpecials.animateShowTranslateY(300L)
                }
            }

            // Collapsed means map mode. The in-sheet list is removed and the top list shows unless
            // the search view is open.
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

            // Half-expanded on the home wall shows the card widget and the in-sheet list and hides
            // the top list. On the search wall the lists are swapped.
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

        // The dummy header is only resized on the search wall or when the sheet is fully expanded.
        if (isActivated || bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            adjustDummyHeaderHeightForHomeOrSearchWall()
        }
    }

    /**
     * Only for the navigate_to_map route. repeatOnLifecycle reruns the block each time the view
     * reaches STARTED, so it waits again for the first non-loading promo state and shows the
     * bubble on Success, provided the view still exists.
     */
    private fun collapseIfNavigateToMap() {
        if (action == "navigate_to_map") {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle((Lifecycle.State.STARTED)) {
                    // filter with first suspends until a state that is not Loading arrives, then
                    // takes exactly one value.
                    when (viewModel.persistentPromoStateFlow.filter { it !is Resource.Loading<*> }
                        .first()) {
                        is Resource.Success<*> -> {
                            if (view != null) {
                                canShowPersistPromoBubble()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Does nothing on the search wall. Otherwise it makes the promo bubble visible, slides it up
     * and wires its open and close taps.
     */
    internal fun canShowPersistPromoBubble() {
        if (isSearchSheetActive()) {
            return
        }

        // The bubble starts one full view height below its place and moves to its laid-out
        // position over 800 ms. fillAfter keeps it at the end position.
        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.visibility = View.VISIBLE
        // Slides the bubble up from below the fragment's bottom edge
        val animate = TranslateAnimation(
            0f,
            0f,
            requireView().height.toFloat(),
            0F
        )
        animate.setDuration(800)
        animate.fillAfter = true
        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.startAnimation(animate)
        // Opens the promo details sheet with whatever promo data the state flow holds at the
        // moment of the tap.
        view?.findViewById<ConstraintLayout>(R.id.cvPersistPromoBubble)?.setOnClickListener {
            openBottomSheet(
                PersistPromosDetailsBottomSheet.getInstance(
                    viewModel.persistentPromoStateFlow.value.data
                ), "bonus_reward_bottom_sheet"
            )
        }
        // Closing records that the dine-in bubble was dismissed before animating it away.
        view?.findViewById<ImageView>(R.id.ivClosePersistPromo)?.setOnClickListener {
            PersistPromoUtility.hideBubbleForDineIn()
            canHidePersistPromoBubble()

        }
    }

    /**
     * Acts only when the bubble is visible. It is set to INVISIBLE rather than GONE, so the layout
     * does not shift, and slides down by one view height over 300 ms.
     */
    private fun canHidePersistPromoBubble() {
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

    /**
     * Order matters here. seatedSearchView, bottomSheet and the other views are looked up before
     * the setup calls that read them, and setupWallBottomSheet runs before initiateCityLogic and
     * initWallViews, which both write to wallBottomSheetBehavior. initDineInSetup resolves any
     * deep link only after the map request, the sheet and the home adapter exist.
     */
    override fun initViews(view: View) {
        bottomSheet = view.findViewById(R.id.bottom_sheet_search_result)
        with(view.findViewById<SeatedSearchView>(R.id.seatedSearchView)) {
            seatedSearchView = this
        }
        dotsLinearLayout = view.findViewById(R.id.dotLinearLayout)
        dummyHeader = view.findViewById(R.id.dummyHeader)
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

    /**
     * Only Explore acts. It opens the monthly favourites detail sheet with default arguments and
     * the map-detail source.
     */
    internal fun handleTop25FullModalEvent(event: Top25ModalEventType) {
        when (event) {
            is Top25ModalEventType.Close -> {

            }

            is Top25ModalEventType.Explore -> {
                openBottomSheet(
                    Top25DetailBottomSheet.newInstance(
                        openingSource = CommonEventConstants.MonthlyFavoritesDetailScreenSourceName.mapDetail
                    ), "top_25_detail_bottom_sheet"
                )
            }

            else -> {}
        }
    }

    /**
     * Shows the full-modal Compose view driven by top25FullModalViewModel.uiState. onActivateClick
     * raises it through updateModal(true) when the activation threshold is reached.
     */
    private fun setupTop25FullModal() {
        view?.findViewById<ComposeView>(R.id.composeViewModal)?.setContent {
            val state by top25FullModalViewModel.uiState.collectAsState()

            SeatedTheme {
               SetupTop25FullModalContent(rememberUpdatedState(state)).invoke()
            }
        }
    }

    /**
     * Builds the horizontal carousel. PagerSnapHelper snaps one card per fling, and when scrolling
     * settles the map highlight follows the card in view.
     */
    private fun setMapAdapter(view: View) {
        mapCarousalAdapter = MapCarousalCardRecyclerViewAdapter(arrayListOf(),
            MapOpenRestaurantReference(this),
            MapActivateClickReference(this), viewModel, false
        )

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
        // Only SCROLL_STATE_IDLE is handled, so the map is updated once per settled scroll rather
        // than on every frame.
        mapCarousalRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // The cast assumes a LinearLayoutManager. The result is -1 when no card is
                        // fully visible, and then nothing is updated.
                        val position =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        // Settling on the same index again is ignored. For example, snapping back
                        // to card 2 while the current position is already 2 changes nothing.
                        if (position != -1 && position != mapCarousalCurrentPosition && mapCarousalAdapter != null) {
                            mapCarousalCurrentPosition = position
                            // The fallback pin belonged to the previously selected restaurant.
                            replacementMarker?.remove()
                            replacementMarker = null
                            // Looks up the marker item for the new card index and asks the
                            // ViewModel to advance its carousel selection.
                            val adapterRestaurant =
                                viewModel.getRestaurantMarkerAtIndexFromMapCarousal(mapCarousalCurrentPosition)
                            adapterRestaurant?.let {
                                viewModel.getNextRestaurantForMapCarousal(
                                    mapCarousalCurrentPosition
                                )
                                // isMarkerClick is false, so the pin is only highlighted: no
                                // second-tap stepping and no new carousel fetch.
                                onMarkerClickOrCarousalScroll(
                                    adapterRestaurant, false
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while syncing, such as a failed cast, hides the carousel and
                        // clears its state.
                        hideMapCarousal()
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
    }

    private fun showMapCarousal() {
        // Plays the slide-up animation only when going from hidden to shown, and starts at the
        // first card. The visible flag is set in every case.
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
        // openMapCarousal passes false so the pin just tapped stays highlighted while the carousel
        // reloads.
        if (shouldUnselectLastClickedMarker) {
            unselectLastClickedMarkerItem()
        }
        mapCarousalRecyclerView?.run {
            if (isMapCarousalVisible) {
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_down)
                animation.duration = 150
                startAnimation(animation)
                // Empties the card list so stale restaurants are not shown when the carousel
                // reappears.
                mapCarousalAdapter?.updateList(arrayListOf<Any>())
                this.visibility = View.GONE
            }
            // Cleared even when the carousel was not visible, but only if its RecyclerView exists.
            isMapCarousalVisible = false
        }

        // Resets both this index and the ViewModel's carousel state, so the next show starts at
        // the first card.
        mapCarousalCurrentPosition = 0
        viewModel.clearMapCarousal()
    }

    /**
     * LinearSnapHelper makes the hero list stop with a card centred.
     */
    private fun initHeroWall(view: View) {
        recyclerViewHero = view.findViewById(R.id.recyclerViewHero)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewHero)

    }

    /**
     * Draws dots only when the hero list has more than one item. Old dots are removed first so
     * repeated calls don't pile up, and the first dot is then highlighted.
     */
    private fun addBottomDots() {
        val context = activity
        val arrayList = heroAdapter?.list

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

    private fun bottomDotsTransaction(pos: Int) {
        if (dotsLinearLayout == null) return
        val dotsCount = dotsLinearLayout!!.childCount
        if (dotsCount == 0)
            return// Early return if no dots are present

        // The modulo wraps positions past the last dot. For example, position 7 with 5 dots
        // highlights dot 2.
        val currentPage = pos % dotsCount

        for (i in 0 until dotsCount) {
            val imageView: ImageView? = dotsLinearLayout?.getChildAt(i) as? ImageView
            imageView?.setImageResource(R.drawable.empty_dot_4dp)
        }
        // After the empty-dot reset only this dot gets the larger filled drawable. The cast
        // assumes every child is an ImageView.
        val currentImageView = dotsLinearLayout?.getChildAt(currentPage) as ImageView
        currentImageView.setImageResource(R.drawable.fill_dot_6dp)
    }

    override fun setListeners(view: View) {
        setKeyboardSearchButtonListener()
        setWallListeners()
    }

    /**
     * Initialises the search view with this fragment as its listener, and only while the fragment
     * is attached to an activity.
     */
    private fun setUpSearchView() {
        activity?.let {
            seatedSearchView?.initView(this@SearchFragment)
        }
    }

    /**
     * A text query puts the screen on the search wall. Map-pin and see-all sources are cleared,
     * the popular-search event is sent only when the query came from a popular item, and the
     * widgets are then refreshed for the current sheet state.
     */
    override fun onSearched(text: String, popularItemPosition: Int?) {
        isSourceSeeAll = false
        isSourceMapPinned = false
        isSearchWall = true
        searchResultVM.isSearchTypeQueryString = true
        popularItemPosition?.let {
            commonEventUtility.sendPopularSearchTapEvent(
                text,
                Modality.dine_in.rawValue,
                it
            )
        }
        openSearchResultBottomSheet(text)
        updateActivationFiltersAndCardLinkingWidget(
            wallBottomSheetBehavior.state,
            activationToggleViewModel.isActivationToggleChecked()
        )
    }

    /**
     * Clearing the text only drops the stored query. It does not refetch.
     */
    override fun onSearchClear() {
        searchResultVM.searchQuery = null
    }

    /**
     * A restaurant picked from search suggestions marks the source as direct search, logs a
     * view-content event at position "1", and fetches the full business with the SEARCH_BAR source
     * while the progress bar shows.
     */
    override fun onRestaurantSearch(item: Restaurant) {
        isSourceDeepLink = false
        isSearchWall = false
        isSourceSeeAll = true
        commonEventUtility.logViewContentEvent(
            item,
            origin = RDPOrigin.directSearch,
            positionInResult = "1",
            clickLocation = UserEventConstants.CarouselClickLocationSource.searchWall
        )
        viewModel.fetchBusiness(
            source = ActivationSource.SEARCH_BAR,
            id = item.id.toString()
        )
        showProgressBar()

    }

    /**
     * A shareable list is applied as the single "myLists" filter and goes through the same
     * onFiltersSelected path as the other filters.
     */
    private fun onShareableListSearch(
        shareableList: ShareableListItem,
        source: FilterAppliedSource
    ) {
        onFiltersSelected(HashMap<String, Any>().apply {
            put("myLists", shareableList)
        })
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(source = source)
    }

    override fun onCuisineSearch(
        item: CuisineFilter,
        popularItemPosition: Int?,
        source: FilterAppliedSource
    ) {
        // The popular-search event fires only when the cuisine came from a popular item.
        popularItemPosition?.let { searchResultVM.firePopularSearchTapEvent(it) }
        onFiltersSelected(HashMap<String, Any>().apply {
            put("cuisine", arrayListOf(item))
        })
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(popularItemPosition, source)
    }

    /**
     * Rebuilds the analytics payload from the ViewModel's current filter map. Each entry is read
     * with as?, so a missing key or an unexpected type becomes null instead of throwing, and only
     * the first booking filter is reported.
     */
    private fun logFiltersAppliedEvent(
        popularItemPosition: Int? = null,
        source: FilterAppliedSource,
        restaurantCount: Int? = null
    ) {
        val cuisineList = searchResultVM.filters["cuisine"] as? List<CuisineFilter>
        val sortItem = searchResultVM.filters["sort"] as? SortFilter
        val neighbourhoodList = searchResultVM.filters["neighbourhood"] as? List<NeighborhoodFilter>
        val priceItem = searchResultVM.filters["price"] as? PriceFilter
        val moodList = searchResultVM.filters["mood"] as? List<MoodFilter>
        val bookingItem = (searchResultVM.filters["booking"] as? List<BookingFilter>)?.firstOrNull()
        val tagsList = searchResultVM.filters["tags"] as? List<String>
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

    private var isSpecialFiltersEventsRegistered = false

    /**
     * The guard makes the collector register once per fragment instance. It is handed the
     * fragment-level lifecycleScope rather than the view's, so it is not tied to the view's
     * lifecycle and is never registered twice.
     */
    private fun registerToFireSpecialFiltersEvents() {
        if (isSpecialFiltersEventsRegistered) return
        isSpecialFiltersEventsRegistered = true
        searchResultVM.specialFilterEventChannelFlow.collectLatest(lifecycleScope) {
            logFiltersAppliedEvent(
                source = FilterAppliedSource.map,
                restaurantCount = it
            )
        }
    }

    /**
     * Same path as the cuisine search, using the "mood" key.
     */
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

    /**
     * The hidden filter's name is also written into the search box, so the user sees what the
     * results are filtered by.
     */
    private fun onHiddenFilterSearch(item: HiddenFilter, source: FilterAppliedSource) {
        onFiltersSelected(HashMap<String, Any>().apply {
            put("hidden_filter_name", arrayListOf(item))
        })
        seatedSearchView?.binding?.editTextSearch?.setText(item.filterName)
        seatedSearchView?.changeIconToBack()
        logFiltersAppliedEvent(source = source)
    }

    /**
     * Trims the search box text, writes the trimmed text back, and runs it through the search view
     * as a normal query.
     */
    override fun onSeeAllResults() {
        isSearchWall = true
        seatedSearchView?.let { searchView ->
            val trimmedText = searchView.binding.editTextSearch.getTrimmedText()
            searchView.binding.editTextSearch.setText(SpannableStringBuilder(trimmedText))
            seatedSearchView?.onSearched(trimmedText)
        }
    }

    /**
     * Returns to the home wall. It drops activation filters without refetching through them,
     * resets every source flag, clears the query, and refreshes the filter badge and dummy header.
     */
    override fun openHomePage() {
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
     * Returns null when there is no search view.
     */
    fun closeSearch(clearText: Boolean = true) = seatedSearchView?.closeSearch(clearText)

    override fun setObservers(view: View) {

        with(searchResultVM) {

            // Collected on the view's lifecycleScope, so it stops when the view is destroyed.
            hideCarouselEvent.collectLatest(viewLifecycleOwner.lifecycleScope) {

                hideMapCarousal()
            }

            // When the rating toggle changes, the carousel is hidden and the markers from the
            // previous load are redrawn.
            isRatingToggleEnabled.observe(viewLifecycleOwner) { isToggleOn ->
                hideMapCarousal();
                resetMapMarkers();
            }


        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                RestaurantSharedFlowCollector(this@SearchFragment).collect()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                PersistentPromoStateCollector(this@SearchFragment).collect()
            }
        }

        // The progress bar hides on every emission, including Loading. On Success after a pin tap,
        // the carousel is filled with every restaurant in the visible bounds, sorted by distance
        // from the tapped marker, and then shown over the collapsed wall.
        searchResultVM.mapCarousalPinnedRestaurantObservable.observe(viewLifecycleOwner) { resource ->
            hideProgressBar()
            when (resource) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    if (isSourceMapPinned && viewModel.lastClickedMarkerItem != null) {
                        viewModel.lastClickedMarkerItem?.let {
                            val resList = getAllRestaurantsInViewPort()
                            val list = viewModel.sortRestaurantDistances(it, resList)
                            viewModel.resetSelectionIndexForCarousalMarkers()

                            mapCarousalAdapter?.updateList(list)
                            collapseWall()
                            showMapCarousal()
                        }
                    }

                    seatedSearchView?.changeIconToBack()




                }

                is Resource.Failure -> {
                    doOnError(resource.throwable as SeatedNetworkErrorModel)
                }

                else -> Unit
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeRestaurantSharedFlow()
            }
        }
        // This collector is not tied to STARTED, so it runs for the whole view lifecycleScope.
        // collectLatest cancels a pending index update when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            activationViewModel.activatedRestaurantIndexSharedFlow.collectLatest {
                RestaurantActivationHandler(this@SearchFragment).handle(it)
            }
        }
        // When a card gets linked, the card list is fetched again so the card widget and the
        // activation flow see the new card.
        CardLinkedUtility.getCardLinkedCallback(lifecycleScope) {
            cardManagementViewModel.getCards(true, true)
        }
    }

    /**
     * Marks the restaurant as TOP_ACTIVATION locally so adapters redraw it as activated. At the
     * threshold the whole UI is redrawn, otherwise only the affected rows and marker, and in both
     * cases the favourites list and filter are then refreshed for the city.
     */
    internal fun onActivationSuccess(state: RestaurantActivationState) {
        state.restaurant.userActivation =
            UserActivation(activationType = ActivationType.TOP_ACTIVATION)

        lifecycleScope.launch {
            if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
                updateMonthlyFavouritesFullUI(state)
            } else {
                updateActivationSourceUI(state.restaurant, state)
            }
            activationViewModel.updateMonthlyFavoritesList(PickerUtility.cityId)
            activationFiltersViewModel.updateMonthlyFavoriteFilter()
        }
    }

    /**
     * Maps the activation source to an analytics source. On the search wall with a LIST_ACTIVATION
     * filter, the event is sent with the filter id as suffix (id 42 gives "42") and the method
     * returns early. Sources without a branch, such as DEEPLINK and SEARCH_BAR, send nothing.
     */
    internal fun sendRestaurantActivationEvent(source: ActivationSource) {
        val event = when (source) {
            ActivationSource.HOME_WALL -> {
                CommonEventConstants.RestaurantActivationSources.homeWall
            }

            ActivationSource.SEARCH_WALL -> {
                if (activationFiltersViewModel.getSelectedFilter()?.type == ActivationType.LIST_ACTIVATION) {
                    val value = activationFiltersViewModel.getSelectedFilter()?.id.toString()
                    commonEventUtility.sendRestaurantActivationEvent(
                        CommonEventConstants.RestaurantActivationSources.monthlySpecialsMapListId,
                        ActivationType.TOP_ACTIVATION,
                        sourceSuffix = value
                    )
                    return
                } else {
                    CommonEventConstants.RestaurantActivationSources.searchWall
                }
            }

            ActivationSource.MAP_CAROUSAL -> {
                CommonEventConstants.RestaurantActivationSources.mapCarousal
            }

            ActivationSource.RECOMMENDATIONS -> CommonEventConstants.RestaurantActivationSources.homeWallCarousel


            else -> {
                return
            }
        }
        commonEventUtility.sendRestaurantActivationEvent(event, ActivationType.TOP_ACTIVATION, sourceSuffix = null)
    }

    internal fun persistentPromoValue(amount: Int?) {
        view?.findViewById<TextView>(R.id.textViewPromoValue)?.text =
            resources.getString(R.string.dollar_sign_with_value, amount)
    }

    /**
     * Centre of the visible map bounds, or null before the map is ready.
     */
    private fun getCurrentMapPosition(): LatLng? {
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        bounds?.let {
            return bounds.center
        }
        return null
    }

    /**
     * Keeps only the restaurants whose coordinates fall inside the visible bounds. The result is
     * empty while the map is null.
     */
    private fun getAllRestaurantsInViewPort(): List<Restaurant> {
        val list = viewModel.restaurantListHash.values.toList()
        val newList = list.filter { restaurant ->
            googleMap?.projection?.visibleRegion?.latLngBounds?.contains(
                LatLng(
                    restaurant.latitude,
                    restaurant.longitude
                )
            ) == true
        }
        return newList
    }

    /**
     * Priority order: a map pin wins, then the home wall (carousel or home wall when
     * isSourceSeeAll is null), then direct search when it is true, and otherwise the search wall.
     * The search wall is split by the selected activation filter type, so false with a
     * LIST_ACTIVATION filter gives monthlySpecialsMapList.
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
                if (activationFiltersViewModel.getSelectedFilter()?.type == ActivationType.TOP_ACTIVATION)
                    CommonEventConstants.RDPSourceName.monthlyFavoritesMapList
                else if (activationFiltersViewModel.getSelectedFilter()?.type == ActivationType.LIST_ACTIVATION)
                    CommonEventConstants.RDPSourceName.monthlySpecialsMapList
                else
                    CommonEventConstants.RDPSourceName.searchWall
        }
    }

    /**
     * Favourites get the current month and year in the "MM_yy" pattern, specials get the selected
     * filter id, and every other source gets no suffix.
     */
    internal fun getRdpOpeningSourceSuffix(source: CommonEventConstants.RDPSourceName): String? {
        return when (source){
            CommonEventConstants.RDPSourceName.monthlyFavoritesMapList -> SeatedDateTimeUtils.getCurrentFormattedDate("MM_yy")
            CommonEventConstants.RDPSourceName.monthlySpecialsMapList -> activationFiltersViewModel.getSelectedFilter()?.id?.toString()
            else -> null
        }
    }

    /**
     * Same decision tree as the opening source, but without the activation filter split.
     */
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

    /**
     * Besides loading home data, it hides the empty-result view and scrolls the wall back to the
     * top.
     */
    private fun backToHomeWall() {
        isSearched = false
        fetchNewHomeWallData(isViewPortMove = false)
        setHomeAdapter()
        bottomSheet?.findViewById<View>(R.id.viewEmptyView)?.visibility = View.GONE
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
    }

    /**
     * Reuses the map fragment if the child fragment manager already holds one, for example after
     * recreation. commitAllowingStateLoss keeps the add from throwing when state has already been
     * saved. The map arrives through onMapReady.
     */
    private fun initMap() {
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment()
            childFragmentManager.beginTransaction().replace(R.id.map, mapFragment)
                .commitAllowingStateLoss()
        }
        mapFragment.getMapAsync(this)
    }

    /**
     * Every non-null location update redraws the user pin.
     */
    private fun getCurrentLocation() {
        locationManager.liveLocation().observe(viewLifecycleOwner) {
            if (it != null) {
                setUserMarker()

                if (isDataFetchForLocationRequired) {
                    isDataFetchForLocationRequired = false
                }
            }
        }
    }

    /**
     * Location resolution starts only when GPS is enabled, so a disabled GPS does not trigger a
     * resolution prompt here.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            if (SeatedLocationServices.LocationPermissionHelper.isGPSEnabled(it)) {
                locationManager.startResolvingLocation(it, null, null)
            }
        }
    }

    /**
     * When the default content card is hidden, the top header is hidden while the home wall header
     * shows. hideHomeWallHeader reverses this.
     */
    fun showHomeWallHeader() {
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

    /**
     * Uses the last retrieved location and does nothing when there is none. The old pin is removed
     * first so only one user pin stays on the map.
     */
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

    /**
     * The snippet carries the marker type's name, which onMarkerClickOrCarousalScroll uses to
     * ignore taps on location pins. Address pins are anchored at their centre, and other pins at
     * three quarters of their height, so that point sits on the coordinate.
     */
    private fun getMarker(
        latitude: Double, longitude: Double, type: RestaurantsMarkerType,
        markerDrawable: Int = R.drawable.ic_current_location_pin
    ): MarkerOptions {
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

    /**
     * Regular categories open a sheet. A minReward or maxReward tag opens the reward range sheet,
     * and the name match opens one of five sheets; unknown names open nothing. Special categories
     * apply their filters immediately and register the special-filter analytics collector.
     */
    private fun onFilterCategoryClickTreatment(category: FilterCategory) {
        when (category) {
            is RegularFilterCategory -> {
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
                onFiltersSelected(searchResultVM.onSpecialFilterCategoryClick(category))
                registerToFireSpecialFiltersEvents()
            }
        }

    }

    /**
     * A non-hideable sheet never fully leaves the screen, and isFitToContents false enables the
     * half-expanded state. The 0.65 ratio is later overwritten by setHomeAdapter and
     * renderSearchWall. The peek height is applied to both the sheet and the companion view.
     */
    private fun setupWallBottomSheet() {
        bottomSheet?.let {
            wallBottomSheetBehavior = BottomSheetBehavior.from(it)
            wallBottomSheetBehavior.isHideable = false
            wallBottomSheetBehavior.isFitToContents = false
            collapseWall()
            hideMapCarousal()
            wallBottomSheetBehavior.halfExpandedRatio = 0.65f
            addSheetBehaviourToSearchSheet()
            setWallBottomSheetPeekHeight(resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height))
        }
    }

    /**
     * On the home wall the dummy header shows only when the default content card is hidden. On the
     * search wall it always shows. The sheet's header height is reset to WRAP_CONTENT before the
     * sheet collapses.
     */
    internal fun collapseWall() {
        if (!isSearchSheetActive()) {
            dummyHeader?.visibility =
                if (homeWallVM.shouldHideDefaultContentCard()) View.VISIBLE else View.GONE
        } else {
            dummyHeader?.visibility = View.VISIBLE
            canHidePersistPromoBubble()
        }

        bottomSheet?.findViewById<View>(R.id.header)?.apply {
            this.layoutParams = this.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        wallBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        canHidePersistPromoBubble()
    }

    /**
     * Every state change first refreshes the activation filters and card widget, then swaps
     * headers and hides the carousel for the state. isDragging remembers a drag so onSlide can
     * tell a drag-to-map from other collapses.
     */
    private fun addSheetBehaviourToSearchSheet() {
        wallBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            var isDragging = false
            override fun onStateChanged(bottomSheet: View, newState: Int) {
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
                // For this non-hideable sheet the offset runs from 0 at peek height to 1 fully
                // expanded. Anything below 1 unpins the search view unless it is open, and picks
                // the header for the current wall.
                if (slideOffset < 1f) {
                    if (seatedSearchView == null || seatedSearchView?.isOpen == false)
                        setSearchNonStickyView()

                    if (isSearchSheetActive()) {
                        showSearchWallHeader()
                        hideHomeWallHeader()
                    } else {
                        hideSearchWallHeader()
                        showHomeWallHeader()
                    }
                }

                // The promo bubble hides once a drag goes below 45 percent.
                if (slideOffset < 0.45) {
                    if (wallBottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                        canHidePersistPromoBubble()
                    }
                }

                // Reaching exactly 0 after a drag counts as the user returning to the map, so the
                // map-view event is sent once and the flag is reset.
                if (slideOffset == 0f && isDragging) {
                    fireMapViewEvent()
                    isDragging = false
                }
            }
        })
    }

    /**
     * The companion view is given the same height as the peek, so content laid out against it
     * lines up with the collapsed sheet.
     */
    private fun setWallBottomSheetPeekHeight(height: Int) {
        wallBottomSheetBehavior.peekHeight = height

        // Update companion view height
        val companionView = bottomSheetCompanion
        val layoutParams = companionView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = height

        companionView.layoutParams = layoutParams
    }

    /**
     * The position string is built from the map centre and reads "null" for both values before the
     * map is ready.
     */
    private fun fireMapViewEvent() {
        commonEventUtility.sendMapViewEvent(
            PickerUtility.getSelectedCityName(),
            mapRestaurantsFetched ?: 0,
            "lat: ${getCurrentMapPosition()?.latitude}, long: ${getCurrentMapPosition()?.longitude}",
            searchResultVM.getMapPinType(),
        )
    }

    private fun setSearchStickyView() = seatedSearchView?.makeItSticky()

    private fun setSearchNonStickyView() = seatedSearchView?.makeItNonSticky()

    /**
     * The fresh empty adapter is installed before the fetch so results land in it. The pinned
     * restaurant is cleared and isSearched is reset before the fetch, so isSearchSheetActive
     * already reports the home wall when results arrive.
     */
    private fun fetchNewHomeWallData(isViewPortMove: Boolean) {
        setHomeAdapter()
        searchResultVM.mapPinnedRestaurant = (null)
        isSearched = false
        homeWallVM.fetchNewData(getCurrentMapPosition(), isViewPortMove)
        showProgressBar()
        homeWallVM.mapFetchMore = false
        collapseWall()
        hideMapCarousal()
    }

    /**
     * isSearched is set before the header adjustment so it uses the search wall height.
     */
    private fun fetchNewSearchWallData(isViewPortMove: Boolean) {
        setSearchAdapter()
        isSearched = true
        adjustDummyHeaderHeightForHomeOrSearchWall()
        searchResultVM.fetchNewData(getCurrentMapPosition(), isViewPortMove)
        showProgressBar()
        collapseWall()
        hideMapCarousal()
    }

    /**
     * Each call installs a new empty home adapter, switches headers to the home wall, scrolls to
     * the top and sets the half-expanded ratio to 0.6.
     */
    private fun setHomeAdapter() {
        val restaurants = arrayListOf<Any>()
        wallAdapter =
            HomeWallRecyclerViewAdapter(
                restaurants,
                HomeOpenRestaurantReference(this),
                HomeActivateClickReference(this),
                isInsideDynamicCategory = false,
            )

        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.apply {
            this.adapter = wallAdapter
            layoutManager = NoPredictiveAnimationLayoutManager(context)
        }

        showHomeWallHeader()
        hideSearchWallHeader()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
        wallBottomSheetBehavior.halfExpandedRatio = 0.6f
    }

    /**
     * Infinite scroll for the home wall only. Once the list cannot scroll further down, each
     * scroll callback asks the ViewModel for more.
     */
    private fun initWallViews() {
        setHomeAdapter()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    if (!recyclerView.canScrollVertically(1) && !isSearchSheetActive()) {
                        homeWallVM.fetchMore()
                    }
                }
            },
        )
    }

    /**
     * Reapplies the selected activation filter by id. With no selection it reloads the monthly
     * specials list filters for the city.
     */
    private fun updateAndApplyFilters() {
        val selectedFilter = activationFiltersViewModel.getSelectedFilter()
        if(selectedFilter != null) {
            activationFiltersViewModel.fetchFilterAndApply(selectedFilter.id)
        } else {
            activationFiltersViewModel.fetchMonthlySpecialListsFilters(PickerUtility.getCityId())
        }
    }

    /**
     * The cast to ArrayList holds because Kotlin's filter builds an ArrayList. Favourites open the
     * detail sheet with the visible restaurants, and specials open their sheet, where both
     * activation types reapply the filters.
     */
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
                        activationFilter.getMonthlySpecialItem(), {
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

    /**
     * The field is copied to a local so the non-null branch can pass it as a Boolean. A non-null
     * source uses the generic callbacks and its own value, while null uses the search-specific
     * callbacks with false.
     */
    private fun setSearchAdapter() {
        val restaurants = arrayListOf<Any>()
        val sourceSeeAll = isSourceSeeAll
        when {
            sourceSeeAll != null ->
                wallAdapter =
                    SearchResultRecyclerViewAdapter(
                        restaurants,
                        OpenRestaurantCallback(this),
                        MoreClickCallback(this),
                        ActivateClickCallback(this),
                        sourceSeeAll,
                        isClickLocationMap,
                    )
            else ->
                wallAdapter =
                    SearchResultRecyclerViewAdapter(
                        restaurants,
                        SearchOpenRestaurantCallback(this),
                        SearchFragmentOnMoreClickReference(this),
                        SearchActivateClickCallback(this),
                        false,
                        isClickLocationMap,
                    )
        }

        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.adapter = wallAdapter
        hideHomeWallHeader()
        showSearchWallHeader()
        bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)?.scrollToPosition(0)
    }

    /**
     * Tapping either wall header toggles between collapsed and half-expanded. Collapsing from a
     * tap also hides the carousel and sends the map-view event.
     */
    private fun setWallListeners() {
        bottomSheet?.findViewById<Button>(R.id.buttonLearnMore)?.setOnSafeClickListener {
            (activity as SeatedBaseActivity).openRewardEducationBottomSheet(CommonEventConstants.RewardsEducationSource.homeWall)
        }

        bottomSheet?.findViewById<ConstraintLayout>(R.id.constraintLayoutWall)?.setOnSafeClickListener {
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
            // A brief fade to half opacity as tap feedback. It has no fillAfter, so the icon
            // returns to full opacity.
            it.startAnimation(AlphaAnimation(1f, 0.5f))
            openFilterDialogSheet(true, CommonEventConstants.FilterAppliedSource.map)
        }
    }

    /**
     * An open search view wins, then the search wall, then the home wall. Either wall counts as
     * map when the sheet is collapsed.
     */
    private fun sendFilterIconTapEvent() {
        commonEventUtility.sendFilterIconTapEvent(when {
            seatedSearchView?.isOpen == true -> {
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
            // Only the keyboard's search action is handled and consumed. The text is trimmed,
            // written back and run as a query. Other actions return false so the default handling
            // continues.
            searchView.binding.editTextSearch.setOnEditorActionListener { view, i, event ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    val searchString = searchView.binding.editTextSearch.getTrimmedText()
                    searchView.binding.editTextSearch.text = SpannableStringBuilder(searchString)

                    this@SearchFragment.seatedSearchView?.onSearched(searchString)
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    /**
     * Null when there is no search view, which is why callers compare it with "!= true" or "==
     * false".
     */
    fun isSearchOpen() = seatedSearchView?.isOpen

    fun isSearchSheetActive(): Boolean {
        return isSearched
    }

    /**
     * Restores the last selected pin to its unselected icon at zIndex 2. Errors are ignored, and
     * the finally block clears lastClickedMarkerItem on every path so the next tap starts fresh.
     */
    private fun unselectLastClickedMarkerItem() {
        val clusterManager = clusterManager ?: return
        try {
            if (viewModel.lastClickedMarkerItem != null) {
                val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(
                    viewModel.lastClickedMarkerItem!!
                )

                // isClusterItem is true when the marker is not among the renderer's getMarkers()
                // set, and it selects the icon variant.
                val isClusterItem =
                    (clusterManager.renderer as SeatedMarkerClusterRenderer)
                        .getMarkers().contains(marker).not()

                marker?.zIndex = 2f

                context?.let { ctx ->
                    viewModel.lastClickedMarkerItem?.getRestaurants()?.let { restaurants ->
                        marker?.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                SeatedMapIcon.getMarkerBitmap(
                                    ctx, restaurants, false,
                                    isClusterItem, markerText = viewModel.lastClickedMarkerItem?.marketText
                                        ?: ""
                                )
                            )
                        )
                    }
                }

            }
        } catch (e: Exception) {

        } finally {
            viewModel.lastClickedMarkerItem = null
        }

    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // The view can be gone by the time the async map arrives, and then nothing is set up.
        if (view == null) return

        // Starts centred on the selected city at zoom 12 before any results arrive.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    cityViewModel.getCityLat(),
                    cityViewModel.getCityLong()
                ), 12f
            )
        )
        this.googleMap = googleMap
        googleMap.setMapStyle(
            context?.let { MapStyleOptions.loadRawResourceStyle(it, R.raw.theme) }
        )

        // Pins are drawn through a ClusterManager with a custom renderer. refreshMap and
        // updateSingleMarker later add and replace items through it.
        val clusterManager =
            ClusterManager<MarkerItem>(
                context,
                googleMap
            )
        this.clusterManager = clusterManager
        seatedRenderer = SeatedMarkerClusterRenderer(
            context = requireContext(),
            map = googleMap,
            clusterManager = clusterManager
        )
        clusterManager.renderer = seatedRenderer


        getCurrentLocation()

        // A tap on empty map deselects the pin, collapses the wall and hides the carousel. On the
        // home wall it also sends the map-view event and closes the search view without clearing
        // its text.
        googleMap.setOnMapClickListener {
            if (viewModel.lastClickedMarkerItem != null) {
                unselectLastClickedMarkerItem()
            }
            collapseWall()
            hideMapCarousal()
            if (!isSearchSheetActive()) {
                fireMapViewEvent()
                closeSearch(false)
            }
        }

        // Returning true marks the tap as handled, so the map's default marker behaviour does not
        // run. onMarkerClickOrCarousalScroll always returns true.
        clusterManager.renderer.setOnClusterItemClickListener {
            return@setOnClusterItemClickListener onMarkerClickOrCarousalScroll(it)
        }


        // Refetches for the new viewport only after a gesture has set mapDragging.
        googleMap.setOnCameraIdleListener {
            if (mapDragging) {
                fetchMapData(shouldUpdateMapCamera = true, shouldAnimateSearchWall = false)
            }
        }

        // Only user gestures count, not programmatic camera animations. They hide the carousel,
        // collapse the wall and start the search progress animation.
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mapDragging = true
                hideMapCarousal()
                collapseWall()
                startMapPinsSearchAnimation()
            }
        }

        // Observers are attached on a post to the search view, after its pending layout, and
        // skipped if the fragment's view is gone by then.
        seatedSearchView?.post {
            if (view != null) setMapPinObservers()
        }



    }

    private fun setMapPinObservers() {
        // Home Data Observer
        homeWallVM.mapRestaurantList.observe(viewLifecycleOwner) { restaurants ->
            val resource = restaurants
            when (resource) {
                is Resource.Failure -> {
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                }
                is Resource.Success -> {
                    // The Success payload is a pair: the restaurant list and whether the camera
                    // should fit the results.
                    val restaurantsData = resource.data.first as ArrayList<Restaurant>

                    // Stored before the pins are drawn, so viewport queries and the carousel see
                    // the new list.
                    viewModel.setRestaurantList(restaurantsData)

                    // The fetch-more path redraws without moving the camera. The full path may fit
                    // the camera first.
                    if (homeWallVM.mapFetchMore) {
                        onMoreHomeMapSearchResultReceived(restaurantsData)
                    } else {
                        onHomeMapSearchResultReceived(restaurantsData, resource.data.second)
                    }
                    mapRestaurantsFetched = restaurantsData.size
                }
                else -> {}
            }
            hideProgressBar()
            completeMapPinsSearchAnimation()
        }

        // Search Wall Data Observer
        searchResultVM.mapRestaurantList.observe(viewLifecycleOwner) { restaurants ->
            val resource = restaurants
            when (resource) {
                is Resource.Failure -> {
                    doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                }
                is Resource.Loading -> {
                    // Do Nothing
                }
                is Resource.Success -> {
                    val restaurantsData = resource.data.first as ArrayList<Restaurant>
                    viewModel.setRestaurantList(restaurantsData)
                    // Fetch-more results redraw the pins and then rebuild the wall.
                    // mapRestaurantsFetched is updated only on the full-result path.
                    if (searchResultVM.mapFetchMore) {
                        onMoreSearchMapSearchResultReceived(restaurantsData) {
                            renderSearchWall()
                        }
                    } else {
                        mapRestaurantsFetched = restaurantsData.size
                        onSearchMapSearchResultReceived(
                            restaurantsData,
                            resource.data.second
                        ) {
                            // The wall is rebuilt only once the pins are drawn, and after the
                            // camera fit has finished when there is one, because it lists the
                            // restaurants inside the visible bounds. It is skipped after a pin
                            // tap.
                            if (isClickLocationMap.not()) renderSearchWall() // This method called when restaurant are plotted on map
                        }
                    }
                }
            }
            completeMapPinsSearchAnimation()
            hideProgressBar()
        }

    }

    /**
     * The wall always mirrors the visible viewport rather than the raw result. Callers run it
     * after the map has its final camera position.
     */
    internal fun renderSearchWall() {
       val updatedList = getAllRestaurantsInViewPort()

        val list = arrayListOf<Any>()

        // An empty viewport shows a single empty-state row whose footer type the ViewModel
        // chooses.
        if (updatedList.isEmpty()) {
            list.add(ItemSearchEmpty(searchResultVM.getExpectedFooterType(updatedList)))
        } else {
            // With an activation filter selected, a header row for it goes above the restaurants.
            activationFiltersViewModel.getSelectedFilter()?.let {
                list.add(ItemSearchHeader(it))
            }
            list.addAll(updatedList)
        }
        wallAdapter.updateList(list)

        // The half-expanded height is derived from the list just shown.
        wallBottomSheetBehavior.halfExpandedRatio =
            SeatedUtils.setWallBottomSheetHalfExpandedRatio(updatedList)


        if (searchResultVM.getShouldAnimateSearchWall() == true) {
            halfExpendWall()
        }

    }

    /**
     * Handles both a real pin tap and a carousel settle (isMarkerClick false), and always returns
     * true. Missing markers and CurrentLocation or Address pins are ignored, but mapDragging is
     * reset before those checks.
     */
    internal fun onMarkerClickOrCarousalScroll(
        markerItem: MarkerItem,
        isMarkerClick: Boolean = true
    ): Boolean {
        val clusterManager = clusterManager ?: return true
        val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(markerItem)

        mapDragging = false

        if (marker == null) return true
        if ("CurrentLocation" == marker.snippet) return true
        if ("Address" == marker.snippet) return true

        context?.let { context ->

            // about the marker - “isMarkerClick” requires check whether the marker is clicked for 2nd time or not.
            if (isMapCarousalVisible && markerItem == viewModel.lastClickedMarkerItem && isMarkerClick) {
                // A second tap on the selected pin while the carousel shows steps through that
                // pin's restaurants. For example, current position 2 plus a next step of 1 scrolls
                // to card 3. A single-restaurant pin instead closes the carousel.
                if (markerItem.getRestaurants().size > 1) {

                    runCatching {
                        val nextPos = markerItem.getNextPositionInMapCarousal()
                        mapCarousalRecyclerView?.smoothScrollToPosition((mapCarousalCurrentPosition + nextPos))
                    }

                    commonEventUtility.sendMapPinTapEvent(
                        markerItem.getRestaurants(),
                        markerItem.selectedIndex,
                        searchResultVM.getMapPinType(),
                        (MonthlyFavoritesUtility.activationMetrics.value as MonthlyFavouritesMetricsResponse)
                            .numberOfActivatedBusinesses
                    )
                } else {
                    hideMapCarousal()
                }


            } else {
                // unselect the last clicked marker item
                unselectLastClickedMarkerItem()

                // Select current marker item
                marker.zIndex = 4f

                // zIndex 4 puts the selected pin above the pins restored at 2. The enlarged icon
                // is drawn at half scale and then animated up.
                var error: Exception? = null
                try {
                    marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            SeatedMapIcon.getMarkerBitmap(
                                context,
                                markerItem.getRestaurants(),
                                true,
                                true, true,
                                scaleX = 0.5f,
                                scaleY = 0.5f,
                                selectedIndex = markerItem.selectedIndex,
                                markerText = markerItem.marketText
                            )
                        )
                    )

                    animateMarker(markerItem, marker, context)

                } catch (e: Exception) {
                    error = e
                }

                // If drawing the selected icon failed, a replacement pin with the default icon
                // (icon null) is placed at the restaurant's position and animated instead.
                if (error != null) {
                    SeatedLogger.i("Marker-issue:$error")
                    // add a replacement marker at the restaurant's position
                    replacementMarker = googleMap?.addMarker(
                        MarkerOptions()
                            .position(
                                LatLng(
                                    markerItem.getRestaurant().latitude,
                                    markerItem.getRestaurant().longitude
                                )
                            )
                            .icon(null)
                    )
                    replacementMarker?.zIndex = 4f

                    replacementMarker?.let {
                        try {
                            animateMarker(markerItem, it, context)
                        } catch (_: Exception) {
                        }
                    }
                }

                // Recorded before the carousel opens, so the next tap can be recognised as a
                // second tap and unselectLastClickedMarkerItem knows what to restore.
                viewModel.lastClickedMarkerItem = markerItem

                // Marker Click
                if (marker.snippet == "Restaurant" && isMarkerClick) {
                    // Only real taps on restaurant pins open the carousel. The carousel is then
                    // filled from the pinned-restaurant observer.
                    val restaurant = markerItem.getRestaurant(markerItem.selectedIndex)
                    isClickLocationMap = true
                    openMapCarousal(restaurant)
                    seatedSearchView?.changeIconToBack()

                    commonEventUtility.sendMapPinTapEvent(
                        markerItem.getRestaurants(),
                        markerItem.selectedIndex,
                        searchResultVM.getMapPinType(),
                        (MonthlyFavoritesUtility.activationMetrics.value as MonthlyFavouritesMetricsResponse)
                            .numberOfActivatedBusinesses
                    )
                }
            }

        }

        return true
    }

    private fun animateMarker(
        markerItem: MarkerItem,
        marker: Marker,
        context: Context,
    ) {
        // Scales the selected icon from 0.5 up to 1.2 and settles at 1.0 over 300 ms, with
        // deceleration, for a pop effect. Each frame redraws the bitmap, and draw errors are
        // ignored.
        val animator = ValueAnimator.ofFloat(0.5f, 1.2f, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        animator.start()

        animator.addUpdateListener { valueAnimator ->
            try {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        SeatedMapIcon.getMarkerBitmap(
                            context = context,
                            restaurantList = markerItem.getRestaurants(),
                            selectedIndex = markerItem.selectedIndex,
                            isSelected = true,
                            showName = true,
                            shouldAnimate = true,
                            scaleX = valueAnimator.animatedValue as Float,
                            scaleY = valueAnimator.animatedValue as Float,
                            markerText = markerItem.marketText
                        )
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Clears all cluster items and the location pins, then re-adds the user pin. Callers that also
     * call googleMap.clear() would otherwise lose it.
     */
    private fun clearMapAndUpdateCurrentLocation() {
        clusterManager?.clearItems()
        addressLocationMarker?.remove()
        currentLocationMarker?.remove()
        SeatedLocationServices.lastRetrievedLocation()?.let {
            currentLocationMarkerOption = getMarker(it.latitude, it.longitude, RestaurantsMarkerType.CurrentLocation)
            currentLocationMarker = currentLocationMarkerOption?.let { options -> googleMap?.addMarker(options) }
        }
    }

    /**
     * The activated-only parameter goes to both ViewModels first. With an activation filter
     * selected nothing is refetched here. Otherwise the active wall or the map data is reloaded
     * around the current centre.
     */
    private fun onActivationToggleChange(isActivatedChecked: Boolean) {
        homeWallVM.setActivatedOnlyParam(isActivatedChecked)
        searchResultVM.setActivatedOnlyParam(isActivatedChecked)
        if (activationFiltersViewModel.getSelectedFilter() != null) return
        showProgressBar()
        if (isSearchSheetActive()) {
            fetchNewSearchWallData(isViewPortMove = true)
        } else {
            fetchMapData(
                shouldUpdateMapCamera = true,
                shouldAnimateSearchWall = false,
            )
        }
    }

    /**
     * Does nothing unless the fragment is attached and the map is ready. Marker items are built on
     * Dispatchers.Default and the map is touched back on Main. With shouldUpdateMapCamera the pins
     * are drawn after the camera fits them, otherwise the map is cleared and redrawn immediately.
     */
    private fun onSearchMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        shouldUpdateMapCamera: Boolean,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        if (!isAdded || activity == null || googleMap == null) return

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Building marker items can be heavy, so it runs on Dispatchers.Default and only the
            // map work returns to Main.
            val markerItems = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            viewModel.setAvailableRestaurantMarkers(markerItems)
            if (shouldUpdateMapCamera) {
                mapAnimateToBounds(markerItems, afterMapPinsArePopulated)
            } else {
                googleMap?.clear()
                refreshMap(markerItems)
                afterMapPinsArePopulated()
            }
        }
    }

    /**
     * Same flow as the search result handler, but with no follow-up once the pins are placed.
     */
    private fun onHomeMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        shouldUpdateMapCamera: Boolean,
    ) {
        if (!isAdded || activity == null || googleMap == null) return

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val markerItems = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            viewModel.setAvailableRestaurantMarkers(markerItems)
            if (shouldUpdateMapCamera) {
                mapAnimateToBounds(markerItems) {}
            } else {
                googleMap?.clear()
                refreshMap(markerItems)
            }
        }
    }

    /**
     * Fits the camera to every marker with 15 px padding over one second and draws the pins only
     * when the animation finishes. If it is cancelled, for example by a gesture, neither the pins
     * nor the callback run. An empty list skips the camera and draws at once.
     */
    fun mapAnimateToBounds(
        markers: List<MarkerItem>,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        if (markers.isNotEmpty()) {
            val builder = LatLngBounds.builder()
            for (item in markers) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    15
                ),
                1000,
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        googleMap?.clear()
                        refreshMap(markers)
                        afterMapPinsArePopulated()
                    }

                    override fun onCancel() {
                    }
                }
            )
        } else {
            googleMap?.clear()
            refreshMap(markers)
            afterMapPinsArePopulated()
        }
    }

    /**
     * Redraws the cluster layer from scratch. The user pin is re-added even when there is no
     * ClusterManager yet, and cluster() makes the renderer show the new items.
     */
    fun refreshMap(markers: List<MarkerItem>) {
        clearMapAndUpdateCurrentLocation()
        val clusterManager = clusterManager ?: return
        clusterManager.addItems(markers)
        (clusterManager.renderer as SeatedMarkerClusterRenderer).clearClusterItems()
        clusterManager.cluster()
    }

    private fun updateSingleMarker(
        updatedRestaurant: Restaurant,
        isSelected: Boolean = false
    ): MarkerItem? {
        // Updates the single cluster item that holds the restaurant, without reloading the map.
        // The scan stops at the first item containing the id. It returns null when there is no
        // ClusterManager or no item matches.
        val clusterManager = clusterManager ?: return null
        // Get all cluster items
        val allItems = clusterManager.algorithm.items.toMutableList()

        // Find the item that holds the updated restaurant
        var clusterItemPosition = -1
        var clusterItemDineIn: MarkerItem? = null

        for (i in allItems.indices) {
            val currentClusterItem = allItems[i]
            val hasDineInRestaurant = currentClusterItem.getRestaurants().any {
                it.id == updatedRestaurant.id
            }

            if (hasDineInRestaurant) {
                clusterItemPosition = i
                clusterItemDineIn = currentClusterItem
                break
            }
        }

        // Replace only that item
        if (clusterItemPosition != -1 && clusterItemDineIn != null) {
            // Only the matching restaurant is swapped. The others in the same item keep their
            // current objects.
            val updatedRestaurantList = clusterItemDineIn.getRestaurants().map { restaurant ->
                if (restaurant.id == updatedRestaurant.id) updatedRestaurant else restaurant
            }

            val updatedClusterItem =
                MarkerItem(
                    lat = clusterItemDineIn.position.latitude,
                    lng = clusterItemDineIn.position.longitude,
                    restaurantList = updatedRestaurantList,
                    title = clusterItemDineIn.title ?: "",
                    snippet = clusterItemDineIn.snippet ?: "",
                    reward = updatedRestaurant.reward,
                    anchorX = clusterItemDineIn.anchorX,
                    anchorY = clusterItemDineIn.anchorY,
                    marketText = searchResultVM.getMarkerText(
                        updatedRestaurant,
                        updatedRestaurant.reward,
                    )
                )
            // The selected index carries over so a pin that was showing its second restaurant
            // still shows it.
            updatedClusterItem.selectedIndex = clusterItemDineIn.selectedIndex
            // Remove old item and add new one
            clusterManager.removeItem(clusterItemDineIn)
            // ClusterManager items are replaced by removing and adding, and cluster() is then
            // needed for the change to be drawn.
            clusterManager.addItem(updatedClusterItem)

            // Re-cluster so the change shows on the map
            clusterManager.cluster()

            viewModel.updateRestaurantMarker(updatedClusterItem)
            if (isSelected) {
                lifecycleScope.launch {
                    // The renderer creates the new marker asynchronously, so the pop animation
                    // waits 500 ms and is skipped if the marker or context is still missing.
                    delay(500L)
                    val marker = (clusterManager.renderer as SeatedMarkerClusterRenderer).getMarker(updatedClusterItem)
                    val fragmentContext = context
                    if (marker != null && fragmentContext != null) {
                        animateMarker(updatedClusterItem, marker, fragmentContext)
                    }
                }
            }
            return updatedClusterItem
        } else {
            return null
        }
    }

    private fun onMoreSearchMapSearchResultReceived(
        restaurants: ArrayList<Restaurant>,
        afterMapPinsArePopulated: () -> Unit,
    ) {
        // An empty page of more results is ignored, so the pins already on the map stay.
        if (restaurants.isNotEmpty() && isAdded && activity != null && googleMap != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                val markers = withContext(Dispatchers.Default) {
                    renderWallMap(restaurants)
                }
                refreshMap(markers)
                viewModel.setAvailableRestaurantMarkers(markers)
                afterMapPinsArePopulated()
            }
        }
    }

    private fun onMoreHomeMapSearchResultReceived(restaurants: ArrayList<Restaurant>) {
        if (!isAdded || activity == null || googleMap == null) return

        viewLifecycleOwner.lifecycleScope.launch {
            val markers = withContext(Dispatchers.Default) {
                renderWallMap(restaurants)
            }
            refreshMap(markers)
            viewModel.setAvailableRestaurantMarkers(markers)
        }
    }

    /**
     * Callers run this on Dispatchers.Default, so the ViewModel's renderWallMap runs off the main
     * thread.
     */
    fun renderWallMap(restaurants: ArrayList<Restaurant>): List<MarkerItem> {
        return viewModel.renderWallMap(restaurants, searchResultVM)
    }

    /**
     * Restaurants that are not dine-in are fetched from the server first, with their index and
     * activation source. Dine-in restaurants open their page directly, with the opening source and
     * suffix taken from the current flags, and activation from that page is routed to
     * onActivationSuccess with the same index and source.
     */
    fun openRestaurant(
        index: Int,
        sourceForActivation: ActivationSource,
        restaurant: Restaurant,
        isInsideDynamicCategory: Boolean,
        cardPosition: Int = 0,
        carouselPosition: Int? = null,
        isSourceFromMapCarousel: Boolean = false,
    ) {
        getActivity()?.let {
            this.isInsideDynamicCategory = isInsideDynamicCategory
            if (shouldGetRestaurantFromServer(restaurant)) {
                showProgressBar()
                viewModel.fetchBusiness(index, sourceForActivation, restaurant.id.toString())
            } else {
                val rdpOpeningSource = getRdpOpeningSource()
                val rdpOpeningSourceSuffix = getRdpOpeningSourceSuffix(rdpOpeningSource)
                (it as SeatedBaseActivity).openRDP(
                    restaurant = restaurant,
                    rdpSourceOpening = rdpOpeningSource,
                    rdpSourceSuffix = rdpOpeningSourceSuffix,
                    carouselProperties = CarouselProperties(
                        carouselPosition = carouselPosition,
                        carouselName = category,
                        cardPositionInCarousel = cardPosition,
                    ).isCarouselNotNullable(this.isInsideDynamicCategory),
                    onActivateCallback = {
                        onActivationSuccess(
                            RestaurantActivationState(
                                restaurant = restaurant,
                                position = index,
                                activationSource = sourceForActivation
                            )
                        )
                    }
                )
                if (isSourceFromMapCarousel) {
                    commonEventUtility.logViewContentEvent(
                        restaurant,
                        RDPOrigin.map,
                        carouselPosition.toString(),
                        null,
                        UserEventConstants.CarouselClickLocationSource.map
                    )
                }
            }
        }
    }

    private fun shouldGetRestaurantFromServer(restaurant: Restaurant) = !restaurant.isDineIn

    /**
     * Opening the filters sheet counts as going to the search wall (isSourceSeeAll false) and
     * clears the pin-tap state.
     */
    override fun openFilterDialogSheet(
            shouldFireFilterIconTapEvent: Boolean,
            source: FilterAppliedSource
    ) {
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

    /**
     * Scrolling the home page puts the sheet back in map mode and closes the carousel.
     */
    override fun scrollHomePage() {
        collapseWall()
        hideMapCarousal()
    }

    /**
     * A query search clears any pinned restaurant, stores the query and fetches the search wall
     * around the current viewport, then hides the keyboard and refreshes the filter badge.
     */
    private fun openSearchResultBottomSheet(searchQuery: String? = null) {
        searchResultVM.mapPinnedRestaurant = (null)
        searchResultVM.searchQuery = searchQuery
        searchResultVM.updateUserSelectedLocation(false)
        fetchNewSearchWallData(true)
        hideKeyboard()
        updateMapFiltersUI()
    }

    /**
     * Marks the pin as the source and asks for the pinned-restaurant data. The carousel is filled
     * later by the pinned-restaurant observer, and the tapped pin stays highlighted.
     */
    private fun openMapCarousal(mapPinnedRestaurant: Restaurant?) {
        isSourceMapPinned = true
        searchResultVM.mapPinnedRestaurant = (mapPinnedRestaurant)
        searchResultVM.fetchSelectedPined()
        showProgressBar()
        collapseWall()
        hideMapCarousal(shouldUnselectLastClickedMarker = false)
        hideProgressBar()
        hideKeyboard()
    }

    /**
     * The filters are persisted to AppliedFiltersState before the ViewModel receives them. The
     * search wall is then refetched and an open search view is closed.
     */
    override fun onFiltersSelected(filters: Map<String, Any>) {
        appliedFiltersPersistState.setFilterApplied(filters)
        searchResultVM.setFilter(filters, true)
        seatedSearchView?.changeIconToBack()
        updateMapFiltersUI()
        fetchNewSearchWallData(true)
        if (seatedSearchView != null && seatedSearchView!!.isOpen) {
            closeSearch()
        }
    }

    /**
     * The badge is hidden at 0 and otherwise shows the count, for example 3 filters shows "3".
     */
    private fun updateMapFiltersUI() {
        val totalFiltersApplied: Int = searchResultVM.totalFiltersApplied()
        appliedFiltersCount?.visibility = if (totalFiltersApplied > 0) View.VISIBLE else View.GONE
        appliedFiltersCount?.text = totalFiltersApplied.toString() + ""
    }

    /**
     * The promo is fetched only when PersistPromoUtility.showBubbleForDineIn() is true. Locations
     * and the filter badge are set up before any deep link is resolved.
     */
    private fun initDineInSetup() {
        isAppRefreshed = true
        if (PersistPromoUtility.showBubbleForDineIn()) {
            viewModel.getPersistentPromoForDineIn()
        }
        seatedSearchView?.doOnDineInSelected()
        searchResultVM.updateUserSelectedLocation()
        homeWallVM.updateUserSelectedLocation()
        updateMapFiltersUI()
        resolveDeeplinkWithFilters()
    }

    private fun fetchDataForActiveSheet(shouldUpdateMapCamera: Boolean) {
        // Removes every observer this view owner has on isViewPortUpdated first, so repeated calls
        // never stack.
        viewModel.isViewPortUpdated.removeObservers(viewLifecycleOwner)
        // LiveData delivers the latest value to a new observer, so a true already posted by
        // updateMapViewPort triggers the fetch for whichever wall is active.
        viewModel.isViewPortUpdated.observe(viewLifecycleOwner) { isViewPortUpdated: Boolean? ->
            if (isViewPortUpdated == true) {
                if (isSearchSheetActive()) {
                    fetchNewSearchWallData(shouldUpdateMapCamera)
                } else {
                    fetchNewHomeWallData(shouldUpdateMapCamera)
                }
            }
            // Removes itself after the first delivery, true or not, so each call acts at most
            // once.
            viewModel.isViewPortUpdated.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * resId stays null when the business id parameter is missing and is passed to fetchBusiness as
     * is. action is cleared so the link is not handled again.
     */
    private fun resolveBusinessDeepLinkAndMoveToRDP() {
        var resId: String? = null
        if (this.value?.containsKey("navigate_to_business_id") == true) {
            resId = this.value?.get("navigate_to_business_id")
        }
        viewModel.fetchBusiness(null, ActivationSource.DEEPLINK, resId)
        action = null
        isSourceDeepLink = true
        value?.let {
            it["RDPOpeningSource"]?.let { value ->
                when (value) {
                    "review" -> {
                        isSourceReview = true
                    }
                }
            }
        }
    }

    /**
     * Runs the search progress bar to 75 over one second and records each value, so the completion
     * animation continues from where this one stopped.
     */
    private fun startMapPinsSearchAnimation() {
        mapResultsProgressBar?.let { progressBar ->
            progressBar.visibility = View.VISIBLE
            ValueAnimator.ofInt(0, 75).apply {
                duration = 1000
                start()

                this.addUpdateListener {
                    val value = this.animatedValue.toString().toInt()
                    updateProgress = value
                    progressBar.progress = value
                }
            }
        }
    }

    private fun completeMapPinsSearchAnimation() {
        // Finishes from the recorded value to 100 in 300 ms, then resets the bar to 0 and hides
        // it.
        mapResultsProgressBar?.let { progressBar ->
            ValueAnimator.ofInt(updateProgress, 100).apply {
                duration = 300
                start()
                this.addUpdateListener {
                    progressBar.progress = it.animatedValue.toString().toInt()
                }
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        progressBar.progress = 0
                        progressBar.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * Applies the deep-link route. Business links open the restaurant page, filter links apply
     * filters, and any other or missing route just loads data for the active sheet.
     */
    private fun resolveDeeplinkWithFilters() {
        when (action) {
            "navigate_to_business_id" -> {
                this.resolveBusinessDeepLinkAndMoveToRDP()
                fetchDataForActiveSheet(true)
            }

            "navigate_to_dinein_filter_id" -> {
                // Each present parameter is applied separately in the order cuisine, mood, price,
                // hidden filter, and each goes through onFiltersSelected, so several parameters
                // mean several fetches.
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

                action = null
            }

            "navigate_to_shareable_list_filter" -> {
                // A missing id or name returns early and leaves action set. A non-integer id skips
                // the filter.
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
                // The id must parse as a Long, otherwise nothing happens. The widgets are
                // refreshed as if collapsed before the filter is fetched and applied.
                val id = (value?.get("activation_filter_id") ?: return).toLongOrNull() ?: return
                updateActivationFiltersAndCardLinkingWidget(
                    BottomSheetBehavior.STATE_COLLAPSED,
                    activationToggle = false
                )
                activationFiltersViewModel.fetchFilterAndApply(id)
            }

            "navigate_to_top_activation_filter" -> {
                // The top activation route applies a filter without any id from the link.
                activationFiltersViewModel.fetchFilterAndApply(-1L)
            }

            else -> fetchDataForActiveSheet(shouldUpdateMapCamera = isAppRefreshed)
        }
    }

    /**
     * Moves the camera to the city at zoom 12 and posts isViewPortUpdated, which the one-shot
     * observer in fetchDataForActiveSheet waits for.
     */
    private fun updateMapViewPort() {
        val latLng = LatLng(cityViewModel.getCityLat(), cityViewModel.getCityLong())
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
        viewModel.isViewPortUpdated.postValue(true)
    }

    /**
     * Saves the hero list's scroll state and the ids of cards already counted as seen, so
     * impressions are not counted twice after recreation.
     */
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
            outState.putStringArrayList(KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY,
                it.getImpressedCardIds() as ArrayList<String>
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) return
        // The restore is posted to the main looper, so it runs after the current restore pass
        // instead of during it. Each part is restored only if it was saved and its target exists.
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

    /**
     * After a long absence, both ViewModels recompute the user location and the active sheet
     * reloads without moving the camera.
     */
    private fun onAppRefresh() {
        homeWallVM.updateUserSelectedLocation()
        searchResultVM.updateUserSelectedLocation(false)
        fetchDataForActiveSheet(shouldUpdateMapCamera = false)
    }

    override fun onResume() {
        super.onResume()
        // Any previous subscription is removed before subscribing, so resuming twice never
        // registers two subscribers. The subscriber itself is created only once.
        context?.let {
            Braze.getInstance(it)
                .removeSingleSubscription(
                    this.mContentCardsUpdatedSubscriber,
                    ContentCardsUpdatedEvent::class.java
                )
        }
        // Events can arrive off the main thread, so each one is wrapped in a runnable and posted
        // to the main looper.
        if (mContentCardsUpdatedSubscriber == null) {
            mContentCardsUpdatedSubscriber =
                IEventSubscriber { contentCardsUpdatedEvent: ContentCardsUpdatedEvent ->
                    val onContentUpdate =
                        ContentCardsUpdateRunnable(contentCardsUpdatedEvent)
                    mMainThreadLooper.post(onContentUpdate)
                }
        }
        context?.let {
            Braze.getInstance(it)
                .subscribeToContentCardsUpdates(mContentCardsUpdatedSubscriber!!)
            Braze.getInstance(it).requestContentCardsRefresh(true)
        }

        // The app refresh runs only when AppRefreshUtility reports a timeout.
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
        // Unsubscribes, drops a pending network-unavailable runnable, and marks the hero cards on
        // screen as read.
        mShowNetworkUnavailableRunnable?.let { mMainThreadLooper.removeCallbacks(it) }
        heroAdapter?.markOnScreenCardsAsRead()
    }

    override fun onDestroyView() {
        // Called before super so that viewLifecycleOwner is still available.
        homeWallVM.mapRestaurantList.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * A custom handler wins. Setting null returns to the default handler.
     */
    var contentCardUpdateHandler: IContentCardsUpdateHandler?
        get() = mCustomContentCardUpdateHandler ?: mDefaultContentCardUpdateHandler
        set(value) {
            mCustomContentCardUpdateHandler = value
        }

    override fun getLayout(): Int = R.layout.fragment_search

    /**
     * Resizes the spacer under the search view. On the search wall it is the background height
     * minus the wall header and the sheet elevation. On the home wall the filter list and a _13sdp
     * gap are also subtracted when the list is visible, for example 300 - 80 - 20 - 8 = 192.
     */
    internal fun adjustDummyHeaderHeightForHomeOrSearchWall() {
        val cl = seatedSearchView?.findViewById<View>(R.id.constraintLayoutBackgroundAreaSearchView) ?: return
        val searchFilters = bottomSheet?.findViewById<View>(R.id.composeViewActivationFiltersList) ?: return
        val constraintLayoutWall = bottomSheet?.findViewById<View>(R.id.constraintLayoutWall) ?: return
        val dummyHeader = dummyHeader ?: return
        try {
            // Heights read 0 until the views are measured.
            var dummyHeaderHeightForSearch = (cl.measuredHeight - constraintLayoutWall.measuredHeight) - resources.getDimensionPixelSize(
                R.dimen.home_sheet_elevation
            )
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

            // Animates only when the height changes, over 200 ms. An IllegalStateException is
            // logged to Crashlytics and the height is left as it was.
            if (currentDummyHeaderHeight != newDummyHeaderHeight) {
                val animator = ValueAnimator.ofInt(currentDummyHeaderHeight, newDummyHeaderHeight)
                animator.duration = 200L // Duration of the animation
                animator.interpolator = AccelerateDecelerateInterpolator() // Optional animation curve

                animator.addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    dummyHeader.layoutParams.height = animatedValue // Update the view height
                    dummyHeader.requestLayout() // Request layout to reflect height change
                }

                animator.start()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().log("Dummy Header height Exception:$e")
        }
    }

    private fun resetMapMarkers() {
        if (context == null) return
        try {
            val previouslyLoadedMarkers = viewModel.getPreviouslyLoadedMarkers(searchResultVM)
            googleMap?.clear()
            refreshMap(previouslyLoadedMarkers)
        } catch (e: Throwable) {
            // Failures while restoring the markers are ignored
        }
    }

    internal fun onActivateClick(restaurant: Restaurant, position: Int, activationSource: ActivationSource) {
        // At the favourites threshold the full modal opens and nothing is activated.
        if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
            top25FullModalViewModel.updateModal(true)
            return
        }
        // With no cards loaded (data null or empty), the card-linking sheet opens first and the
        // activation runs only from its callback.
        if (cardManagementViewModel.cardsListResponseFlow.value.data.isNullOrEmpty()) {
            val linkingSource = getCardLinkingSource(activationSource)
            openBottomSheet(
                CardLinkingNativePopUpBottomSheet.newInstance({
                    showProgressBar()
                    activationViewModel.activateRestaurant(
                        restaurant = restaurant,
                        cityId = PickerUtility.getCityId(),
                        index = position,
                        activationSource = activationSource
                    )
                }, source = linkingSource),
                TAG = "card_linking_native_popup__bottom_sheet"
            )
            return
        }

        // The result arrives through activatedRestaurantIndexSharedFlow, which the activation
        // handler collects.
        showProgressBar()
        activationViewModel.activateRestaurant(
            restaurant = restaurant,
            cityId = PickerUtility.getCityId(),
            index = position,
            activationSource = activationSource
        )
    }

    /**
     * Replaces every row whose restaurant has the same id with the updated object.
     */
    private fun updateActivations(updatedRestaurant: Restaurant, adapter: MyRecyclerViewAdapter) {
        adapter.updateListItemWithComparator(
            comparator = { item -> item is Restaurant && item.id == updatedRestaurant.id },
            callback = { updatedRestaurant }
        )
    }

    /**
     * Sources without their own branch are reported as map.
     */
    private fun getCardLinkingSource(source: ActivationSource): CommonEventConstants.LinkCreditCardCTAEventSourceAttributes =
        when (source) {
            ActivationSource.HOME_WALL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homeWall
            ActivationSource.SEARCH_WALL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.searchWall
            ActivationSource.MAP_CAROUSAL -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map
            ActivationSource.RECOMMENDATIONS -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.homeWallCarousel
            else -> CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.map
        }

    /**
     * Only the home adapter holds a recommendations adapter. On the search wall the cast gives
     * null and nothing happens.
     */
    private fun updateRecommendationsActivations(updatedRestaurant: Restaurant) {
        val adapter = wallAdapter as? HomeWallRecyclerViewAdapter
        adapter?.getRecommendationsAdapterForDynamicCategory()?.let { updateActivations(updatedRestaurant, it) }
    }

    private fun updateWallActivations(updatedRestaurant: Restaurant) {
        updateActivations(updatedRestaurant, wallAdapter)
    }

    private fun fetchMapData(shouldUpdateMapCamera: Boolean, shouldAnimateSearchWall: Boolean) {
        // Nothing is fetched before the map is ready. cancelMapApi is called on the search
        // ViewModel in both branches before the new fetch starts.
        getCurrentMapPosition()?.apply {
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

    /**
     * Refreshes only the UI that shows the restaurant for the activation's source. Deep-link
     * activations reload the active sheet instead.
     */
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
                val selectedFilter = activationFiltersViewModel.getSelectedFilter()
                selectedFilter?.apply {
                    // With an activation filter selected, the rows change only when that filter is
                    // not an activated one, by reapplying it. Without a filter, the row and marker
                    // are updated in place.
                    if (!selectedFilter.isActivated) {
                        updateAndApplyFilters()
                    }
                } ?: run {
                    wallAdapter.updateListItem(position, updatedRestaurant)
                    updateSingleMarker(updatedRestaurant)
                }
            }

            MAP_CAROUSAL -> {
                // A carousel activation updates the carousel card, the copy in the wall and, on
                // the home wall, the recommendations. The marker is re-animated because it is the
                // selected pin.
                mapCarousalAdapter?.updateListItem(position, updatedRestaurant)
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
                // Past the threshold every visible card may change, so whole lists are redrawn
                // instead of single rows.
                wallAdapter.notifyDataSetChanged()
            }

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
        // The tab page-view event is sent only when there are no deep-link parameters and no
        // browse_page_view flag. For example, opening the tab with no arguments sends it.
        val isDeeplinkNavigation = deeplinkParams?.isNotEmpty() == true
        val isProgrammaticNavigation = arguments?.getBoolean("browse_page_view") ?: false

        if (!isDeeplinkNavigation && !isProgrammaticNavigation) {
            commonEventUtility.sendBrowsePageViewEvent(CommonEventConstants.BrowsePageViewSourceName.tab)
        }
    }

    /**
     * Bundle keys for the hero list scroll state and the seen card ids saved in
     * onSaveInstanceState.
     */
    companion object {
        // Keys for saved instance state
        private const val LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY =
            "LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY"
        private const val KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY =
            "KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY"
    }
}
