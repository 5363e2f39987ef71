/*
 * Turns the filters chosen in a search filter sheet into query parameters and asks SearchRepo for
 * matching restaurants, reporting only the result count. The init block seeds queryParam from
 * PickerUtility's party size, date, time and city, plus coordinates chosen by the current dine-in,
 * pickup or delivery state. setFilterAndQuery merges filters into the filters map, and
 * updateResult then rewrites the filter keys and calls the repo request for the current mode. Repo
 * callbacks arrive in onApiSuccess and onApiFailure, which post to the LiveData observers.
 * fetchFiltersList separately loads the available filter options into loadingFilters.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.MutableLiveData

import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.BookingFilter
import com.vc.voco.core.models.Cuisine
import com.vc.voco.core.models.Mood
import com.vc.voco.core.models.Neighbourhood
import com.vc.voco.core.models.PriceFilter
import com.vc.voco.core.models.SearchFiltersResponse
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.Sort
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.features.search.models.SearchQueryParam
import com.vc.voco.features.search.models.SearchRepo
import com.vc.voco.features.search.views.SeatedDDTPickerView

import io.reactivex.rxjava3.core.Notification

class FilterBottomSheetViewModel(private val searchRepo: SearchRepo) : BaseViewModel(searchRepo) {

    /**
     * Receives the total match count on success, or the error from a search results or search wall
     * request.
     */
    val resultObserver = MutableLiveData<Notification<Int>>()
    val loadingObserver = MutableLiveData<Notification<Boolean>>()
    val loadingFilters = MutableLiveData<Notification<SearchFiltersResponse>>()
    /**
     * Keyed by the lowercase companion keys, with values cast in updateResult to Sort,
     * List<Neighbourhood>, PriceFilter, List<BookingFilter>, List<Cuisine> or List<Mood>; a value
     * of another type makes that cast throw ClassCastException.
     */
    var filters: MutableMap<String, Any> = HashMap()
    /**
     * Kept across calls: updateResult overwrites or removes only the filter keys, so the entries
     * set in init and the query entry stay in place.
     */
    val queryParam: MutableMap<String, String> = HashMap()

    companion object {
        // These strings match the SearchQueryParam keys and name request parameters, while the
        // lowercase group below names entries in filters.
        const val SORT_BY = "sortBy"
        const val NEIGHBOURHOOD = "neighborhood"
        const val PRICE_RATING = "priceRating"
        const val BOOKING = "booking"
        const val CATEGORY_FILTERS = "categoryFilters"

        const val sort = "sort"
        const val neighbourhood = "neighbourhood"
        const val price = "price"
        const val booking = "booking"
        const val cuisine = "cuisine"
        const val mood = "mood"
        const val tags = "tags"
    }

    init {
        // Date and time are joined with a single space before conversion to UTC.
        val dateText = PickerUtility.date + " " + PickerUtility.time
        // Both seat bounds take the same value, so a party size of 4 sends minSeats=4 and
        // maxSeats=4.
        queryParam[SearchQueryParam.minSeats] = "${PickerUtility.partySize}"
        queryParam[SearchQueryParam.maxSeats] = "${PickerUtility.partySize}"
        queryParam[SearchQueryParam.slotForDate] =
                SeatedDateTimeUtils.convertLocalDateTimeStringToUTCDateTimeString(dateText)
        queryParam[SearchQueryParam.city] = PickerUtility.cityId
        // Page, size and minimal are fixed here; onApiSuccess reads only metaData.totalCount from
        // the results response.
        queryParam[SearchQueryParam.page] = "1"
        queryParam[SearchQueryParam.minimal] = true.toString()
        queryParam[SearchQueryParam.size] = "10"
        // Precedence: dine-in always uses the city coordinates. Otherwise a user-selected location
        // is used if both of its coordinates are non-null. Otherwise pickup falls back to the city
        // coordinates, and any other mode sends no coordinates.
        if (SeatedDDTPickerView.isDineInSelected()) {
            queryParam[SearchQueryParam.latitude] = searchRepo.getCityLat().toString()
            queryParam[SearchQueryParam.longitude] = searchRepo.getCityLong().toString()
        } else if (isLocationAdded(
                searchRepo.getUserSelectedLocationLat(), searchRepo.getUserSelectedLocationLong()
            )
        ) {
            queryParam[SearchQueryParam.latitude] = searchRepo.getUserSelectedLocationLat().toString()
            queryParam[SearchQueryParam.longitude] = searchRepo.getUserSelectedLocationLong().toString()
        } else if (SeatedDDTPickerView.isPickUpSelected()) {
            queryParam[SearchQueryParam.latitude] = searchRepo.getCityLat().toString()
            queryParam[SearchQueryParam.longitude] = searchRepo.getCityLong().toString()
        } else {
            queryParam.remove(SearchQueryParam.latitude)
            queryParam.remove(SearchQueryParam.longitude)
        }
    }

    /**
     * True only when both coordinates are non-null; a latitude without a longitude counts as no
     * location.
     */
    private fun isLocationAdded(latitude: Double?, longitude: Double?): Boolean {
        if (latitude != null && longitude != null)
            return true
        return false
    }

    /**
     * Search-wall errors get their endpoint path stamped on the error before going to
     * resultObserver. Filter errors go to loadingFilters, and other identifiers are ignored.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.SEARCH_RESULTS -> resultObserver.postValue(Notification.createOnError(error))
            ApiIdentifier.SEARCH_WALL_DINE_IN_AVAILABLE -> {
                error.endPoint = "/v2/search/wall/dinein/available"
                resultObserver.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.SEARCH_WALL_DELIVERY_ENABLED -> {
                error.endPoint = "/v2/search/wall/delivery"
                resultObserver.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.SEARCH_WALL_DELIVERY_AVAILABLE -> {
                error.endPoint = "/v2/search/wall/delivery/available"
                resultObserver.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.SEARCH_WALL_PICK_UP -> {
                error.endPoint = "/v2/search/wall/pickup"
                resultObserver.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.SEARCH_FILTERS -> loadingFilters.postValue(
                Notification.createOnError(
                    error
                )
            )
            else -> {

            }
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        // The two type checks run independently; a results response yields only its count, so a
        // totalCount of 42 posts 42.
        if (apiResponse is SearchResultsRestaurantResponse) {
            resultObserver.postValue(Notification.createOnNext(apiResponse.metaData.totalCount.toInt()))
        }
        if (apiResponse is SearchFiltersResponse) {
            loadingFilters.postValue(Notification.createOnNext(apiResponse))
        }
    }

    /**
     * Each filter key is written when it is present in filters and removed otherwise, so dropping
     * a filter from the map also drops it from the next request.
     */
    fun updateResult() {
        if (filters.containsKey(sort))
            queryParam[SORT_BY] = (filters[sort] as Sort).lowerCaseName
        else
            queryParam.remove(SORT_BY)

        if (filters.containsKey(neighbourhood))
            // Neighbourhood ids are comma-joined, so ids 3 and 7 give "3,7".
            queryParam[NEIGHBOURHOOD] =
                (filters[neighbourhood] as List<Neighbourhood>).map { it.id.toString() }
                    .joinToString(",") { it }
        else
            queryParam.remove(NEIGHBOURHOOD)

        if (filters.containsKey(price))
            queryParam[PRICE_RATING] = (filters[price] as PriceFilter).id
        else
            queryParam.remove(PRICE_RATING)

        if (filters.containsKey(booking))
            queryParam[BOOKING] =
                (filters[booking] as List<BookingFilter>).map { it.filterName }
                    .joinToString(",") { it }
        else
            queryParam.remove(BOOKING)

        // Cuisine and mood names are lowercased and merged into one comma-separated value, so
        // cuisines [Thai] and moods [Cozy] give "thai,cozy".
        val categoryFilterList = arrayListOf<String>()
        if (filters.containsKey(cuisine))
            categoryFilterList.add(
                (filters[cuisine] as List<Cuisine>).map { it.filterName.lowercase() }
                    .joinToString(",") { it })
        if (filters.containsKey(mood))
            categoryFilterList.add(
                (filters[mood] as List<Mood>).map { it.filterName.lowercase() }
                    .joinToString(",") { it })
        if (categoryFilterList.size > 0)
            queryParam[CATEGORY_FILTERS] = categoryFilterList.joinToString(",") { it }
        else
            queryParam.remove(CATEGORY_FILTERS)

        // Only the dine-in request sends appendParams(queryParam) instead of the map itself; if no
        // mode matches, no request is made.
        if (SeatedDDTPickerView.isDeliverySelected()) {
            searchRepo.fetchHomeWallDeliveryAvailableRestaurants(this, queryParam)
        } else if (SeatedDDTPickerView.isPickUpSelected()) {
            searchRepo.fetchHomeWallPickupRestaurants(this, queryParam)
        } else if (SeatedDDTPickerView.isDineInSelected()) {
            searchRepo.fetchHomeWallDineInAvailableRestaurants(this, appendParams(queryParam))
        }
        // Posted after the mode branch, whichever request (if any) was made.
        loadingObserver.postValue(Notification.createOnNext(true))
    }

    /**
     * Returns the live map rather than a copy, so edits by the caller change what updateResult
     * sends.
     */
    fun getSearchFilters(): MutableMap<String, Any> {
        return filters
    }

    /**
     * The options depend on the city and the current picker mode, and the response reaches
     * loadingFilters through onApiSuccess.
     */
    fun fetchFiltersList() {
        val map = hashMapOf<String, String>()
        map["cityId"] = PickerUtility.cityId
        map["offering"] = SeatedDDTPickerView.getCurrentDDTSelection()
        searchRepo.getSearchFilters(this, map)
    }

    /**
     * putAll merges, so existing keys absent from the new map survive, and null filters change
     * nothing. A null query removes the query key. Call this before updateResult for the changes
     * to be sent.
     */
    fun setFilterAndQuery(filters: Map<String, Any>?, query: String?) {
        filters?.let {
            this.filters.putAll(it)
        }
        if (query != null)
            queryParam[SearchQueryParam.query] = query
        else
            queryParam.remove(SearchQueryParam.query)
    }
}
