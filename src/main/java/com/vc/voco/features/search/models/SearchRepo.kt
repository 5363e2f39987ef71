/*
 * Sends search, restaurant, reservation and favorite requests through the injected API manager,
 * and keeps location and address choices in preferences. Nearly every network method first reads
 * the access token from the preference manager and, when it is null, returns without calling the
 * API, so the caller's ApiCallbacks is never invoked; results arrive only through that callback.
 * The list and map search requests store their Retrofit Call handles in two fields, so the cancel
 * methods can abort the latest request of each kind. Address and recent-address data are stored as
 * Gson JSON strings, with an empty string meaning nothing saved.
 */
package com.vc.voco.features.search.models

import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.location.SeatedLocationManager
import com.vc.voco.core.models.AddToFavoriteRequest
import com.vc.voco.core.models.Address
import com.vc.voco.core.models.BookingReservationRequest
import com.vc.voco.core.models.ExpandedAvailabilityCalendarResponse
import com.vc.voco.core.models.ModificationBookingReservationRequest
import com.vc.voco.core.models.SearchResultsMapRestaurantResponse
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

import retrofit2.Call

/**
 * Holds the same API and preference managers it passes to BaseRepo, so its own calls and any
 * inherited ones share one token source.
 */
class SearchRepo(
    private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager
) : BaseRepo(apiManager, prefManager) {
    /**
     * Handle of the most recent map search; each map fetch overwrites it, so only the latest map
     * request can be cancelled through it.
     */
    private var fetchMapAPI: Call<SearchResultsMapRestaurantResponse>? = null
    /**
     * Handle of the most recent list search, shared by all list fetch methods; starting a new one
     * replaces the reference to the previous Call without cancelling it.
     */
    private var fetchWallAPI: Call<SearchResultsRestaurantResponse>? = null
    fun fetchCitiesData(apiCallbacks: ApiCallbacks) {
        prefManager.getAccessToken()
            ?.let { apiManager.getCities(apiCallbacks, it) }
    }

    /**
     * Cancels whichever list and map requests were started last; a null handle (nothing started
     * yet) is skipped by the safe calls.
     */
    fun cancelSearchAPI() {
        fetchMapAPI?.cancel()
        fetchWallAPI?.cancel()
    }

    /**
     * Leaves the list request running, so a map refresh can be dropped without disturbing the
     * list.
     */
    fun cancelMapApi() {
        fetchMapAPI?.cancel()
    }

    /**
     * Each list and map fetch below follows one pattern: store the returned Call, then report zero
     * coordinates to Crashlytics.
     */
    fun fetchHomeWallDeliveryEnabled(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchWallAPI =  apiManager.getSearchDeliveryEnabled(apiCallbacks, queryParam, it)

            // The check compares strings and runs after the request has been issued, so it only
            // records a non-fatal report and never blocks the call. A Double 0.0 formats as "0.0"
            // and matches, while a caller-built "0" or "0.00" would not; a missing key gives null
            // and does not match either.
            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDeliveryEnabled: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchHomeWallDeliveryAvailableRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchWallAPI = apiManager.getSearchDeliveryAvailableResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDeliveryAvailableRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchHomeWallDeliveryUnavailableRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchWallAPI = apiManager.getSearchDeliveryUnavailableResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDeliveryUnavailableRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    /**
     * Takes a MutableMap because it writes abTestVariant into the caller's own map before sending
     * it.
     */
    fun fetchHomeWallDineInAvailableRestaurants(apiCallbacks: ApiCallbacks, queryParam: MutableMap<String, String>) {
        prefManager.getAccessToken()?.let { token ->
            RemoteConfigUtility.isRecommendationEngineEnabled {
                // Whatever value the remote config callback supplies is sent as text, through
                // toString.
                queryParam["abTestVariant"] = it.toString()
                fetchWallAPI = apiManager.getSearchDineInAvailableResults(apiCallbacks, queryParam, token)

                if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDineInAvailableRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
                }
            }
        }
    }

    fun fetchHomeWallDineInUnavailableRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchWallAPI = apiManager.getSearchDineInUnavailableResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDineInUnavailableRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchHomeWallPickupRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchWallAPI = apiManager.getSearchPickupResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallPickupRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    /**
     * The three map fetches write fetchMapAPI instead of fetchWallAPI, which is what lets
     * cancelMapApi act on them alone.
     */
    fun fetchHomeWallMapDeliveryRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchMapAPI = apiManager.getSearchMapDeliveryResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallMapDeliveryRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchHomeWallMapDineInRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchMapAPI =  apiManager.getSearchMapDineInResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallMapDineInRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchHomeWallMapPickupRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            fetchMapAPI =  apiManager.getSearchMapPickupResults(apiCallbacks, queryParam, it)

            if (queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallMapPickupRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"] }"))
            }
        }
    }

    fun fetchPopularSearchData(apiCallbacks: ApiCallbacks, request: HashMap<String, String>) {
        prefManager.getAccessToken()
            ?.let { apiManager.getPopularSearches(apiCallbacks, request, it) }
    }

    fun fetchRecentSearchData(apiCallbacks: ApiCallbacks) {
        prefManager.getAccessToken()?.let { apiManager.getRecentSearches(apiCallbacks,it) }
    }

    fun fetchSearchRecommendationData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let { apiManager.getSearchRecommendation(apiCallbacks, queryParam,it) }
    }

    fun fetchPlacesSuggestionsData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()
            ?.let { apiManager.getPlacesSuggestions(apiCallbacks, queryParam,it) }
    }

    fun fetchBusinessHoursData(apiCallbacks: ApiCallbacks, businessId: String) {
        prefManager.getAccessToken()
            ?.let { apiManager.getBusinessHours(apiCallbacks, businessId, it) }
    }

    fun fetchBusinessReviewsData(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        queryParam: Map<String, String>
    ) {
        prefManager.getAccessToken()
            ?.let { apiManager.getBusinessReviews(apiCallbacks, businessId,it, queryParam) }
    }

    /**
     * The API manager takes its token and query parameters in a different order for some endpoints
     * (reviews receive the token before queryParam), so arguments must follow each signature.
     */
    fun fetchTimeSlotsData(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        queryParam: Map<String, String>
    ) {
        prefManager.getAccessToken()
            ?.let { apiManager.getTimeSlots(apiCallbacks, businessId, queryParam, it) }
    }

    fun fetchWalkInTimeRangesData(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        queryParam: Map<String, String>
    ) {
        prefManager.getAccessToken()?.let {
            apiManager.getWalkInTimeRanges(apiCallbacks, businessId, queryParam, it)
        }
    }

    /**
     * Needs two stored values: without a user_id preference nothing is sent, even when a token
     * exists.
     */
    fun fetchReservationPromos(apiCallbacks: ApiCallbacks, businessId: String) {
        prefManager.getString("user_id")?.let { strUserId ->
            val userParams: HashMap<String, String> = HashMap()
            userParams["userId"] = strUserId

            prefManager.getAccessToken()?.let {
                apiManager.getReservationPromos(apiCallbacks, businessId, userParams,it)
            }
        }
    }

    fun addToFavorite(apiCallbacks: ApiCallbacks, addToFavoriteRequest: AddToFavoriteRequest) {
        prefManager.getAccessToken()
            ?.let { apiManager.addToFavorite(apiCallbacks, addToFavoriteRequest,it) }
    }

    fun removeFromFavorite(apiCallbacks: ApiCallbacks, businessId: String) {

        prefManager.getAccessToken()?.let { apiManager.removeFromFavorite(apiCallbacks, businessId,it) }
    }

    fun fetchFavoritesData(apiCallbacks: ApiCallbacks) {
        prefManager.getAccessToken()?.let { apiManager.getFavoriteBusinesses(apiCallbacks,it) }
    }

    fun bookReservationRequest(apiCallBack: ApiCallbacks, bookingReservationRequest: BookingReservationRequest) {
        prefManager.getAccessToken()
            ?.let { apiManager.bookingReservationRequest(apiCallBack, bookingReservationRequest,it) }
    }

    fun modifyBookingReservationRequest(
        apiCallBack: ApiCallbacks,
        bookingReservationRequest: ModificationBookingReservationRequest
    ) {
        prefManager.getAccessToken()
            ?.let { apiManager.modifyBookingReservationRequest(apiCallBack, bookingReservationRequest, it) }
    }

    fun checkReservationTypeRequest(apiCallBack: ApiCallbacks, bookingReservationRequest: BookingReservationRequest) {
        prefManager.getAccessToken()
            ?.let { apiManager.checkingReservationTypeRequest(apiCallBack, bookingReservationRequest, it) }
    }

    fun fetchReservationInviteList(apiCallBack: ApiCallbacks, id: String) {
        prefManager.getAccessToken()?.let { apiManager.getReservationInvitationList(apiCallBack, id,it) }
    }

    fun fetchBusiness(apiCallBack: ApiCallbacks, businessId: String) {
        prefManager.getAccessToken()?.let { apiManager.getBusiness(apiCallBack, businessId,it) }
    }

    fun orderIntent(apiCallBack: ApiCallbacks, request: HashMap<String, String>) {
        prefManager.getAccessToken()?.let { apiManager.orderIntent(apiCallBack, request,it) }
    }

    /**
     * Both coordinates are written separately, so a reader between the two puts could see a new
     * latitude with an old longitude.
     */
    fun saveCityLongLat(latitude: Double, longitude: Double) {
        prefManager.put("pref_city_lat", latitude)
        prefManager.put("pref_city_long", longitude)
    }

    fun getCityLat(): Double {
        // Returns 0.0 when no city coordinate has ever been saved, which callers cannot tell apart
        // from a real zero.
        return prefManager.getDouble("pref_city_lat", 0.0)
    }

    fun getCityLong(): Double {
        return prefManager.getDouble("pref_city_long", 0.0)
    }

    fun getSearchFilters(apiCallBack: ApiCallbacks, filterRequest: Map<String, String>) {
        prefManager.getAccessToken()
            ?.let { apiManager.getSearchFilters(apiCallBack, filterRequest,it) }
    }

    /**
     * The API takes the city id as text, so the Int is converted here; for example, 5 becomes "5".
     */
    fun fetchAvailabilityDate(apiCallBack: ApiCallbacks, cityId: Int) {
        prefManager.getAccessToken()?.let {
            apiManager.getAvailabilityDate(apiCallBack, cityId.toString(),it)
        }
    }

    fun saveAddress(address: Address) {
        // Replaces any previously saved address, because one preference key holds a single
        // serialized Address.
        val gson = Gson()
        val json = gson.toJson(address)
        prefManager.put("selected_address", json)
    }

    fun getSavedAddress(): Address? {
        // The empty-string default marks "never saved"; any other stored text is treated as JSON
        // for Address.
        val string = prefManager.getString("selected_address", "")
        if (string != "") {
            return Gson().fromJson(string, Address::class.java)
        }
        return null
    }

    fun getUserSelectedLocationLat(): Double? {
        // For a saved address flagged as the current location, the stored coordinates are ignored
        // and the device's last known location is used, which can itself be null. A fixed address
        // returns its stored latitude, and no saved address returns null.
        getSavedAddress()?.let {
            return if (it.isCurrentLocation) {
                SeatedLocationManager.lastRecentLocation()?.latitude
            } else it.latitude
        }
        return null
    }

    /**
     * True only for a saved fixed address; both "nothing saved" and "current location" give false.
     */
    fun isAddressSaved(): Boolean {
        getSavedAddress()?.let {
            return !it.isCurrentLocation
        }
        return false
    }

    /**
     * Mirrors getUserSelectedLocationLat for longitude, so the pair comes from the same source
     * when the saved address has not changed in between.
     */
    fun getUserSelectedLocationLong(): Double? {
        getSavedAddress()?.let {
            return if (it.isCurrentLocation) {
                SeatedLocationManager.lastRecentLocation()?.longitude
            } else it.longitude
        }
        return null
    }

    /**
     * The whole list is written as one JSON array, so callers must pass the full updated list
     * rather than a single new entry.
     */
    fun saveRecentSearchedAddresses(address: List<Address>) {
        val gson = Gson()
        val json = gson.toJson(address)
        prefManager.put("recently_searched_addresses", json)
    }

    /**
     * Parses the stored JSON as an Address array and copies it into an ArrayList. An unsaved key
     * or a stored empty array both return emptyList, so callers never get null.
     */
    fun getSaveRecentlySearchedAddresses(): List<Address> {
        val json = prefManager.getString("recently_searched_addresses", "")
        if (json != "") {
            val addresses = ArrayList(Gson().fromJson(json, Array<Address>::class.java).toList())
            if (addresses.isNotEmpty()) {
                return addresses
            }
        }
        return emptyList()
    }

    fun getDeliveryAvailabilityStatus(id: Int, request: HashMap<String, String>, apiCallBack: ApiCallbacks) {
        prefManager.getAccessToken()?.let {
            apiManager.getDeliveryAvailabilityStatus(id, request, apiCallBack, it)
        }
    }

    /**
     * Builds the query from the device Location instead of taking a prepared map; for example,
     * latitude 40.71 and longitude -74.0 become "40.71" and "-74.0".
     */
    fun fetchLocationForDineIn(apiCallBack: ApiCallbacks, location: Location, sessionCityId: String?) {
        val requestParams: HashMap<String, String> = HashMap()
        requestParams["latitude"] = "${location.latitude}"
        requestParams["longitude"] = "${location.longitude}"

        // cityId is sent only when a session city is known; otherwise the request carries
        // coordinates alone.
        sessionCityId?.let {
            requestParams["cityId"] = it
        }

        prefManager.getAccessToken()?.let {
            apiManager.fetchLocationForDineIn(apiCallBack, requestParams,it)

            // A Location at exactly 0.0 formats as "0.0", so this check catches an unset fix; it
            // is reported after the request is sent, as in the other fetches.
            if (requestParams["latitude"] == "0.0" || requestParams["longitude"] == "0.0") {
                FirebaseCrashlytics.getInstance().recordException(Throwable("fetchLocationForDineIn: zero_latitude_sent_in_api Latitude: ${requestParams["latitude"]}, Longitude:${requestParams["longitude"] }"))
            }
        }
    }

    /**
     * Falls back to "2" when no city id has been stored.
     */
    fun getUserPreferredCityId() = prefManager.getString("city_id", "2")

    fun fetchDynamicCategories(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>, offering: String) {
        prefManager.getAccessToken()?.let {
            apiManager.getDynamicCategories(queryParam, apiCallbacks,it, offering)
        }
    }

    /**
     * Falls back to "Any" when the user has not chosen a seating preference.
     */
    fun getUserSeatingPreference() =
        prefManager.getString("seating_preference","Any")

    //region Get Expanded availability calendar
    private var getExpandedAvailableSlotsApi: Call<ExpandedAvailabilityCalendarResponse>? = null
    /**
     * Only the most recent expanded-slot request is tracked, because each fetch overwrites the
     * handle.
     */
    fun cancelGetExpandedAvailableSlotsApi(){
        getExpandedAvailableSlotsApi?.cancel()
    }

    fun getExpandedAvailableSlots(
        apiCallbacks: ApiCallbacks, id: String, queryParam: Map<String, String>
    ) {
        // With no token the handle keeps its previous Call, so a later cancel acts on that older
        // request.
        prefManager.getAccessToken()?.let {
            getExpandedAvailableSlotsApi =
                apiManager.getExpandedAvailableSlots(apiCallbacks, id, queryParam,it)
        }
    }
    //endregion

    fun fetchShareRDPPromoCodeByReferrerLink(apiCallbacks: ApiCallbacks, bodyParams: Map<String, Any>) {
        // Unlike the other network methods, this one reads no access token and always forwards the
        // body parameters straight to the API manager.
        apiManager.tryFetchingShareRDPPromoCodeByReferrerLink(apiCallbacks, bodyParams)
    }
}
