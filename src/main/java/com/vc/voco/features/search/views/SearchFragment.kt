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

class SearchFragment : SeatedBaseFragment<ViewDataBinding>(),
    OnMapReadyCallback,
    FilterSelectedListener,
    SeatedSearchViewListener {
    private var googleMap: GoogleMap? = null
    private val viewModel: SearchViewModel by inject()
    private val appliedFiltersPersistState: AppliedFiltersState by inject()
    private val searchResultVM: SearchResultViewModel by activityViewModel()
    private val homeWallVM: HomeWallViewModel by inject()
    private val locationManager: SeatedLocationServices by inject()
    private val cityViewModel: CityPickerViewModel by inject()
    private val cardManagementViewModel: CardManagementViewModel by inject()
    private val activationViewModel: ActivationViewModel by inject()
    /**
     * Built on first use rather than at construction, with this fragment passed as the injection
     * parameter, so the fragment is attached by the time the ViewModel is requested.
     */
    private val top25FullModalViewModel: Top25FullModalViewModel by lazy {
        getViewModel<Top25FullModalViewModel> { parametersOf(this) }
    }
    private val activationFiltersViewModel: ActivationFiltersViewModel by lazy {
        getViewModel<ActivationFiltersViewModel> { parametersOf(this) }
    }
    private val activationToggleViewModel: ActivationToggleViewModel by lazy {
        getViewModel<ActivationToggleViewModel> { parametersOf(this) }
    }
    private var isClickLocationMap: Boolean = false
    private var mapRestaurantsFetched: Int? = null
    private val commonEventUtility: CommonEventUtility by inject()
    private var isSourceSeeAll: Boolean? = null
    private var action: String? = null
    /**
     * Starts as an empty map, but setUp replaces it with whatever the arguments hold, which is
     * null when "actionValue" is absent or not a HashMap.
     */
    private var value: HashMap<String, String>? = HashMap()
    private var bottomSheet: View? = null
    private var wallBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var noRestaurantsFoundView: View? = null
    /**
     * Public and mutable, so code outside this fragment can set it.
     */
    var mSkipCardImpressionsReset: Boolean = false

    private var searchSheetFiltersIcon: ImageView? = null
    private var appliedFiltersCount: TextView? = null
    private var addressLocationMarker: Marker? = null
    private var currentLocationMarker: Marker? = null
    private var replacementMarker: Marker? = null
    private var currentLocationMarkerOption: MarkerOptions? = null
    private var seatedRenderer: SeatedMarkerClusterRenderer? = null
    private var clusterManager: ClusterManager<MarkerItem>? = null
    private var mCustomContentCardUpdateHandler: IContentCardsUpdateHandler? = null
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whichever
     * thread posts them.
     */
    private val mMainThreadLooper = Handler(Looper.getMainLooper())
    private var isSearchWall: Boolean = false
    private var mShowNetworkUnavailableRunnable: Runnable? = null
    private var bottomSheetCompanion: View? = null
    private var mapCarousalRecyclerView: RecyclerView? = null
    private var updateProgress: Int = 0
    private var mapCarousalAdapter: MapCarousalCardRecyclerViewAdapter? = null
    private var mContentCardsUpdatedSubscriber: IEventSubscriber<ContentCardsUpdatedEvent?>? = null
    private var position: Int? = null
    private var carouselPosition: Int? = null
    private var recyclerViewHero: RecyclerView? = null
    private var dotsLinearLayout: LinearLayout? = null
    private var heroAdapter: HeroWallAdapter? = null
    private var isInsideDynamicCategory: Boolean = false
    private var mapResultsProgressBar: ProgressBar? = null
    private var wallAdapter: MyRecyclerViewAdapter? = null
    private var category: String? = null
    private var origin: UserEventConstants.CarouselClickLocationSource? = null
    private var positionInResult: Int? = null
    private var mapCarousalCurrentPosition: Int = 0
    private var draggingHook: View? = null
    private var mapDragging: Boolean = false
    private var dummyHeader: View? = null
    private var isMapCarousalVisible = false
    private var isSourceReview: Boolean = false
    private var mDefaultContentCardUpdateHandler: IContentCardsUpdateHandler =
        DefaultContentCardsUpdateHandler()
    private var isSourceMapPinned: Boolean = false
    private var isSearched: Boolean = false
    private var isSourceDeepLink = false
    private var isDataFetchForLocationRequired = true
    private var isAppRefreshed = true

    /**
     * Looked up on every access. It is null before the view is created and after it is destroyed.
     */
    private val header: View?
        get() = view?.findViewById(com.vc.voco.R.id.header)

    override fun setUp(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Clear the hosting activity's ViewModel store before loading this screen.
        activity?.viewModelStore?.clear()

        homeWallVM.setMapFetchMore(false)
        // Closes the end-side drawer if the activity has one. Nothing happens when the drawer
        // layout is absent.
        activity?.findViewById<DrawerLayout>(com.vc.voco.R.id.drawerLayout)?.closeDrawer(Gravity.END)
        action = arguments?.getString("childKey")
        // The typed getSerializable overload exists only from API 33. Older releases use the
        // untyped one. In both cases `as?` gives null instead of throwing on a wrong type. The
        // String-to-String generics are unchecked, so entries are not verified here.
        value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("actionValue", HashMap::class.java)
                    as? HashMap<String, String>
            } else {
                arguments?.getSerializable("actionValue") as? HashMap<String, String>
            }
        // Reset on every setUp so a deep-link flag from an earlier pass does not carry over.
        isSourceDeepLink = false
        // The filter sheet opens without firing the filter-icon tap event, because the user
        // reached it through navigation and did not tap the icon.
        if (action == "navigate_to_search_filters_list_view") {
            openFilterDialogSheet(
                shouldFireFilterIconTapEvent = false,
                source = CommonEventConstants.FilterAppliedSource.filterIcon,
            )
        }
        collapseIfNavigateToMap()

        // May receive null when the arguments carry no usable "actionValue" map.
        sendBrowsePageViewTabEvent(value)
    }

    /**
     * Map paging is turned off and the wall and carousal are hidden before the selected location
     * is updated, so the new location starts from a collapsed, non-paging state.
     */
    private fun initiateCityLogic() {
        updateMapViewPort()
        homeWallVM.setMapFetchMore(false)
        collapseWall()
        hideMapCarousal()
        homeWallVM.updateUserSelectedLocation()
    }

    private fun setupActivatedBrowseToggle() {
        // If the layout has no such ComposeView, the toggle is silently not rendered.
        view?.findViewById<ComposeView?>(com.vc.voco.R.id.composeViewActivatedBrowseToggle)
            ?.setContent {
                SeatedTheme {
                    // This fragment is passed as the toggle's second argument.
                    ActivatedBrowseToggle(
                        activationToggleViewModel,
                        this,
                    )
                }
            }
    }

    /**
     * Bundle keys. Each must stay unique within the saved state, or one entry overwrites the
     * other.
     */
    companion object {
        // Keys for saved instance state
        private const val LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY =
            "LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY"
        private const val KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY =
            "KNOWN_CARD_IMPRESSIONS_SAVED_INSTANCE_STATE_KEY"
    }
}
