/*
 * Keeps the user's search filters for one city, turns them into query parameters and asks the
 * repository for a one-item page of map results, so the screen can show how many restaurants
 * match. setFilterAndQuery and onRewardRangeEvent write into filters, and updateResult rebuilds
 * queryParam from that map each time it runs. The repository answers through onApiSuccess or
 * onApiFailure, which post to the LiveData fields. A reward range slider feeds a debounced flow
 * that stores the pending range in currentRangeValues and reruns updateResult; the range only
 * enters filters when its CTA event arrives. fetchFiltersList loads the filter options separately,
 * and that answer arrives through loadingFilters.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.BookingFilter
import com.bribenor.data.dto.CityRewardRangeResponseDto
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.HiddenFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.dto.SearchResultsMapRestaurantResponse
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Constants
import com.vc.voco.core.CuisineSortType
import com.vc.voco.core.Modality
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Passes itself as the ApiCallbacks to both repository calls, so count results and filter-option
 * results both come back through onApiSuccess and onApiFailure.
 */
class SearchFiltersViewModel(
    private val searchRepo: SearchRepo,
    val rewardRangeUiManager: RewardRangeUiManager = RewardRangeUiManager()
) : ViewModel(), KoinComponent, ApiCallbacks {

    /**
     * Keys from the two groups can share a string: BOOKING and booking are both "booking".
     * NEIGHBOURHOOD ("neighborhood") and neighbourhood ("neighbourhood") differ in spelling.
     */
    companion object {
        // Query parameter keys sent to the API
        const val CATEGORY_FILTERS = "categoryFilters"
        const val CUISINE_FILTERS = "cuisineFilters"
        const val PRICE_RATING = "priceRating"
        const val NEIGHBOURHOOD = "neighborhood"
        const val SORT_BY = "sortBy"
        const val MOOD_FILTERS = "moodFilters"
        const val BOOKING = "booking"
        const val SHAREABLE_LIST_ID = "shareableListId"
        const val MIN_REWARD = "minReward"
        const val MAX_REWARD = "maxReward"

        // Keys for filter types
        const val tags = "tags"
        const val myLists = "myLists"
        const val price = "price"
        const val neighbourhood = "neighbourhood"
        const val cuisine = "cuisine"
        const val booking = "booking"
        const val mood = "mood"
        const val sort = "sort"
        const val hiddenFilterName = "hidden_filter_name"
    }

    /**
     * Read only by logFiltersAppliedEvent, and only when sendRestaurantCount is true.
     */
    var currFetchedRestaurantsCount = 0

    val commonEventUtility: CommonEventUtility by inject()

    /**
     * Holds the total match count, or a failure from the search results or browse wall calls.
     */
    val resultObserver: MutableLiveData<Resource<Int>> = MutableLiveData()
    /**
     * Set to Success(true) each time a count request is handed off; nothing here sets it to false.
     */
    val loadingObserver: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val loadingFilters: MutableLiveData<Resource<SearchFiltersResponse>> = MutableLiveData()

    /**
     * Values must have the types that updateResult casts them to, or that cast throws
     * ClassCastException.
     */
    var filters: MutableMap<String, Any> = HashMap()
    /**
     * Shared across calls; updateResult removes the key of each absent filter so an old value is
     * not sent again.
     */
    val queryParam: MutableMap<String, String> = HashMap()

    /**
     * Read when the city reward range arrives, to put the slider thumbs back at a previously
     * applied range.
     */
    val appliedRangeValues = MutableStateFlow<RewardRangeUiManager.RangeValues?>(null)
    /**
     * The slider's live, debounced range; it is sent with count requests before the user confirms
     * it.
     */
    private val currentRangeValues = MutableStateFlow<RewardRangeUiManager.RangeValues?>(null)

    /**
     * Sends an event only when both the old and new values are non-null; the initial sort value
     * sends none.
     */
    var currFilter: Constants.SearchFiltersKeys? by Delegates.observable(Constants.SearchFiltersKeys.sort) { property, oldValue, newValue ->
        println("$property has changed from $oldValue to $newValue")
        if (oldValue != null && newValue != null) {
            commonEventUtility.sendFilterCategoryViewEvent(oldValue, newValue)
        }
    }

    init {
        viewModelScope.launch {
            collectRewardRangeValues()
        }

        // City and coordinates are read once, at construction.
        queryParam["city"] = PickerUtility.cityId
        queryParam["page"] = "1"
        queryParam["minimal"] = "true"
        queryParam["size"] = "1"  // Only the total count from the response metadata is used
        queryParam["latitude"] = searchRepo.getCityLat().toString()
        queryParam["longitude"] = searchRepo.getCityLong().toString()
    }

    /**
     * Runs for the life of the ViewModel on the main thread, the same thread that changes filters
     * and queryParam, so updateResult never runs alongside them. The 250 ms debounce plus
     * collectLatest means a slider drag sends one count request once the thumbs rest, not one per
     * step.
     */
    private suspend fun collectRewardRangeValues() {
        rewardRangeUiManager.rangeSliderValues
            .debounce(250L)
            .collectLatest {
                // getIfApplied yields start as its first element and end as its second; a null
                // result clears the pending range, so updateResult drops minReward and maxReward.
                rewardRangeUiManager.getIfApplied()?.let {
                    currentRangeValues.update { rangeValues ->
                        RewardRangeUiManager.RangeValues(it.first(), it[1])
                    }
                } ?: currentRangeValues.update { null }
                updateResult()
            }
    }

    /**
     * Only CtaClicked and ResetClicked change filters, and neither sends a count request nor
     * touches currentRangeValues.
     */
    fun onRewardRangeEvent(event: RewardRangeUiManager.Event) {
        if (event == RewardRangeUiManager.Event.CtaClicked) {
            rewardRangeUiManager.getIfApplied()?.let {
                filters[MIN_REWARD] = it.first()
                filters[MAX_REWARD] = it[1]
            } ?: run {
                filters.remove(MIN_REWARD)
                filters.remove(MAX_REWARD)
            }
        } else if (event == RewardRangeUiManager.Event.ResetClicked) {
            filters.remove(MIN_REWARD)
            filters.remove(MAX_REWARD)
        }
    }

    /**
     * Filter-option and city reward range failures share loadingFilters, so its observer cannot
     * tell which call failed. Browse wall failures get their endpoint set before posting. Any
     * other identifier is ignored.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.SEARCH_FILTERS, ApiIdentifier.GET_CITY_REWARD_RANGE -> loadingFilters.postValue(
                Resource.Failure(
                    error
                )
            )
            ApiIdentifier.SEARCH_RESULTS -> resultObserver.postValue(Resource.Failure(error))
            ApiIdentifier.API_BROWSE_WALL -> {
                error.endPoint = "/v1/browse/wall"
                resultObserver.postValue(Resource.Failure(error))
            }
            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is SearchResultsMapRestaurantResponse) {
            // Only the count matters here, because queryParam asks for a page of size 1.
            resultObserver.postValue(Resource.Success(apiResponse.metaData.totalCount.toInt()))
        }
        if (apiResponse is SearchFiltersResponse) {
            loadingFilters.postValue(Resource.Success(apiResponse))
        }
    }

    /**
     * Uses the city's limits as the slider bounds; minReward 5 and maxReward 50 give valueFrom 5f
     * and valueTo 50f. If a range was already applied, its thumbs are restored.
     */
    fun onCityRewardRangeApiResponse(apiResponse: CityRewardRangeResponseDto) {
        rewardRangeUiManager.valueFrom = apiResponse.minReward.toFloat()
        rewardRangeUiManager.valueTo = apiResponse.maxReward.toFloat()
        appliedRangeValues.value?.let {
            rewardRangeUiManager.startThumb = it.startThumb
            rewardRangeUiManager.endThumb = it.endThumb
            rewardRangeUiManager.appliedRangeValues = it
        }
    }

    /**
     * Besides returning a value, it sets favoritesOnly when the tag matches the favorites title.
     * Returning false drops that tag, so with title "F", tags ["F", "X"] send tags "X" and
     * favoritesOnly "true".
     */
    private fun isTagNotFavorite(key: String): Boolean {
        if (key == RemoteConfigUtility.userFavoritesTitle) {
            queryParam["favoritesOnly"] =
                true.toString()
            return false
        }
        return true
    }

    fun updateResult() {
        // Cleared first, so favoritesOnly stays only if the current tags still include the
        // favorites title.
        queryParam.remove("favoritesOnly")
        if (filters.containsKey(tags)) {
            // If every tag is the favorites title, tags is sent as an empty string rather than
            // removed.
            queryParam[tags] = (filters[tags] as List<String>).filter {
                isTagNotFavorite(it)
            }.joinToString(",") { it }
        } else {
            queryParam.remove(tags)
        }
        if (filters.containsKey(sort)) {
            queryParam[SORT_BY] = (filters[sort] as SortFilter).lowerCaseName
        } else queryParam.remove(SORT_BY)
        // Sends ids joined by commas: neighbourhoods 3 and 7 give "3,7".
        if (filters.containsKey(neighbourhood)) {
            queryParam[NEIGHBOURHOOD] =
                (filters[neighbourhood] as List<NeighborhoodFilter>).map {
                    it.id.toString()
                }.joinToString(",") { it }
        } else queryParam.remove(NEIGHBOURHOOD)
        if (filters.containsKey(price)) {
            queryParam[PRICE_RATING] = (filters[price] as PriceFilter).id
        } else queryParam.remove(PRICE_RATING)
        if (filters.containsKey(mood)) {
            queryParam[MOOD_FILTERS] =
                (filters[mood] as List<MoodFilter>).map {
                    it.filterName
                }.joinToString(",") { it }
        } else queryParam.remove(MOOD_FILTERS)
        if (filters.containsKey(cuisine)) {
            queryParam[CUISINE_FILTERS] =
                (filters[cuisine] as List<CuisineFilter>).map {
                    it.filterName
                }.joinToString(",") { it }
        } else queryParam.remove(CUISINE_FILTERS)
        if (filters.containsKey(booking)) {
            queryParam[BOOKING] =
                (filters[booking] as List<BookingFilter>).map {
                    it.filterName
                }.joinToString(",") { it }
        } else queryParam.remove(BOOKING)
        // The hidden filter names are joined into one string and added as one element, so the list
        // has at most one entry. An empty hidden list still adds "", which sends categoryFilters
        // as an empty string.
        val categoryFilters = mutableListOf<String>()
        if (filters.containsKey(hiddenFilterName)) {
            categoryFilters += (filters[hiddenFilterName] as List<HiddenFilter>).map {
                it.filterName.lowercase()
            }.joinToString(",") { it }
        }
        if (filters.containsKey(myLists)) {
            queryParam[SHAREABLE_LIST_ID] = (filters[myLists] as? ShareableListItem?)?.id.toString()
        } else queryParam.remove(SHAREABLE_LIST_ID)
        if (categoryFilters.isNotEmpty()) {
            queryParam[CATEGORY_FILTERS] = categoryFilters.joinToString(",") { it }
        } else {
            queryParam.remove(CATEGORY_FILTERS)
        }

        // Uses the pending slider range, not the CTA-applied values in filters; toInt truncates,
        // so 12.7 becomes "12".
        currentRangeValues.value?.let {
            queryParam[MIN_REWARD] = it.startThumb.toInt().toString()
            queryParam[MAX_REWARD] = it.endThumb.toInt().toString()
        } ?: run {
            queryParam.remove(MIN_REWARD)
            queryParam.remove(MAX_REWARD)
        }

        // The repository gets this same map, and its reply comes back through onApiSuccess or
        // onApiFailure.
        searchRepo.fetchSearchMapRestaurants(this, queryParam)

        // Posted as soon as the request is handed off, before any reply arrives.
        loadingObserver.postValue(Resource.Success(true))
    }

    fun getSearchFilters(): Map<String, Any> {
        return filters
    }

    fun fetchFiltersList() {
        // This local map hides the property, so the filter-options request leaves the count
        // request's parameters untouched.
        val queryParam: MutableMap<String, String> = HashMap()
        queryParam["cityId"] = PickerUtility.cityId
        queryParam["offering"] = Modality.DINEIN.rawValue
        queryParam["sortCuisineBy"] = CuisineSortType.Name.rawValue
        searchRepo.getSearchFilters(this, queryParam)
    }

    /**
     * Merges the given filters and sets or clears the search query.
     */
    fun setFilterAndQuery(filters: Map<String, Any>?, query: String?) {
        // Keys missing from the argument keep their earlier values. Nothing here sends a new count
        // request.
        filters?.let {
            this.filters.putAll(it)
        }
        query?.let {
            queryParam["query"] = it
        } ?: run {
            queryParam.remove("query")
        }
    }

    /**
     * Safe casts send a missing or mistyped filter as null. Only the first booking filter's name
     * is sent, and the price id is parsed as an Int.
     */
    fun logFiltersAppliedEvent(
        source: CommonEventConstants.FilterAppliedSource = CommonEventConstants.FilterAppliedSource.map,
        sendRestaurantCount: Boolean = false
    ) {
        val selectedCuisineFilters =
            getSearchFilters()[cuisine] as? List<CuisineFilter>
        val selectedSortFilter =
            getSearchFilters()[sort] as? SortFilter
        val selectedNeighbourhoodFilters =
            getSearchFilters()[neighbourhood] as? List<NeighborhoodFilter>
        val selectedPriceFilter =
            getSearchFilters()[price] as? PriceFilter
        val selectedMoodFilters =
            getSearchFilters()[mood] as? List<MoodFilter>
        val selectedAdvancedFilter =
            (getSearchFilters()[booking] as? List<BookingFilter>)?.firstOrNull()
        val selectedTagFilters =
            getSearchFilters()[tags] as? List<String>
        val selectedShareableList =
            getSearchFilters()[myLists] as? ShareableListItem
        commonEventUtility.sendFiltersAppliedEvent(
            selectedCuisineFilters,
            selectedSortFilter,
            selectedNeighbourhoodFilters,
            selectedPriceFilter?.id?.toInt(),
            selectedMoodFilters,
            selectedAdvancedFilter?.filterName,
            if (sendRestaurantCount) currFetchedRestaurantsCount else null,
            position = null,
            shareableList = selectedShareableList,
            source = source,
            specialFilterTags = selectedTagFilters,
            rewardRangeValues = getAppliedRewardRange()
        )
    }

    /**
     * Kept in queryParam until set again, and sent with the next updateResult.
     */
    fun setActivatedOnlyToggle(showActivatedOnly: Boolean) {
        queryParam["userActivatedOnly"] = showActivatedOnly.toString()
    }

    /**
     * Reads the CTA-applied values in filters, not the slider; both must be Float, otherwise it
     * returns null.
     */
    fun getAppliedRewardRange(): RewardRangeUiManager.RangeValues? {
        val minReward = getSearchFilters()[SearchFiltersViewModel.MIN_REWARD] as? Float
        val maxReward = getSearchFilters()[SearchFiltersViewModel.MAX_REWARD] as? Float
        return if (minReward != null && maxReward != null) {
            RewardRangeUiManager.RangeValues(minReward, maxReward)
        } else null
    }
}
