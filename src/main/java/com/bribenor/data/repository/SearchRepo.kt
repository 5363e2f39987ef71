/*
 * Connects search, restaurant-detail and booking screens to the network API and to stored
 * preferences. Callback-style methods build a Retrofit Call and queue it with ApiExecutor under an
 * ApiIdentifier, so the result comes back through the caller's ApiCallbacks. Suspend methods wrap
 * the API call in toResource, or in an explicit try/catch, and return a Resource. The latest wall
 * search, map search and expanded-availability calls are kept in fields so that the cancel methods
 * can stop them. Preference getters return fixed defaults when nothing has been stored.
 */
package com.bribenor.data.repository

import android.content.Context
import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.api.doOnFailure
import com.bribenor.data.dto.Address
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingReservationRequest
import com.bribenor.data.dto.BusinessOpeningHoursResponse
import com.bribenor.data.dto.BusinessReviewResponse
import com.bribenor.data.dto.City
import com.bribenor.data.dto.CityRewardRangeResponseDto
import com.bribenor.data.dto.ExpandedAvailabilityCalendarResponse
import com.bribenor.data.dto.LocationResultsResponse
import com.bribenor.data.dto.ModificationBookingReservationRequest
import com.bribenor.data.dto.RecentSearchesResponse
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.ReservationPromos
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.dto.SearchRecommendationsResponse
import com.bribenor.data.dto.SearchResultsMapRestaurantResponse
import com.bribenor.data.dto.SearchResultsRestaurantResponse
import com.bribenor.data.dto.ShareRDPPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.dto.WalkinTimeRange
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.getAsResourceFlow
import com.bribenor.data.resource.toResource

import kotlinx.coroutines.flow.Flow

import retrofit2.Call
import retrofit2.await

/**
 * The context is handed to ApiExecutor with every queued call; prefManager supplies the
 * access-token check and the stored city and seating values.
 */
class SearchRepo(private val prefManager: SeatedPrefManager,
                 private val seatedServices: ApiInterface, private val context: Context) {

    /**
     * Holds only the most recent wall call; each new request overwrites it, so an earlier call can
     * no longer be cancelled through this field. It stays null until a request is made while a
     * token is present.
     */
    private var fetchWallAPI: Call<SearchResultsRestaurantResponse>? = null
    private var fetchMapAPI: Call<SearchResultsMapRestaurantResponse>? = null


    /**
     * Returns a Flow of Resource, built by getAsResourceFlow, instead of a single Resource.
     */
    fun getCities(): Flow<Resource<List<City>>> = getAsResourceFlow { seatedServices.getCities() }

    /**
     * Either field may still be null if that search never ran, and then the safe call skips it.
     */
    fun cancelSearchAPI(){
        fetchMapAPI?.cancel()
        fetchWallAPI?.cancel()
    }

    fun cancelMapApi(){
        fetchMapAPI?.cancel()
    }


    /**
     * This suspend version has no access-token check, and its call is not stored, so
     * cancelSearchAPI cannot stop it.
     */
    suspend fun getBrowseWallRestaurants2(
        queryParam: Map<String, String>
    ) = toResource {
        seatedServices.getBrowseWallRestaurantsResults2(queryParam)
    }

    fun getBrowseWallRestaurants(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>
    ) {
        // The local function reads apiCallbacks from the enclosing method and returns the Call so
        // it can be stored for cancelling.
        fun getBrowseWallRestaurants(queryParam: Map<String, String>) : Call<SearchResultsRestaurantResponse> {
            val call = seatedServices.getBrowseWallRestaurantsResults(queryParam)
            ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
                context,
                call,
                apiCallbacks,
                ApiIdentifier.API_BROWSE_WALL
            )
            return call
        }

        // Without an access token no request is queued and apiCallbacks is never invoked by this
        // method.
        if (prefManager.getAccessToken() != null) {
            fetchWallAPI = getBrowseWallRestaurants(queryParam)
            // The request has already been queued when this check runs; it only reports. The match
            // is an exact string comparison: 0.0.toString() gives "0.0", but a value sent as "0"
            // or "0.00" would not be caught. Either coordinate being zero triggers the report.
            if(queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallDineInAvailableRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"]}"))
        }
    }

    fun fetchSearchMapRestaurants(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>
    ) {
        fun getSearchMapResults(queryParam: Map<String, String>) : Call<SearchResultsMapRestaurantResponse> {
            val call = seatedServices.getSearchMapResults(queryParam)
            ApiExecutor<SearchResultsMapRestaurantResponse>().addCallToQueue(
                context,
                call,
                apiCallbacks,
                ApiIdentifier.SEARCH_MAP_RESULTS
            )
            return call
        }

        // Same token gate as the wall search. The stored call is what cancelMapApi and
        // cancelSearchAPI cancel.
        if (prefManager.getAccessToken() != null) {
            fetchMapAPI = getSearchMapResults(queryParam)
            // Report only, as in the wall search; the message uses its own label so the two
            // sources can be told apart.
            if(queryParam["latitude"] == "0.0" || queryParam["longitude"] == "0.0") FirebaseCrashlytics.getInstance().recordException(Throwable("fetchHomeWallMapDineInRestaurants: zero_latitude_sent_in_api Latitude: ${queryParam["latitude"]}, Longitude:${queryParam["longitude"]}"))
        }
    }

    /**
     * This call and the other plain fetches below are not stored, so no cancel method reaches
     * them.
     */
    fun fetchPopularSearchData(apiCallbacks: ApiCallbacks, request: HashMap<String, String>) {
        val call: Call<List<String>> = seatedServices.getPopularSearches(request)
        ApiExecutor<List<String>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POPULAR_SEARCHES)
    }

    fun fetchRecentSearchData(apiCallbacks: ApiCallbacks) {
        val call: Call<List<RecentSearchesResponse>> = seatedServices.getRecentSearches()
        ApiExecutor<List<RecentSearchesResponse>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.RECENT_SEARCHES)
    }

    fun fetchSearchRecommendationData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        val call: Call<SearchRecommendationsResponse> = seatedServices.getSearchRecommendations(queryParam)
        ApiExecutor<SearchRecommendationsResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SEARCH_RECOMMENDATIONS)
    }

    fun fetchPlacesSuggestionsData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        val call: Call<List<Address>> = seatedServices.getPlacesSuggestions(queryParam)
        ApiExecutor<List<Address>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PLACES_SUGGESTIONS)
    }

    suspend fun fetchBusinessHoursData(businessId: String) =
        toResource {
            seatedServices.getBusinessOpeningHours(businessId)
        }


    fun fetchBusinessReviewsData(apiCallbacks: ApiCallbacks, businessId: String, queryParam: Map<String, String>) {
        val call: Call<BusinessReviewResponse> = seatedServices.getBusinessReviews(businessId, queryParam)
        ApiExecutor<BusinessReviewResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.BUSINESS_REVIEWS)
    }

    suspend fun fetchBusiness(businessId: String) =
        toResource {
            seatedServices.getBusiness(businessId)
        }


    /**
     * Writes under the same keys that getCityLat and getCityLong read.
     */
    fun saveCityLongLat(latitude: Double, longitude: Double) {
        prefManager.put("pref_city_lat", latitude)
        prefManager.put("pref_city_long", longitude)
    }

    /**
     * Returns 0.0 when nothing has been saved, the same value the zero-coordinate checks report
     * on.
     */
    fun getCityLat() = prefManager.getDouble("pref_city_lat", 0.0)

    fun getCityLong() = prefManager.getDouble("pref_city_long", 0.0)


    fun getSearchFilters(apiCallBack: ApiCallbacks, filterRequest: Map<String, String>) {
        val call = seatedServices.getSearchFiltersOld(filterRequest)
        ApiExecutor<SearchFiltersResponse>().addCallToQueue(context, call, apiCallBack, ApiIdentifier.SEARCH_FILTERS)
    }

    /**
     * Unlike the callback searches, this method has no access-token check.
     */
    suspend fun fetchLocationForDineIn(location: Location, sessionCityId: String?) =
        toResource {
            val params: MutableMap<String, String> = HashMap()
            // Coordinates are sent as Double.toString text, for example 40.7 becomes "40.7".
            params["latitude"] = location.latitude.toString()
            params["longitude"] = location.longitude.toString()
            // The cityId key is omitted completely when sessionCityId is null, rather than being
            // sent empty.
            if (sessionCityId != null) params["cityId"] = sessionCityId
            // Runs before the request inside the toResource block; the request is still sent after
            // the report.
            if(params["latitude"] == "0.0" || params["longitude"] == "0.0") FirebaseCrashlytics.getInstance().recordException(Throwable("fetchLocationForDineIn: zero_latitude_sent_in_api Latitude: ${params["latitude"]}, Longitude:${params["longitude"]}"))
            seatedServices.getSearchLocationResults(params)
        }

    fun getUserPreferredCityId(): String {
        // Falls back to "2" both when the key is missing and when getString returns null.
        return prefManager.getString("city_id","2") ?: "2"
    }

    suspend fun fetchFavouriteRecommendationRestaurants(queryParam: Map<String, String>) =
        toResource {
            seatedServices.getFavouriteRecommendations(queryParam)
        }


    /**
     * Uses its own try/catch instead of toResource: any Exception from the call is passed to
     * doOnFailure, and the result is wrapped in Resource.Failure.
     */
    suspend fun fetchShareRDPPromoCodeByReferrerLink(bodyParams: Map<String, Any>)
    : Resource<ShareRDPPromoCodeByReferrerLinkResponse> {
        return try {
            Resource.Success(
                seatedServices.fetchShareRDPPromoCodeByReferrerLink(bodyParams)
            )
        } catch (e: Exception) {
            Resource.Failure(doOnFailure(e))
        }
    }

    suspend fun getPersistentPromoForDineIn() = toResource {
        seatedServices.getPersistentPromoForDineIn()
    }

    suspend fun getCityRewardRange(cityId: String): Resource<CityRewardRangeResponseDto>  = toResource {
        seatedServices.getCityRewardRange(cityId)
    }

    /**
     * Each of these booking and slot methods passes its arguments straight to the API inside
     * toResource, without a token check or a stored call.
     */
    suspend fun checkReservationTypeRequest(bookingReservationRequest: BookingReservationRequest): Resource<Booking> = toResource {
        seatedServices.checkingReservationType(bookingReservationRequest)
    }

    suspend fun bookReservationRequest(bookingReservationRequest: BookingReservationRequest): Resource<Booking> = toResource {
        seatedServices.bookingReservation(bookingReservationRequest)
    }

    suspend fun modifyBookingReservationRequest(bookingReservationRequest: ModificationBookingReservationRequest): Resource<Booking> = toResource {
        seatedServices.modifyReservation(bookingReservationRequest)
    }

    suspend fun fetchTimeSlotsData(businessId: String, queryParam: Map<String, String>): Resource<SlotsContainerDTO> = toResource {
        seatedServices.getTimeSlots(businessId, queryParam)
    }

    suspend fun fetchWalkInTimeRangesData(businessId: String, queryParam: Map<String, String>): Resource<List<WalkinTimeRange>> = toResource {
        seatedServices.getWalkInTimeRanges(businessId, queryParam)
    }

    suspend fun fetchReservationPromos(businessId: String): Resource<ReservationPromos> = toResource {
        seatedServices.getReservationPromos(businessId)
    }

    suspend fun fetchReservationInviteList(id: String): Resource<List<ReservationInviteeDTO>> = toResource {
        seatedServices.getReservationInvitationList(id)
    }

    /**
     * Falls back to "Any" when no preference is stored or getString returns null.
     */
    val userSeatingPreference: String
        get() = prefManager.getString("seating_preference", "Any") ?: "Any"

    /**
     * The property getter already compiles to getUserSeatingPreference on the JVM, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("userSeatingPreferenceOf")
    fun getUserSeatingPreference(): String = userSeatingPreference

    /**
     * Only the latest expanded-availability call is kept, so cancelling stops only that request.
     */
    private var getExpandedAvailableSlotsApi: Call<ExpandedAvailabilityCalendarResponse>? = null

    /**
     * Does nothing if no expanded-availability request has been made yet.
     */
    fun cancelGetExpandedAvailableSlotsApi() {
        getExpandedAvailableSlotsApi?.cancel()
    }

    suspend fun getExpandedAvailableSlots(id: String, queryParam: Map<String, String>): Resource<ExpandedAvailabilityCalendarResponse> = toResource {
        // The Call is stored before await suspends, so cancelGetExpandedAvailableSlotsApi can
        // cancel it while this coroutine is waiting. The error that await then raises is handled
        // by toResource like any other failure.
        seatedServices.getExpandedAvailableSlots(id, queryParam).also { getExpandedAvailableSlotsApi = it }.await()
    }


}
