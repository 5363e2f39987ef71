/*
 * Declares the Retrofit service that maps each app-side call onto one HTTP endpoint of the
 * backend: accounts and onboarding, search and business details, reservations and their invitees,
 * orders and receipts, promos and rewards, and event logging. Retrofit builds a proxy that turns
 * each method's annotations and arguments into a request and wraps the reply in a Call, which
 * sends nothing until execute() or enqueue() is called. Most methods end with the same headers
 * (Build, Flavor, platform, Device) given Kotlin defaults, so callers usually pass only the path,
 * query or body values and the Authorization token. The reply body is decoded into the declared
 * return type by the converter the Retrofit instance was built with, and no method here holds or
 * shares state with another.
 */
package com.vc.voco.core.services

import com.vc.voco.core.HeaderValues
import com.vc.voco.core.models.ActiveBookingResponse
import com.vc.voco.core.models.ActiveOrderResponse
import com.vc.voco.core.models.AddAndDeleteReservationInviteesRequest
import com.vc.voco.core.models.AddToFavoriteRequest
import com.vc.voco.core.models.Address
import com.vc.voco.core.models.AppCarouselDineInSearchRequest
import com.vc.voco.core.models.ApprovedOrders
import com.vc.voco.core.models.AvailabilityDate
import com.vc.voco.core.models.BalanceHistoryResponse
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingReservationRequest
import com.vc.voco.core.models.Brand
import com.vc.voco.core.models.BrandsData
import com.vc.voco.core.models.BusinessOpeningHoursResponse
import com.vc.voco.core.models.BusinessReviewResponse
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.vc.voco.core.models.City
import com.vc.voco.core.models.CustomEventResponse
import com.vc.voco.core.models.ExpandedAvailabilityCalendarResponse
import com.vc.voco.core.models.Experience
import com.vc.voco.core.models.ExperiencesBody
import com.vc.voco.core.models.FavoriteObject
import com.vc.voco.core.models.InviteeDeleteResponse
import com.vc.voco.core.models.DranebexTokenData
import com.vc.voco.core.models.LocationResponse
import com.vc.voco.core.models.LocationResultsResponse
import com.vc.voco.core.models.LogoutResponse
import com.vc.voco.core.models.ModificationBookingReservationRequest
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderExistenceResponse
import com.vc.voco.core.models.OrderIntentResponse
import com.vc.voco.core.models.OrderReceiptUploadResponse
import com.vc.voco.core.models.PartnerStatusRewardsResponse
import com.vc.voco.core.models.PastBookingResponse
import com.vc.voco.core.models.PastOrderResponse
import com.vc.voco.core.models.PromoCodeByReferrerLinkResponse
import com.vc.voco.core.models.PromoCodeListElement
import com.vc.voco.core.models.PromoCodeUsesResponse
import com.vc.voco.core.models.PromoCodeValidationResponse
import com.vc.voco.core.models.PromoPostBody
import com.vc.voco.core.models.PromoUsesResponseBody
import com.vc.voco.core.models.PurchaseBody
import com.vc.voco.core.models.PurchaseListResponse
import com.vc.voco.core.models.PurchaseResponse
import com.bribenor.data.dto.ReceiptImage
import com.bribenor.data.dto.RecentSearchesResponse
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.vc.voco.core.models.RejectedOrders
import com.vc.voco.core.models.RemoveFromFavoriteResponse
import com.vc.voco.core.models.ReservationHostStateResponse
import com.vc.voco.core.models.ReservationInvitationStateResponse
import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.ReservationInviteeRequest
import com.vc.voco.core.models.ReservationPromos
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.SearchFiltersResponse
import com.vc.voco.core.models.SearchRecommendationsResponse
import com.vc.voco.core.models.SearchResultsMapRestaurantResponse
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.vc.voco.core.models.ShareRDPPromoCodeByReferrerLinkResponse
import com.vc.voco.core.models.SlotsContainerDTO
import com.vc.voco.core.models.Survey
import com.vc.voco.core.models.SurveyPostBody
import com.vc.voco.core.models.ThirdPartyPromoPostBody
import com.vc.voco.core.models.ThirdPartyPromoReward
import com.vc.voco.core.models.UploadBookingReceiptResponse
import com.vc.voco.core.models.UserBusinessFavoritesResponse
import com.vc.voco.core.models.UserLatestRewardResponseBody
import com.vc.voco.core.models.UserReservationInvitationResponse
import com.vc.voco.core.models.WalkinTimeRange
import com.vc.voco.core.models.erb.ERBSlotsDTO
import com.vc.voco.core.models.erb.errorlog.EventsAPIResponse
import com.bribenor.data.dto.ERBLoggingDTO
import com.vc.voco.features.myaccount.models.PromoListResponse
import com.vc.voco.features.onboarding.models.Account
import com.vc.voco.features.onboarding.models.CodeVerificationRequest
import com.vc.voco.features.onboarding.models.LoginRequest
import com.vc.voco.features.onboarding.models.LoginResponse
import com.vc.voco.features.onboarding.models.PhoneNumber
import com.vc.voco.features.onboarding.models.PreferencesRequest
import com.vc.voco.features.onboarding.models.PreferencesResponse
import com.vc.voco.features.onboarding.models.ResetPasswordOtpResponse
import com.vc.voco.features.onboarding.models.ResetPasswordRequest
import com.vc.voco.features.onboarding.models.SignUpRequest
import com.vc.voco.features.onboarding.models.VerificationCode

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin fills the default header arguments at each call site and evaluates HeaderValues.build and
 * HeaderValues.device anew on every call, so a change to those values reaches the next request.
 * HTTP header names are case-insensitive, so the lowercase "platform" reaches the server the same
 * as the capitalized names. A Call can be executed only once; a retry needs clone().
 */
interface ApiInterface {

    /**
     * Retrofit sends the Authorization value exactly as passed, so any scheme prefix the server
     * expects must already be part of the string the caller builds.
     */
    @GET("/v1/accounts")
    fun getUserAccount(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Account>

    /**
     * The body is a plain string map, so the converter serializes exactly the entries passed;
     * numbers or flags must be turned into text by the caller, and an empty map sends no fields.
     */
    @PATCH("/v1/accounts")
    fun updateUser(@Body request: Map<String, String>, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Account>

    /**
     * The token is nullable and defaults to null, and Retrofit omits a header whose value is null,
     * so this call can be made with no session and then carries no Authorization header at all.
     */
    @GET("/v2/cities")
    fun getCities(@Header("Authorization") accessToken: String?=null,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<City>>

    /**
     * The city id fills {id}; Retrofit URL-encodes path values, so an id holding "/" is sent as
     * %2F inside one segment rather than as extra path segments.
     */
    @GET("/v1/cities/{id}/availability-date")
    fun getAvailabilityDate(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<AvailabilityDate>

    /**
     * Saves a location with a string-to-string body; every value, including numeric ones, has to
     * be formatted as text before it goes into the map.
     */
    @POST("/v1/users/locations")
    fun saveLocation(@Body request: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<LocationResponse>

    /**
     * Each map entry becomes one query parameter: a map with entries a=1 and b=2 yields
     * /v1/places/suggestions?a=1&b=2, and an empty map requests the bare path.
     */
    @GET("/v1/places/suggestions")
    fun getPlacesSuggestions(@QueryMap placesSuggestionsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<Address>>

    /**
     * Returns the same SearchResultsRestaurantResponse as the other wall searches, so one parsing
     * path on the caller side serves delivery, pickup, global and dine-in lists alike.
     */
    @GET("/v2/search/wall/delivery")
    fun getSearchDeliveryEnabled(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Pickup wall search on the v2 prefix; only the path differs from the delivery wall, so
     * choosing the wrong method silently queries the other mode.
     */
    @GET("/v2/search/wall/pickup")
    fun getSearchPickupResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Map searches return SearchResultsMapRestaurantResponse rather than the wall type; this
     * delivery variant sits under v2 while the dine-in and pickup map variants use v1 and v3.
     */
    @GET("/v2/search/map/delivery")
    fun getSearchMapDeliveryResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsMapRestaurantResponse>

    /**
     * Dine-in map search uses /v1/search/map with no mode segment, unlike its delivery and pickup
     * siblings, so its path cannot be built from a shared template.
     */
    @GET("/v1/search/map")
    fun getSearchMapDineInResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsMapRestaurantResponse>

    /**
     * Pickup map search is the only search path on the v3 prefix; keep the version when editing,
     * since it is part of the route.
     */
    @GET("/v3/search/map/pickup")
    fun getSearchMapPickupResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsMapRestaurantResponse>

    /**
     * Resolves a searching point from the query map into LocationResultsResponse, a different type
     * from the restaurant result lists above.
     */
    @GET("/v1/location/searching-point")
    fun getSearchLocationResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<LocationResultsResponse>

    /**
     * Global business search across the same query-map convention; its result type matches the
     * wall searches.
     */
    @GET("/v1/search/business/global")
    fun getSearchResultsGlobal(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Delivery results are split into available and unavailable endpoints; a caller wanting both
     * must issue two Calls and merge the lists itself.
     */
    @GET("/v2/search/wall/delivery/available")
    fun getSearchDeliveryAvailableResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Unavailable half of the delivery split; shares query map and response type with the
     * available call.
     */
    @GET("/v2/search/wall/delivery/unavailable")
    fun getSearchDeliveryUnavailableResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Fetches the filter definitions; the map here configures which filters come back, separate
     * from the result queries.
     */
    @GET("/v2/filters")
    fun getSearchFilters(@QueryMap searchFiltersQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchFiltersResponse>

    /**
     * Unavailable half of the dine-in wall split, mirroring the delivery pair.
     */
    @GET("/v2/search/wall/dinein/unavailable")
    fun getSearchDineInUnavailableResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Available half of the dine-in wall split; paired with the unavailable call in the same way
     * as delivery.
     */
    @GET("/v2/search/wall/dinein/available")
    fun getSearchDineInAvailableResults(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchResultsRestaurantResponse>

    /**
     * Declares no Authorization parameter, so this request never carries a token. The Int city id
     * is written as decimal text: 12 gives /v1/businesses/popular/cities/12.
     */
    @GET("/v1/businesses/popular/cities/{cityId}")
    fun getPopularRestaurantsByCity(@Path("cityId") cityId: Int,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<Restaurant>>

    /**
     * Path and query combine: with id "45" and a map holding one entry k=v the request goes to
     * /v1/business/45/reviews?k=v.
     */
    @GET("/v1/business/{id}/reviews")
    fun getBusinessReviews(@Path("id") id: String, @QueryMap nestedQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BusinessReviewResponse>

    /**
     * Opening hours come back as a dedicated response type, not as part of the Restaurant returned
     * by getBusiness.
     */
    @GET("/v1/business/{id}/opening-hours")
    fun getBusinessOpeningHours(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BusinessOpeningHoursResponse>

    /**
     * Takes the business id as Int, unlike the String ids of the other business calls, and returns
     * a full Restaurant rather than a simple flag, so the caller reads availability from that
     * object.
     */
    @GET("/v1/business/{id}/availability/delivery")
    fun getDeliveryAvailabilityStatus(
        @Path("id") id: Int,
        @QueryMap request: Map<String, String>,
        @Header("Authorization") accessToken: String,
        @Header("Build") build : Int = HeaderValues.build,
        @Header("Flavor") flavor: String = "native_app_v1",
        @Header("platform") platform : String = "android",
        @Header("Device") device: String = HeaderValues.device
    ): Call<Restaurant>

    /**
     * Shares BalanceHistoryResponse with getBalanceHistory and getUserReferralBalance, so one
     * model carries the current balance, its history and the referral bonus.
     */
    @GET("/v1/user/balance")
    fun getBalance(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BalanceHistoryResponse>

    /**
     * Expanded slot calendar for one business; the query map narrows the period or party asked
     * about, and the result is a calendar type distinct from getTimeSlots.
     */
    @GET("/v1/business/{id}/expanded-available-slots")
    fun getExpandedAvailableSlots(@Path("id") id: String, @QueryMap request: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ExpandedAvailabilityCalendarResponse>

    /**
     * Note the plural "businesses" in this path while the neighbouring business calls use
     * "business"; each route must stay as written. The reply is a list, which may be empty.
     */
    @GET("/v1/businesses/{id}/walk-in/ranges")
    fun getWalkInTimeRanges(@Path("id") id: String, @QueryMap walkInTimeRangesQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<WalkinTimeRange>>

    /**
     * History uses the same response model as getBalance; the query map carries the paging or
     * range entries the caller chooses.
     */
    @GET("/v1/user/balance/history")
    fun getBalanceHistory(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BalanceHistoryResponse>

    /**
     * Slots come from the v2 route and decode into SlotsContainerDTO, separate from the expanded
     * calendar above.
     */
    @GET("/v2/business/{id}/slots")
    fun getTimeSlots(@Path("id") id: String, @QueryMap timeSlotQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SlotsContainerDTO>

    /**
     * Single business by String id; the same Restaurant model is returned by
     * getDeliveryAvailabilityStatus.
     */
    @GET("/v1/business/{id}")
    fun getBusiness(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Restaurant>

    /**
     * Active reservation of the token's user; no id is passed because the server resolves the user
     * from Authorization.
     */
    @GET("/v1/user/reservation/active")
    fun getActiveBooking(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ActiveBookingResponse>

    /**
     * Lists the receipt images stored for one reservation; uploads go to the v2 route of the same
     * resource in uploadReceipt.
     */
    @GET("/v1/reservation/{id}/receipt")
    fun getReceipts(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<ReceiptImage>>

    /**
     * POST with no body; the token in Authorization alone tells the server which session to end.
     */
    @POST("/v1/accounts/logout")
    fun logout(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<LogoutResponse>

    /**
     * Both lists are unnamed parts, so Retrofit adds each MultipartBody.Part as given, body parts
     * first and then exifData, and every part must already carry its own form name, as made by
     * MultipartBody.Part.createFormData. The query map goes into the URL beside the multipart
     * body. The reply is a list of upload results.
     */
    @Multipart
    @POST("/v2/reservation/{id}/receipt")
    fun uploadReceipt(@Path("id") id: String, @Part body: List<MultipartBody.Part>, @Part exifData : List<MultipartBody.Part>, @QueryMap query: Map<String, String?>, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<UploadBookingReceiptResponse>>

    /**
     * Same multipart layout as uploadReceipt but with no reservation in the path and a single
     * OrderReceiptUploadResponse instead of a list.
     */
    @Multipart
    @POST("/v2/orders/receipts")
    fun uploadOrderReceipt(@Part body: List<MultipartBody.Part>, @Part exifData: List<MultipartBody.Part>, @QueryMap query: Map<String, String?>, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<OrderReceiptUploadResponse>

    /**
     * Creates a reservation from the request object and returns the resulting Booking;
     * checkingReservationType posts the same request type to a different route.
     */
    @POST("/v1/reservation")
    fun bookingReservation(@Body bookingReservationRequest: BookingReservationRequest, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Booking>

    /**
     * Header-only GET; the server answers for the user named by the token.
     */
    @GET("/v1/orders/existence")
    fun checkOrderExistence(@Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<OrderExistenceResponse>

    /**
     * PUT with a CancelBooking body; postDismissReservation takes the same body and returns the
     * same type, so the two differ only in path and swapping them changes the server action
     * without any compile error.
     */
    @PUT("/v1/reservation/cancel")
    fun postCancelReservation(@Body body: CancelBooking, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<CancelBookingResponse>

    /**
     * Dismiss shares body and response types with cancel; see postCancelReservation.
     */
    @PUT("/v1/reservation/dismiss")
    fun postDismissReservation(@Body cancelBooking: CancelBooking, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<CancelBookingResponse>

    /**
     * Past reservations paged or filtered by the query map; active ones come from getActiveBooking
     * instead.
     */
    @GET("/v1/user/reservation/past")
    fun getPastBooking(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<PastBookingResponse>

    /**
     * Reservation id is a Long, written as decimal text into {id}, while most other reservation
     * routes take String ids.
     */
    @GET("/v1/reservation/{id}")
    fun getBooking(@Path("id") id: Long, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Booking>

    /**
     * Loads a survey form chosen by the query map; postSurvey sends the answers back.
     */
    @GET("/v1/survey-form")
    fun getSurvey(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Survey>

    /**
     * Posts survey answers and decodes the reply into the same Survey model the form came in.
     */
    @POST("/v1/survey-response")
    fun postSurvey(@Body surveyPostBody: SurveyPostBody, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Survey>

    /**
     * Reads promo-code uses, not the promo-code list itself; the list comes from getUserPromo on
     * /v1/promo-codes.
     */
    @GET("/v1/promo-code-uses")
    fun getPromos(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoUsesResponseBody>

    /**
     * Partner status rewards for the token's user, narrowed by the query map.
     */
    @GET("/v1/users/partner/rewards")
    fun getPartnerStatusRewards(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PartnerStatusRewardsResponse>

    /**
     * Declares no Authorization parameter, so the code check can run before any session exists;
     * the code and its context travel only as query parameters.
     */
    @GET("/v1/promo-code-use/validation")
    fun promoCodeValidation(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoCodeValidationResponse>

    /**
     * Same endpoint as postThirdPartyPromo; only the body type differs, so the converter's output
     * for PromoPostBody decides what the server receives.
     */
    @POST("/v1/promo-code-use")
    fun postPromo(@Body promoPostBody: PromoPostBody, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoCodeListElement>

    /**
     * Full order history; the approved and rejected routes below fetch further entries of one kind
     * only.
     */
    @GET("/v1/orders/history")
    fun getPastOrders(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PastOrderResponse>

    /**
     * Further approved orders, decoded into ApprovedOrders rather than PastOrderResponse.
     */
    @GET("/v1/orders/history/approved")
    fun getMorePastApprovedOrders(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ApprovedOrders>

    /**
     * Further rejected orders, mirroring the approved call with its own response type.
     */
    @GET("/v1/orders/history/rejected")
    fun getMorePastRejectedOrders(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<RejectedOrders>

    /**
     * Order id is a Long, formatted as decimal text into the path.
     */
    @GET("/v1/orders/{id}")
    fun getOrder(@Path("id") id: Long, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Order>

    /**
     * One experience by Long id; the list comes from getExperiences.
     */
    @GET("/v1/rewards/experiences/{id}")
    fun getExperience(@Path("id") id: Long, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Experience>

    /**
     * Experiences listing, filtered or paged by the query map entries.
     */
    @GET("/v1/rewards/experiences")
    fun getExperiences(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ExperiencesBody>

    /**
     * Reads the user's purchased rewards from /v1/user/rewards; the purchase routes below write
     * under the same prefix.
     */
    @GET("/v1/user/rewards")
    fun getPurchases(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PurchaseListResponse>

    /**
     * Brand purchases use the v3 route while experience purchases use v2; both take a PurchaseBody
     * plus a String id and return a list of PurchaseResponse.
     */
    @POST("/v3/user/rewards/brands/{id}/purchase")
    fun postBrandPurchase(@Body purchaseList: PurchaseBody, @Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<PurchaseResponse>>

    /**
     * Experience purchase on the v2 route; see postBrandPurchase for the shared shape.
     */
    @POST("/v2/user/rewards/experiences/{id}/purchase")
    fun postExperiencePurchase(@Body purchaseList: PurchaseBody, @Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<PurchaseResponse>>

    /**
     * One brand by Long id; the listing comes from getBrands.
     */
    @GET("/v1/rewards/brands/{id}")
    fun getBrand(@Path("id") id: Long, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Brand>

    /**
     * Brand listing controlled by the query map.
     */
    @GET("/v1/rewards/brands")
    fun getBrands(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BrandsData>

    /**
     * Referral uses of the user's promo code, paged or filtered by the map.
     */
    @GET("/v1/users/referrals")
    fun getReferralPromoCodeUses(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoCodeUsesResponse>

    /**
     * Returns the user's own reviews in the same BusinessReviewResponse model used for a
     * business's reviews.
     */
    @GET("/v1/user/reviews")
    fun getReviews(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BusinessReviewResponse>

    /**
     * Referral bonus decoded into BalanceHistoryResponse, the same model as the balance calls.
     */
    @GET("/v1/user/referral-bonus")
    fun getUserReferralBalance(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<BalanceHistoryResponse>

    /**
     * PATCH with a typed PreferencesRequest; the converter decides how its fields are written.
     */
    @PATCH("/v1/preferences")
    fun savePreferences(@Body request: PreferencesRequest, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PreferencesResponse>

    /**
     * Adds a favorite from the request object; getFavoriteBusinesses and deleteFavorite use the
     * same v2 route.
     */
    @POST("/v2/users/favorites/businesses")
    fun postFavorite(@Body body: AddToFavoriteRequest, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<FavoriteObject>

    /**
     * Lists the token user's favorite businesses.
     */
    @GET("/v2/users/favorites/businesses")
    fun getFavoriteBusinesses(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<UserBusinessFavoritesResponse>

    /**
     * DELETE carries no body; the favorite to remove is named only by the id in the path.
     */
    @DELETE("/v2/users/favorites/businesses/{id}")
    fun deleteFavorite(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<RemoveFromFavoriteResponse>

    /**
     * Fetches token data for the user named by Authorization and decodes it into
     * DranebexTokenData.
     */
    @GET("/v1/dranebex/token")
    fun getDranebexToken(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<DranebexTokenData>

    /**
     * No Authorization parameter is declared, so this registration step runs without a session and
     * returns a VerificationCode.
     */
    @POST("/v1/guests/registration")
    fun phoneValidation(@Body request: PhoneNumber,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<VerificationCode>

    /**
     * Declares only a body, so this request carries none of the Build, Flavor, platform or Device
     * headers the other methods send.
     */
    @POST("/v1/accounts")
    fun signUp(@Body request: SignUpRequest): Call<LoginResponse>

    /**
     * Like signUp, sends only the body and gets a LoginResponse back.
     */
    @POST("/v1/accounts/login")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    /**
     * The id goes into the path and the code in the body; this call has no Authorization
     * parameter.
     */
    @POST("/v1/guests/{id}/verification")
    fun codeVerification(@Path("id") id: String, @Body request: CodeVerificationRequest,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<VerificationCode>

    /**
     * Takes the same PhoneNumber body as phoneValidation but posts to the reset-password route and
     * returns ResetPasswordOtpResponse.
     */
    @POST("/v1/guests/reset-password")
    fun resetPasswordOtpCode(@Body request: PhoneNumber,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ResetPasswordOtpResponse>

    /**
     * Sends only the platform and Device headers, with no Build, Flavor or Authorization, and
     * decodes a LoginResponse like login.
     */
    @POST("/v1/guests/{id}/reset-password")
    fun resetPassword(@Path("id") id: String, @Body request: ResetPasswordRequest,@Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<LoginResponse>

    /**
     * Creates an order intent from a plain string map; every value must already be text.
     */
    @POST("/v1/orders/intents")
    fun orderIntent(@Body body: Map<String, String>, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<OrderIntentResponse>

    /**
     * The Int reward code id is written into {rewardCodeId}; the reply is a single
     * PurchaseResponse rather than a list.
     */
    @POST("v1/user/rewards/brands/{rewardCodeId}/redeem")
    fun purchaseBrandRewardRedeem(@Path("rewardCodeId") rewardCodeId: Int, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PurchaseResponse>

    /**
     * Adds and removes invitees in one request and returns the resulting invitee list.
     */
    @POST("/v1/reservations/{id}/invitees")
    fun addAndDeleteReservationInvitees(@Path("id") id: String, @Body addAndDeleteReservationInviteesRequest: AddAndDeleteReservationInviteesRequest, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<ReservationInviteeDTO>>

    /**
     * Removes one invitee by its own id; note the singular "invitee" segment, unlike the list
     * routes.
     */
    @DELETE("/v1/reservations/invitee/{id}")
    fun deleteReservationInvitee(@Path("id") id: String, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<InviteeDeleteResponse>

    /**
     * Lists a reservation's invitees; the list may be empty.
     */
    @GET("/v1/reservations/{id}/invitees")
    fun getReservationInvitationList(@Path("id") id: String,@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<ReservationInviteeDTO>>

    /**
     * Posts to the singular "invitee" route while listing uses "invitees"; both reply with the
     * full list.
     */
    @POST("/v1/reservations/{id}/invitee")
    fun addReservationInvitee(@Path("id") id: String,@Body reservationInviteeRequest: ReservationInviteeRequest, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<ReservationInviteeDTO>>

    /**
     * Posts the same BookingReservationRequest as bookingReservation to /v1/reservation/type and
     * also decodes a Booking.
     */
    @POST("/v1/reservation/type")
    fun checkingReservationType(@Body bookingReservationRequest: BookingReservationRequest, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<Booking>

    /**
     * Modification uses its own request type and the plural "reservations" prefix, and returns the
     * updated Booking.
     */
    @POST("/v1/reservations/modification")
    fun modifyReservation(@Body bookingReservationRequest: ModificationBookingReservationRequest, @Header("Authorization") accessToken: String, @Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<Booking>

    /**
     * Recent searches of the token's user as a list, possibly empty.
     */
    @GET("/v1/recent-searches")
    fun getRecentSearches(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<RecentSearchesResponse>>

    /**
     * Search recommendations chosen by the query map entries.
     */
    @GET("/v1/recommendations")
    fun getSearchRecommendations(@QueryMap searchRecommendationQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<SearchRecommendationsResponse>

    /**
     * Authorization comes before the query map here, unlike most methods; Retrofit ignores
     * parameter order, but positional callers must follow it. The reply is a bare list of strings.
     */
    @GET("/v1/search/popular")
    fun getPopularSearches(@Header("Authorization") accessToken: String, @QueryMap request: Map<String, String>, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<List<String>>

    /**
     * Reservation state as seen by the host, keyed by the reservation id in the path.
     */
    @GET("/v1/reservations/{id}/state")
    fun getReservationHostState(@Path("id") id: String,@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ReservationHostStateResponse>

    /**
     * Invitation state is looked up by query parameters only, with no id in the path.
     */
    @GET("/v1/reservations/invite/state")
    fun getReservationInvitationState(@QueryMap queryParams: Map<String, String>,@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ReservationInvitationStateResponse>

    /**
     * PATCH with a string map body recording the invitee's answer for the reservation in the path.
     */
    @PATCH("/v1/reservations/{id}/invite/response")
    fun postReservationInvitationResponse(@Path("id") id: String,@Body request: Map<String, String>,@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<UserReservationInvitationResponse>

    /**
     * Body is a map of any values, so the converter must be able to write each value's type; a
     * null token drops the Authorization header.
     */
    @POST("/v1/external/logs")
    fun logERBError(@Body body: Map<String, Any>, @Header("Authorization") accessToken: String?, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<EventsAPIResponse>

    @GET("/v1/cache/{erbType}/slots")
    fun getERBCache(@Path("erbType") erbType: String, @Query("key") key: String, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<ERBSlotsDTO?>

    /**
     * The write goes to the v2 cache route while reads use v1; query map and DTO body are both
     * sent.
     */
    @POST("/v2/cache/{erbType}/slots")
    fun updateERBCache(@Path("erbType") erbType: String, @QueryMap queryParams: Map<String, String?>, @Body data: ERBLoggingDTO, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<EventsAPIResponse>

    /**
     * No Authorization; the partner name fills {partner}. The nullable type covers a 204 or 205
     * reply with no body.
     */
    @GET("/v1/promos/partner/{partner}")
    fun getThirdPartyBranchReferralPromoAmountWithoutSegment(@Path("partner") thirdPartyName: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<ThirdPartyPromoReward?>

    /**
     * Same lookup with a segment added as a second path value; both values are URL-encoded.
     */
    @GET("/v1/promos/partner/{partner}/segment/{segment}")
    fun getThirdPartyBranchReferralPromoAmountWithSegment(@Path("partner") partner: String, @Path("segment") segment: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<ThirdPartyPromoReward?>

    /**
     * Shares /v1/promo-code-use with postPromo; only the body type differs.
     */
    @POST("/v1/promo-code-use")
    fun postThirdPartyPromo(@Body promoPostBody: ThirdPartyPromoPostBody, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoCodeListElement>

    /**
     * Promos available for one business, with the query map adding further conditions.
     */
    @GET("/v1/reservations/promos/{businessId}")
    fun getReservationPromos(@Path("businessId") businessId: String, @QueryMap query: Map<String, String>, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<ReservationPromos>

    /**
     * Overloaded with the next method on the same route; Kotlin picks the overload by the body
     * argument's static type, so a HashMap goes here.
     */
    @POST("/v1/user-events/{eventName}")
    fun logCustomEvent(@Path("eventName") eventName: String, @Body body: HashMap<String, Any>, @Header("Authorization") accessToken: String?, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<CustomEventResponse>

    /**
     * Receives an AppCarouselDineInSearchRequest body on the same route as the HashMap overload
     * above.
     */
    @POST("/v1/user-events/{eventName}")
    fun logCustomEvent(@Path("eventName") eventName: String, @Body body: AppCarouselDineInSearchRequest, @Header("Authorization") accessToken: String?, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<CustomEventResponse>

    /**
     * Same shape as logCustomEvent but posts to the third-party-events route; a null token drops
     * the Authorization header.
     */
    @POST("/v1/third-party-events/{eventName}")
    fun logCustomisedEvent(@Path("eventName") eventName: String, @Body body: HashMap<String, Any>, @Header("Authorization") accessToken: String?, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<CustomEventResponse>

    /**
     * Latest receipt reward for the token's user, selected by the query map.
     */
    @GET("/v1/users/receipts/latest-reward")
    fun getUserLatestReward(@QueryMap query: Map<String, String>, @Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<UserLatestRewardResponseBody>

    /**
     * The user's promo-code list, decoded into PromoListResponse.
     */
    @GET("/v1/promo-codes")
    fun getUserPromo(@QueryMap searchResultsQueryMap: Map<String, String>, @Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoListResponse>

    /**
     * POST to /v1/referral-links with only the platform and Device headers;
     * fetchPromoCodeByReferrerLink reads the same path with GET.
     */
    @POST("/v1/referral-links")
    fun fetchShareRDPPromoCodeByReferrerLink(@Body bodyParams: Map<String, Any>,  @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ShareRDPPromoCodeByReferrerLinkResponse>

    /**
     * The offering string fills {offering} on the v3 recommendations route; the query map adds the
     * remaining criteria.
     */
    @GET("/v3/businesses/{offering}/recommendations")
    fun getDynamicCategories(@Path("offering") offering: String,@QueryMap dynamicCategoriesQueryMap: Map<String,
            String>,@Header("Authorization") accessToken: String, @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<RecommendedRestaurantListModel>

    /**
     * GET on the referral-links path with no Authorization; the link data travels only as query
     * parameters.
     */
    @GET("/v1/referral-links")
    fun fetchPromoCodeByReferrerLink(@QueryMap map: Map<String, String>,  @Header("Build") build: Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform: String = "android", @Header("Device") device: String = HeaderValues.device): Call<PromoCodeByReferrerLinkResponse>

    /**
     * Active orders of the token's user; past ones come from getPastOrders.
     */
    @GET("/v1/orders/active")
    fun  getActiveOrders(@Header("Authorization") accessToken: String,@Header("Build") build : Int = HeaderValues.build, @Header("Flavor") flavor: String = "native_app_v1", @Header("platform") platform : String = "android", @Header("Device") device: String = HeaderValues.device): Call<ActiveOrderResponse>
}
