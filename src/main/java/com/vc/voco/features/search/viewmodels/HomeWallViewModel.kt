/*
 * Loads three home-screen feeds: paged wall restaurants, a recommendations block and map
 * restaurants. The wall and recommendations are merged into one list and emitted through
 * restaurantSharedFlow, while map results are posted to mapRestaurantList. fetchNewData clears all
 * accumulated lists, resets paging and then starts all three requests. Wall and map requests
 * answer through onApiSuccess and onApiFailure, while recommendations return from a suspend call
 * on an IO coroutine. queryParam is shared state: wall requests page through it, and map requests
 * copy it with their own size and page.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SearchResultsMapRestaurantResponse
import com.bribenor.data.dto.SearchResultsRestaurantResponse
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.models.legacy.HeroWallData
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeWallViewModel(
    private val searchRepo: SearchRepo
) : ViewModel(), KoinComponent, ApiCallbacks {

    /**
     * Values are strings because they go straight into the string map queryParam; wall pages
     * request 11 items, and map requests always ask for page 1 with 50 items.
     */
    companion object {
        const val DEFAULT_PAGE_NUMBER = "1"
        const val WALL_PAGE_SIZE = "11"
        const val MAP_PAGE_SIZE = "50"
    }

    val commonEventUtility: CommonEventUtility by inject()

    /**
     * True from fetchWallData until a wall response or wall failure arrives; fetchMore checks it
     * so page requests never overlap.
     */
    var fetchInProgress = false
    /**
     * Set only by doOnHasMoreItem and reset on every fetchWallData, so paging continues only after
     * a response that reports more items.
     */
    private var hasMore = false
    /**
     * Stored when the map request starts and paired with the results in onApiSuccess, because the
     * callback does not carry this flag.
     */
    private var shouldUpdateMapCamera: Boolean = false
    /**
     * fetchMapData sets this true, but fetchNewData sets it back to false right after its own map
     * request, so it stays true only after direct fetchMapData calls.
     */
    var mapFetchMore = false
    private var mapLocation: LatLng? = null
    private var recommendationsJob: Job? = null

    private val _restaurantSharedFlow =
        MutableSharedFlow<Resource<List<Any>>>()
    val restaurantSharedFlow = _restaurantSharedFlow.asSharedFlow()

    val mapRestaurantList = MutableLiveData<Resource<Pair<List<Restaurant>, Boolean>>>()
    /**
     * Holds the categories followed by the current wall items; it is rebuilt from scratch on each
     * wall page.
     */
    private val listOfDynamicCategoriesAndRestaurants = mutableListOf<Any>()
    /**
     * Recommendation blocks kept across wall pages so that each page's emission can put them
     * first.
     */
    private val listOfDynamicCategories = mutableListOf<Any>()
    /**
     * Accumulated restaurants plus an optional trailing LoadingItem.
     */
    private var list: MutableList<Any> = mutableListOf()
    private var restaurantList = mutableListOf<Restaurant>()
    private val queryParam = hashMapOf<String, String>()
    val heroCards = arrayListOf<HeroWallData>()

    fun fetchNewData(
        mapLocation: LatLng? = null,
        shouldUpdateMapCamera: Boolean
    ) {
        this.mapLocation = mapLocation
        // Asks the repository to cancel earlier search calls before clearing the lists those calls
        // would fill.
        removePreviousAPI()
        listOfDynamicCategoriesAndRestaurants.clear()
        list.clear()
        restaurantList.clear()
        listOfDynamicCategories.clear()
        queryParam["city"] = PickerUtility.cityId
        queryParam["page"] = DEFAULT_PAGE_NUMBER
        queryParam["size"] = WALL_PAGE_SIZE
        fetchWallData()
        fetchFavouriteRecommendations()
        fetchMapData(mapLocation?.latitude, mapLocation?.longitude, shouldUpdateMapCamera)
        mapFetchMore = false
    }

    private fun fetchWallData() {
        // Cleared here so fetchMore stays blocked until a response reports more items.
        hasMore = false
        fetchInProgress = true
        searchRepo.getBrowseWallRestaurants(this, queryParam)
    }

    private fun fetchMapRestaurant(
        shouldUpdateMapCamera: Boolean
    ) {
        this.shouldUpdateMapCamera = shouldUpdateMapCamera
        // The copy keeps the map size and page out of queryParam, so wall paging is untouched; the
        // map coordinates set by fetchMapData are still present when the copy is made.
        val params = queryParam.toMutableMap().apply {
            put("size", MAP_PAGE_SIZE)
            put("page", DEFAULT_PAGE_NUMBER)
        }
        searchRepo.fetchSearchMapRestaurants(this, params)
    }

    fun fetchMore() {
        if (!fetchInProgress && hasMore) {
            fetchWallData()
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is SearchResultsRestaurantResponse -> {
                if (apiResponse.restaurants.isNotEmpty()) {
                    // Example: page 1 returns 11 restaurants with hasMoreItems and pageNumber 1,
                    // giving 11 restaurants plus a LoadingItem and page "2". Page 2 then returns 5
                    // with no more items, so list becomes all 16 restaurants with no loader.
                    list.clear()
                    listOfDynamicCategoriesAndRestaurants.clear()
                    restaurantList.addAll(apiResponse.restaurants)
                    listOfDynamicCategoriesAndRestaurants.addAll(listOfDynamicCategories)
                    list.addAll(restaurantList)
                    if (apiResponse.metaData.hasMoreItems) {
                        doOnHasMoreItem((apiResponse.metaData.pageNumber + 1).toString())
                    }
                    fetchInProgress = false
                    // When recommendations have already arrived, the emission is the categories
                    // followed by the list.
                    if (listOfDynamicCategoriesAndRestaurants.isNotEmpty()) {
                        listOfDynamicCategoriesAndRestaurants.addAll(list)
                        viewModelScope.launch {
                            _restaurantSharedFlow.emit(Resource.Success(listOfDynamicCategoriesAndRestaurants.orEmpty()))
                        }
                    } else {
                        viewModelScope.launch {
                            _restaurantSharedFlow.emit(Resource.Success(list.orEmpty()))
                        }
                    }
                } else {
                    // An empty page emits the stored categories and accumulated restaurants, which drops the
                    // trailing loading item; hasMore stays false from fetchWallData, so paging
                    // stops.
                    list.clear()
                    fetchInProgress = false
                    viewModelScope.launch {
                        _restaurantSharedFlow.emit(Resource.Success(listOfDynamicCategories + restaurantList))
                    }
                }
            }

            is SearchResultsMapRestaurantResponse -> {
                mapRestaurantList.postValue(Resource.Success(Pair(apiResponse.restaurants, shouldUpdateMapCamera)))
            }
        }
    }

    private fun fetchFavouriteRecommendations() {
        recommendationsJob?.cancel()
        // Any earlier recommendations job is cancelled so only the latest city's block is merged.
        recommendationsJob = viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, String>().apply {
                put("city", PickerUtility.cityId)
                put("latitude", searchRepo.getCityLat().toString())
                put("longitude", searchRepo.getCityLong().toString())
            }
            when (val response = searchRepo.fetchFavouriteRecommendationRestaurants(params)) {
                is Resource.Loading -> {}
                is Resource.Success -> withContext(Dispatchers.Main) {
                    // The screen-viewed event is sent on both success and failure.
                    sendHomeScreenViewedEvent()
                    // The cast assumes a successful response carries a
                    // RecommendedRestaurantListModel; the whole model becomes a single list item
                    // placed ahead of the restaurants.
                    val data = (response.data as RecommendedRestaurantListModel).restaurants
                    if (!data.isNullOrEmpty()) {
                        listOfDynamicCategoriesAndRestaurants.add(response.data)
                        listOfDynamicCategories.add(response.data)
                    }
                    // Runs on the main thread after the IO request. It only emits if wall
                    // results have already arrived; otherwise the wall response merges the stored
                    // categories when it lands.
                    if (list.isNotEmpty() && listOfDynamicCategoriesAndRestaurants.isNotEmpty()) {
                        listOfDynamicCategoriesAndRestaurants.addAll(list)
                        _restaurantSharedFlow.emit(
                            Resource.Success(listOfDynamicCategoriesAndRestaurants)
                        )
                    }
                }

                is Resource.Failure -> {
                    sendHomeScreenViewedEvent()
                }
            }
        }
    }

    private fun doOnHasMoreItem(page: String) {
        hasMore = true
        queryParam["page"] = page
        // The loader is always last; the next page's response clears list and rebuilds it without
        // the loader.
        list.addAll(listOf(LoadingItem().apply { animation = R.drawable.dot_animation }))
    }

    /**
     * Map failures go to the LiveData; search and wall failures go to the shared flow.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.SEARCH_MAP_RESULTS -> {
                mapRestaurantList.postValue(Resource.Failure(error))
            }

            ApiIdentifier.SEARCH_RESULTS -> {
                viewModelScope.launch {
                    _restaurantSharedFlow.emit(Resource.Failure(error))
                }
            }

            ApiIdentifier.API_BROWSE_WALL -> {
                error.endPoint = "/v1/browse/wall"
                // fetchWallData has already cleared hasMore, so fetchMore does not retry after
                // this; only fetchNewData starts the wall again.
                fetchInProgress = false
                viewModelScope.launch {
                    _restaurantSharedFlow.emit(Resource.Failure(error))
                }
            }

            else -> {}
        }
    }

    /**
     * Both coordinates must be non-null; if only latitude is given, the city coordinates from the
     * repository are used. The coordinates stay in queryParam just long enough for
     * fetchMapRestaurant to copy them, then they are removed so wall requests never carry them.
     */
    fun fetchMapData(mapLatitude: Double?, mapLongitude: Double?, shouldUpdateMapCamera: Boolean) {
        if (isLocationAdded(mapLatitude, mapLongitude)) {
            queryParam["mapLatitude"] = mapLatitude.toString()
            queryParam["mapLongitude"] = mapLongitude.toString()
        } else {
            queryParam["mapLatitude"] = (searchRepo.getCityLat()).toString()
            queryParam["mapLongitude"] = (searchRepo.getCityLong()).toString()
        }
        fetchMapRestaurant(shouldUpdateMapCamera)
        queryParam.remove("mapLatitude")
        queryParam.remove("mapLongitude")
        mapFetchMore = true
    }

    @Suppress("DEPRECATION")
    fun updateUserSelectedLocation() {
        // These coordinates stay in queryParam, so every later wall and map request includes them.
        queryParam["latitude"] = (searchRepo.getCityLat()).toString()
        queryParam["longitude"] = (searchRepo.getCityLong()).toString()
    }


    private fun isLocationAdded(latitude: Double?, longitude: Double?): Boolean {
        return latitude != null && longitude != null
    }

    private fun removePreviousAPI() {
        searchRepo.cancelSearchAPI()
    }

    /**
     * queryParam is declared above, so it already exists here; the coordinates set on the next
     * lines are written again by updateUserSelectedLocation.
     */
    init {
        queryParam["city"] = PickerUtility.cityId
        queryParam["page"] = DEFAULT_PAGE_NUMBER
        queryParam["size"] = WALL_PAGE_SIZE
        queryParam["latitude"] = searchRepo.getCityLat().toString()
        queryParam["longitude"] = searchRepo.getCityLong().toString()
        updateUserSelectedLocation()
    }

    fun setActivatedOnlyParam(userActivatedOnly: Boolean) {
        // fetchNewData never removes this key, so it applies to all later wall and map requests
        // until it is set again.
        queryParam["userActivatedOnly"] = userActivatedOnly.toString()
    }

    /*
    Hide the default content card when the session is not in the
    signup state and there are no hero cards.
     */
    internal fun shouldHideDefaultContentCard(): Boolean {
        return !Session.isCurrentSessionStateSignup && heroCards.size == 0
    }

    private fun sendHomeScreenViewedEvent() {
        // isContentLoaded is true when hero cards exist or the session is in signup;
        // isEmptyCardLoaded is true only when the session is in signup and there are no hero
        // cards.
        val isContentLoaded = heroCards.isNotEmpty() || !shouldHideDefaultContentCard()
        val isEmptyCardLoaded = !shouldHideDefaultContentCard() && heroCards.isEmpty()
        commonEventUtility.sendHomeScreenViewedEvent(
            PickerUtility.selectedCityName,
            isContentLoaded,
            isEmptyCardLoaded
        )
    }
}
