/*
 * Runs a map-based restaurant search by keeping one mutable queryParam map, rebuilding it from the
 * filters map, and passing it to searchRepo, which answers through the ApiCallbacks overrides. A
 * fetch goes from fetchData or fetchNewData, which cancel any running search, to
 * configureQueryParams, which copies the query text and filters into queryParam, and then to
 * fetchMapData and fetchMapRestaurant, which add map coordinates and paging and send the request.
 * Results come back in onApiSuccess or onApiFailure, which post to LiveData and send analytics and
 * single events. Filters take effect only if setFilter is called before a fetch. Several methods
 * cast filters to MutableMap, so the map held there has to be mutable.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.dto.BookingFilter
import com.bribenor.data.dto.CityRewardRangeResponseDto
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.HiddenFilter
import com.bribenor.data.dto.ItemSearchEmpty
import com.bribenor.data.dto.MetaData
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SearchResultsMapRestaurantResponse
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.bribenor.data.dto.SpecialFilterCategory
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Modality
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SingleEventManager
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchResultViewModel (
    private val searchRepo: SearchRepo,
    private val commonEventUtility: CommonEventUtility,
) : ViewModel(), ApiCallbacks {
    /**
     * Last map centre passed to fetchNewData. A null value makes fetchMapData fall back to the
     * city coordinates.
     */
    private var mapLocation: LatLng? = null
    /**
     * Set when the repository returns a single Restaurant. It is cleared whenever filters or the
     * location change, so fetchSelectedPined then has nothing to re-post.
     */
    internal var mapPinnedRestaurant: Restaurant? = null
    internal var searchQuery: String? = null
    /**
     * Read-once flag: stored by fetchMapRestaurant and cleared by its getter.
     */
    private var shouldAnimateSearchWall: Boolean? = null
    /**
     * Set to true at the end of each fetchMapData and back to false by configureQueryParams once
     * its fetch has been sent.
     */
    var mapFetchMore = false
    /**
     * Captured when a request is sent and paired with the results in onApiSuccess. A later request
     * overwrites it before an earlier response arrives.
     */
    private var shouldUpdateMapCamera = false
    val specialFilterEventChannelFlow = SingleEventManager<Int>()
    var isSearchTypeQueryString = false
    /**
     * Returns the stored flag once and then resets it, so a second call returns false until a new
     * request sets it. For example, true is returned the first time and false afterwards.
     */
    fun getShouldAnimateSearchWall(): Boolean? {
        val result = shouldAnimateSearchWall ?: false
        shouldAnimateSearchWall = null
        return result
    }
    fun setShouldAnimateSearchWall(value: Boolean?) {
        shouldAnimateSearchWall = value
    }

    /**
     * Only removes favoritesOnly when isFavoriteToBeRemoved is non-null. Otherwise the value set
     * by an earlier favorites tag stays in queryParam.
     */
    fun fetchData(isFavoriteToBeRemoved: Boolean? = null, shouldUpdateMapCamera: Boolean) {
        removePreviousAPI()
        configureQueryParams(isFavoriteToBeRemoved, shouldUpdateMapCamera)
    }

    private fun configureQueryParams(
            isFavoriteToBeRemoved: Boolean? = null,
            shouldUpdateMapCamera: Boolean
    ) {
        // favoritesOnly is added only as a side effect of isTagNotFavorite, so this is the only
        // place outside that method where it is dropped.
        if (isFavoriteToBeRemoved != null) {
            queryParam.remove("favoritesOnly")
        }
        searchQuery?.let {
            queryParam["query"] = it
        }
                ?: run {
                    queryParam.remove("query")
                }
        // Must run before fetchMapData so the request carries the current filters.
        applyFilters()

        fetchMapData(mapLocation?.latitude, mapLocation?.longitude, shouldUpdateMapCamera)
        mapFetchMore = false
    }

    fun fetchNewData(mapLocation: LatLng? = null, shouldUpdateMapCamera: Boolean) {
        this.mapLocation = mapLocation
        removePreviousAPI()
        // Re-reads the city and resets to page 1, so a new fetch never continues paging from an
        // older search.
        queryParam["city"] = PickerUtility.getCityId()
        queryParam["page"] = DEFAULT_PAGE_NUMBER
        // A non-null Boolean is passed as the first argument, so every fetch made this way removes
        // favoritesOnly before the filters are reapplied.
        configureQueryParams(shouldUpdateMapCamera, shouldUpdateMapCamera)
    }
    fun fetchSelectedPined() {
        mapPinnedRestaurant?.let {
            mapCarousalPinnedRestaurantObservable.postValue(Resource.Success(it))
        }
    }

    val cityRewardRange: MutableStateFlow<Resource<CityRewardRangeResponseDto>> = MutableStateFlow(value = Resource.Loading())

    /**
     * Every value is a string, which is why the page sizes and page numbers are kept as string
     * constants.
     */
    val queryParam: MutableMap<String, String> = HashMap<String, String>()
    internal var filters : Map<String, Any> = HashMap()

    /**
     * Seeds the city, the city coordinates and the wall page size. updateUserSelectedLocation also
     * starts the first reward-range request.
     */
    init {
        queryParam["city"] = PickerUtility.getCityId()
        queryParam["latitude"] = searchRepo.getCityLat().toString()
        queryParam["longitude"] = searchRepo.getCityLong().toString()
        queryParam["size"] = WALL_PAGE_SIZE
        updateUserSelectedLocation()
    }

    // the user favorites tag is sent as "favoritesOnly" instead of as a tag
    private fun isTagNotFavorite(it: String): Boolean {
        // Side effect: a matching tag turns on favoritesOnly and is left out of the tags list. For
        // example, tags ["A", favorites title] give tags="A" and favoritesOnly="true".
        if (it == RemoteConfigUtility.userFavoritesTitle) {
            queryParam["favoritesOnly"] = "true"
            return false
        }
        return true
    }

    private fun applyFilters() {
        // A reward bound is sent only when it is stored as a Float, and it is truncated to an Int.
        // For example, 12.7f becomes "12". Any other type removes the parameter.
        if (filters["minReward"] != null) {
            (filters["minReward"] as? Float)?.toInt()?.toString()?.let {
                queryParam["minReward"] = it
            } ?: queryParam.remove("minReward")
        } else {
            queryParam.remove("minReward")
        }
        if (filters["maxReward"] != null) {
            (filters["maxReward"] as? Float)?.toInt()?.toString()?.let {
                queryParam["maxReward"] = it
            } ?: queryParam.remove("maxReward")
        } else {
            queryParam.remove("maxReward")
        }

        // Tags, neighbourhoods, bookings, moods and cuisines must be stored as Lists of the
        // matching type. An unchecked cast fails at read time otherwise.
        if(filters.containsKey("tags")){
            val tags: List<String> = filters["tags"] as List<String>
            queryParam["tags"] = tags.filter { isTagNotFavorite(it) }.joinToString(",")
        }else{
            queryParam.remove("tags")
        }

        if(filters.containsKey("sort")){
            val sortFilter: SortFilter = filters["sort"] as SortFilter
            queryParam["sortBy"] = sortFilter.lowerCaseName
        }else{
            queryParam.remove("sortBy")
        }

        // The filter key is spelled "neighbourhood" but the query key is "neighborhood".
        if(filters.containsKey("neighbourhood")){
            val neighbourHoodFilters: List<NeighborhoodFilter> = filters["neighbourhood"] as List<NeighborhoodFilter>
            queryParam["neighborhood"] = neighbourHoodFilters.map { it.id.toString() }.joinToString(",")
        }else{
            queryParam.remove("neighborhood")
        }

        if(filters.containsKey("price")){
            val priceFilter: PriceFilter = filters["price"] as PriceFilter
            queryParam["priceRating"] = priceFilter.id
        }else{
            queryParam.remove("priceRating")
        }

        if(filters.containsKey("booking")){
            val bookingFilters: List<BookingFilter> = filters["booking"] as List<BookingFilter>
            queryParam["booking"] = bookingFilters.map { it.filterName }.joinToString(",")
        }else{
            queryParam.remove("booking")
        }

        if(filters.containsKey("mood")){
            val moodFilters: List<MoodFilter> = filters["mood"] as List<MoodFilter>
            queryParam["moodFilters"] = moodFilters.map { it.filterName }.joinToString(",")
        }else{
            queryParam.remove("moodFilters")
        }

        if(filters.containsKey("cuisine")){
            val cuisineFilters: List<CuisineFilter> = filters["cuisine"] as List<CuisineFilter>
            queryParam["cuisineFilters"] = cuisineFilters.map { it.filterName }.joinToString(",")
        }else{
            queryParam.remove("cuisineFilters")
        }

        if (filters.containsKey("myLists")) {
            val shareableListItem: ShareableListItem? = filters["myLists"] as? ShareableListItem
            queryParam["shareableListId"] = shareableListItem?.id.toString()
        } else {
            queryParam.remove("shareableListId")
        }

        // Only hidden filters feed categoryFilters, lower-cased and comma-joined into one element.
        // If there are none, the parameter is removed.
        val categoryFilters = mutableListOf<String>()

        if(filters.containsKey("hidden_filter_name")) {
            val hiddenFilters: List<HiddenFilter> = filters["hidden_filter_name"] as List<HiddenFilter>
            categoryFilters.add(hiddenFilters.map { it.filterName.lowercase() }.joinToString(","))
        }
        if(categoryFilters.isNotEmpty()) {
            queryParam["categoryFilters"] = categoryFilters.joinToString(",")
        } else {
            queryParam.remove("categoryFilters")
        }
    }

    /**
     * A null filter removes both activation parameters. TOP_ACTIVATION sets only the type, and
     * LIST_ACTIVATION also sends the list id. Other types leave queryParam unchanged.
     */
    fun applyActivationFilters(activationFilter: ActivationFilter?) {
        activationFilter?.let { filter ->
            when (filter.type) {
                ActivationType.TOP_ACTIVATION -> {
                    queryParam["activationType"] = filter.type.name
                }

                ActivationType.LIST_ACTIVATION -> {
                    queryParam["activationType"] = filter.type.name
                    queryParam["marketingListIds"] = filter.id.toString()
                }

                else -> {} //NA
            }
        } ?: run {
            queryParam.remove("activationType")
            queryParam.remove("marketingListIds")
        }
    }

    /**
     * Always written, so "false" is sent explicitly rather than the key being omitted.
     */
    fun setActivatedOnlyParam(userActivatedOnly: Boolean) {
        queryParam["userActivatedOnly"] = userActivatedOnly.toString()
    }

    /**
     * Runs in viewModelScope. A Loading result from the repository emits nothing, so
     * cityRewardRange keeps its previous value.
     */
    private fun fetchCityRewardRange() {
        viewModelScope.launch {
            when (val cityRewardRangeResponse = searchRepo.getCityRewardRange(PickerUtility.getCityId())) {
                is Resource.Failure -> {
                    cityRewardRange.emit(Resource.Failure(cityRewardRangeResponse.throwable))
                }

                is Resource.Loading -> Unit
                is Resource.Success -> {
                    cityRewardRange.emit(Resource.Success(cityRewardRangeResponse.data))
                }
            }
        }
    }
    val hideCarouselEvent = SingleEventManager<Unit>()
    val mapCarousalPinnedRestaurantObservable = MutableLiveData<Resource<Restaurant>>()
    val mapRestaurantList = MutableLiveData<Resource<Pair<List<Restaurant>,Boolean>>>()
    /**
     * A Restaurant response updates the pinned card. A map response posts the list paired with the
     * camera flag from request time, then sends the search CTA event and the total-count event.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is Restaurant -> {
                mapPinnedRestaurant = apiResponse
                mapCarousalPinnedRestaurantObservable.postValue(Resource.Success(apiResponse))
            }
            is SearchResultsMapRestaurantResponse -> {
                mapRestaurantList.postValue(Resource.Success(Pair(apiResponse.restaurants,shouldUpdateMapCamera)))
                sendSearchCTAEvent(apiResponse.metaData)
                sendSpecialFiltersEvent(apiResponse.metaData.totalCount.toInt())
            }
        }
    }

    /**
     * Only map-search failures reach the UI. Failures for other identifiers are dropped here.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
           ApiIdentifier.SEARCH_MAP_RESULTS -> {
                mapRestaurantList.postValue(Resource.Failure(error))
            }
            else -> {}
        }
    }

    /**
     * Sends only for a typed query on the first page. The flag is cleared after every map
     * response, so later pages or filter changes do not resend the event.
     */
    private fun sendSearchCTAEvent(metaData: MetaData) {
        if (isSearchTypeQueryString && metaData.pageNumber == 1L) {
            commonEventUtility.sendSearchCTAEvent(
                searchQuery ?: "", modality = Modality.dine_in.rawValue, metaData.currentCount.toInt()
            )
        }
        isSearchTypeQueryString = false
    }

    /**
     * updateUserSelectedLocation runs before the new map is assigned, so any reset clears the old
     * filters, not the new ones. The page is reset to 1, and the pinned restaurant is dropped.
     */
    fun setFilter(filters: Map<String, Any>, resetFilters: Boolean) {
        updateUserSelectedLocation(resetFilters)
        this.filters = filters
        queryParam["page"] = DEFAULT_PAGE_NUMBER
        mapPinnedRestaurant = null
    }
    fun getFilters() = filters

    /**
     * Both coordinates must be non-null to be used; otherwise the city centre is sent. The map
     * coordinates are removed again after the request is handed to the repository, so wall
     * requests do not carry them.
     */
    fun fetchMapData(mapLatitude: Double? , mapLongitude: Double?,shouldUpdateMapCamera: Boolean, shouldAnimateSearchWall:Boolean = true) {
        if (isLocationAdded(mapLatitude, mapLongitude)) {
            queryParam["mapLatitude"] = mapLatitude.toString()
            queryParam["mapLongitude"] = mapLongitude.toString()
        } else {
            queryParam["mapLatitude"] = searchRepo.getCityLat().toString()
            queryParam["mapLongitude"] = searchRepo.getCityLong().toString()
        }

        fetchMapRestaurant(shouldUpdateMapCamera,shouldAnimateSearchWall)
        queryParam.remove("mapLatitude")
        queryParam.remove("mapLongitude")
        mapFetchMore = true
    }

    /**
     * Map requests always ask for page 1 with MAP_PAGE_SIZE. Afterwards size is set to "20" for
     * the requests that follow.
     */
    private fun fetchMapRestaurant(shouldUpdateMapCamera: Boolean, shouldAnimateSearchWall: Boolean) {
        this.shouldUpdateMapCamera = shouldUpdateMapCamera
        this.shouldAnimateSearchWall = shouldAnimateSearchWall
        queryParam["size"] = MAP_PAGE_SIZE
        queryParam["page"] = DEFAULT_PAGE_NUMBER
        searchRepo.fetchSearchMapRestaurants(this, queryParam)
        queryParam["page"] = queryParam["page"]?:DEFAULT_PAGE_NUMBER
        queryParam["size"] = "20"
    }

    /**
     * String constants because queryParam holds only strings.
     */
    companion object {
        const val WALL_PAGE_SIZE = "11"
        const val MAP_PAGE_SIZE = "50"
        const val DEFAULT_PAGE_NUMBER = "1"
    }

    /**
     * Clears the query text and, in place, the same filters map that getFilters returns.
     */
    fun resetQuery() {
        searchQuery = null
        (filters as MutableMap<String, Any>).clear()
    }

    /**
     * Drops both reward bounds, so the next applyFilters removes minReward and maxReward from the
     * query.
     */
    fun onDateChanged() {
        (filters as MutableMap<String, Any>).remove("minReward")
        (filters as MutableMap<String, Any>).remove("maxReward")
    }

    /**
     * Refreshes the reward range and city coordinates, clears filters by default, and drops the
     * pinned restaurant. Called from init and from setFilter.
     */
    fun updateUserSelectedLocation(resetFilters: Boolean = true) {
        fetchCityRewardRange()
        queryParam["latitude"] = searchRepo.getCityLat().toString()
        queryParam["longitude"] = searchRepo.getCityLong().toString()
        if(resetFilters) (filters as MutableMap<String, Any>).clear()
        mapPinnedRestaurant = null
    }

    /**
     * Cancels only the search call. Map calls are cancelled separately through cancelMapApi.
     */
    private fun removePreviousAPI() {
        searchRepo.cancelSearchAPI()
    }

    fun cancelMapApi() {
        searchRepo.cancelMapApi()
    }

    //this function defines the footer type of search screen
    fun getExpectedFooterType(totalRestaurants: List<Restaurant>): ItemSearchEmpty.FooterType {
        return if (totalRestaurants.isEmpty()) {ItemSearchEmpty.FooterType.zeroRestaurants
        } else {
            ItemSearchEmpty.FooterType.blank
        }
    }


    /**
     * Sends the hide-carousel event first. The toggle value and analytics follow after the delay
     * on the IO dispatcher, using postValue because setting the value directly is not allowed off
     * the main thread.
     */
    fun onRewardVsRatingToggleChanged(isChecked: Boolean) {
        hideCarouselEvent.send(Unit, viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            // short pause after hiding the carousel before the toggle state is updated
            delay(180L)
            _isRatingToggleEnabled.postValue(isChecked)
            commonEventUtility.sendMapPinToggleEvent(getMapPinType(isChecked))
        }
    }

    private val _isRatingToggleEnabled = MutableLiveData(false)
    val isRatingToggleEnabled: LiveData<Boolean> = _isRatingToggleEnabled

    /**
     * Rating mode shows placesRating, or yelpRating when placesRating is exactly 0.0. Reward mode
     * shows the value with a percent sign, for example "35%".
     */
    fun getMarkerText(restaurant: Restaurant, rewardValue: Int): String {
        return if (_isRatingToggleEnabled.value == true) {
            if (restaurant.placesRating == 0.0) restaurant.yelpRating.toString() else restaurant.placesRating.toString()
        } else {"${rewardValue}%"}
    }

    /**
     * Defaults to the current toggle state. A null LiveData value counts as reward mode.
     */
    fun getMapPinType(isRatingToggleEnabled: Boolean = _isRatingToggleEnabled.value==true): CommonEventConstants.MapPinType {
        return if (isRatingToggleEnabled) CommonEventConstants.MapPinType.Rating else CommonEventConstants.MapPinType.Reward
    }

    /**
     * Toggles the category tag in a copy of the filters and returns it without changing filters.
     * The stored tags must be an ArrayList. For example, ["A"] plus tag "B" returns tags
     * ["A","B"], and toggling "A" when only ["A"] is present removes the tags key.
     */
    fun onSpecialFilterCategoryClick(specialFilterCategory: SpecialFilterCategory) : Map<String, Any> {
        val newFilterTags = arrayListOf<String>()

        if(getFilters().containsKey("tags")) {
            val tags : ArrayList<String> = getFilters()["tags"] as ArrayList<String>
            newFilterTags.addAll(tags)
        }

        if(newFilterTags.contains(specialFilterCategory.tag)) {
            newFilterTags.remove(specialFilterCategory.tag)
        }
        else {
            newFilterTags.add(specialFilterCategory.tag)
        }

        val returnMap: MutableMap<String, Any> = filters.toMutableMap()
        if(newFilterTags.isEmpty()) {
            returnMap.remove("tags")
        } else {
            returnMap["tags"] = newFilterTags
        }
        return returnMap
    }

    /**
     * Delivers the total result count as a one-off event from viewModelScope.
     */
    private fun sendSpecialFiltersEvent(count: Int) {
        specialFilterEventChannelFlow.send(count, coroutineScope = viewModelScope)
    }

    /**
     * Returns a range only when both bounds are stored as Floats. Otherwise it returns null.
     */
    fun getAppliedRewardRangeFilter(): RewardRangeUiManager.RangeValues? {
        val minReward = getFilters()["minReward"] as? Float
        val maxReward = getFilters()["maxReward"] as? Float
        if (minReward != null && maxReward != null) {
            return RewardRangeUiManager.RangeValues(minReward, maxReward)
        }
        return null
    }

    fun firePopularSearchTapEvent(position: Int) {
        commonEventUtility.sendPopularSearchTapEvent(searchKey = searchQuery ?: "", modality = Modality.dine_in.rawValue, searchPosition = position)
    }

    /**
     * Counts each tag separately and each single-value filter once. neighbourhood, maxReward,
     * booking and hidden filters add nothing. For example, tags [a,b] with sort, minReward and
     * maxReward give 4.
     */
    fun totalFiltersApplied(): Int {
        var tally = 0

        getFilters().forEach { hashMapItem ->
            when (hashMapItem.key) {
                "neighbourhood" -> {}
                "tags" -> {
                    tally += (hashMapItem.value as List<*>).size
                }
                "sort", "price", "mood", "cuisine", "minReward", "myLists" -> {
                    ++tally
                }
            }
        }
        return tally
    }

    /**
     * Needs both bounds as Floats, truncated. For example, 5f and 30f give "5 - 30%". Otherwise
     * the placeholder text is returned.
     */
    fun getRewardRangeText(): String {
        val minReward = (getFilters()["minReward"] as? Float)?.toInt()?.toString()
        val maxReward = (getFilters()["maxReward"] as? Float)?.toInt()?.toString()
        return if (minReward != null && maxReward != null) {
            "${minReward} - ${maxReward}%"
        } else {
            "% Range"
        }
    }

    /**
     * Appends to the current list, treating null as empty, and removes duplicates by equality.
     * Sets the value directly, so it must run on the main thread.
     */
    private fun MutableLiveData<List<Restaurant>>.add(element: List<Restaurant>) {
        this.value = ((this.value ?: emptyList()) + element).distinct()
    }

    private fun MutableLiveData<List<Restaurant>>.clear() {
        this.value = listOf()
    }
    /**
     * A null list counts as size 0 and as empty.
     */
    private val MutableLiveData<List<Restaurant>>.size: Int
        get() = this.value?.count() ?: 0
    private fun MutableLiveData<List<Restaurant>>.isEmpty(): Boolean {
        return this.value?.isEmpty() ?: true
    }
    private fun MutableLiveData<List<Restaurant>>.isNotEmpty(): Boolean {
        return this.value?.isNotEmpty() ?: false
    }

    /**
     * True only when both coordinates are present.
     */
    private fun isLocationAdded(latitude:Double?,longitude:Double?): Boolean =
        latitude!=null && longitude!=null
}
