/*
 * Wraps backend endpoints in methods that each build a Retrofit Call from seatedServices. Each
 * method hands that Call to a new ApiExecutor, together with the stored Android context, the
 * caller's ApiCallbacks and an ApiIdentifier tag, and types the executor with the expected
 * response model. Results reach callers only through ApiCallbacks. Most methods return Unit, while
 * the search, dine-in location and expanded-slot methods also return the Call they queued. The
 * class holds no state beyond its two constructor values, so its methods can be called in any
 * order. The identifier is what tells a shared callback which request answered, and several
 * identifiers are reused by more than one method.
 */
package com.vc.voco.core.networkLayer.apis

import android.content.Context

import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.models.AddAndDeleteReservationInviteesRequest
import com.vc.voco.core.models.AddToFavoriteRequest
import com.vc.voco.core.models.AppCarouselDineInSearchRequest
import com.vc.voco.core.models.BookingReservationRequest
import com.bribenor.data.dto.CancelBooking
import com.vc.voco.core.models.ExpandedAvailabilityCalendarResponse
import com.vc.voco.core.models.LocationResultsResponse
import com.vc.voco.core.models.ModificationBookingReservationRequest
import com.vc.voco.core.models.PromoPostBody
import com.vc.voco.core.models.PurchaseBody
import com.vc.voco.core.models.ReservationInviteeRequest
import com.vc.voco.core.models.SearchResultsMapRestaurantResponse
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.vc.voco.core.models.SurveyPostBody
import com.vc.voco.core.models.ThirdPartyPromoPostBody
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.services.ApiExecutor
import com.vc.voco.core.services.ApiInterface
import com.vc.voco.features.onboarding.models.CodeVerificationRequest
import com.vc.voco.features.onboarding.models.LoginRequest
import com.vc.voco.features.onboarding.models.LoginResponse
import com.vc.voco.features.onboarding.models.PhoneNumber
import com.vc.voco.features.onboarding.models.PreferencesRequest
import com.vc.voco.features.onboarding.models.ResetPasswordRequest
import com.vc.voco.features.onboarding.models.SignUpRequest

import okhttp3.MultipartBody

import retrofit2.Call
import com.vc.voco.features.onboarding.models.Account
import com.vc.voco.core.models.ActiveBookingResponse
import com.vc.voco.core.models.ActiveOrderResponse
import com.vc.voco.core.models.Address
import com.vc.voco.core.models.ApprovedOrders
import com.vc.voco.core.models.AvailabilityDate
import com.vc.voco.core.models.BalanceHistoryResponse
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Brand
import com.vc.voco.core.models.BrandsData
import com.vc.voco.core.models.BusinessOpeningHoursResponse
import com.vc.voco.core.models.BusinessReviewResponse
import com.bribenor.data.dto.CancelBookingResponse
import com.vc.voco.core.models.City
import com.vc.voco.core.models.CustomEventResponse
import com.vc.voco.core.models.DranebexTokenData
import com.vc.voco.core.models.erb.errorlog.EventsAPIResponse
import com.vc.voco.core.models.Experience
import com.vc.voco.core.models.ExperiencesBody
import com.vc.voco.core.models.FavoriteObject
import com.vc.voco.core.models.InviteeDeleteResponse
import com.vc.voco.core.models.LocationResponse
import com.vc.voco.core.models.LogoutResponse
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderExistenceResponse
import com.vc.voco.core.models.OrderIntentResponse
import com.vc.voco.core.models.OrderReceiptUploadResponse
import com.vc.voco.core.models.PartnerStatusRewardsResponse
import com.vc.voco.core.models.PastBookingResponse
import com.vc.voco.core.models.PastOrderResponse
import com.vc.voco.features.onboarding.models.PreferencesResponse
import com.vc.voco.core.models.PromoCodeByReferrerLinkResponse
import com.vc.voco.core.models.PromoCodeListElement
import com.vc.voco.core.models.PromoCodeUsesResponse
import com.vc.voco.core.models.PromoCodeValidationResponse
import com.vc.voco.features.myaccount.models.PromoListResponse
import com.vc.voco.core.models.PromoUsesResponseBody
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
import com.vc.voco.core.models.ReservationPromos
import com.vc.voco.features.onboarding.models.ResetPasswordOtpResponse
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.SearchFiltersResponse
import com.vc.voco.core.models.SearchRecommendationsResponse
import com.vc.voco.core.models.ShareRDPPromoCodeByReferrerLinkResponse
import com.vc.voco.core.models.SlotsContainerDTO
import com.vc.voco.core.models.Survey
import com.vc.voco.core.models.ThirdPartyPromoReward
import com.vc.voco.core.models.UploadBookingReceiptResponse
import com.vc.voco.core.models.UserBusinessFavoritesResponse
import com.vc.voco.core.models.UserLatestRewardResponseBody
import com.vc.voco.core.models.UserReservationInvitationResponse
import com.vc.voco.features.onboarding.models.VerificationCode
import com.vc.voco.core.models.WalkinTimeRange

/**
 * Seated API Manager exposes the APIs to be called using Retrofit, each call queued through ApiExecutor.
 **/
@Suppress("UNUSED")
class SeatedAPIManger(
    var seatedServices: ApiInterface,
    private val context: Context
) {

    /**
     * Popular search terms come back as a plain List<String>, and the request map is forwarded
     * unchanged.
     */
    fun getPopularSearches(
        apiCallbacks: ApiCallbacks,
        request: Map<String, String>,
        accessToken: String
    ) {
        // The token goes to the service first, the reverse of this method's own parameter order
        // and of most other methods here; the service signature decides which order compiles.
        val call = seatedServices.getPopularSearches(accessToken, request)
        // A fresh ApiExecutor per request means nothing is shared between calls made through this
        // class; the type argument names the model the response body is parsed into.
        ApiExecutor<List<String>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POPULAR_SEARCHES)
    }

    /**
     * The recommendations map is forwarded unchanged alongside the token, and the result is a
     * SearchRecommendationsResponse.
     */
    fun getSearchRecommendation(
        apiCallbacks: ApiCallbacks,
        searchRecommendationsRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getSearchRecommendations(searchRecommendationsRequest, accessToken)
        ApiExecutor<SearchRecommendationsResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SEARCH_RECOMMENDATIONS)
    }

    /**
     * Place suggestions are parsed as a list of Address models under the PLACES_SUGGESTIONS tag.
     */
    fun getPlacesSuggestions(
        apiCallbacks: ApiCallbacks,
        placesSuggestionsRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getPlacesSuggestions(placesSuggestionsRequest, accessToken)
        ApiExecutor<List<Address>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PLACES_SUGGESTIONS)
    }

    /**
     * accessToken defaults to null, so callers may ask for cities with no token at all; the null
     * is passed straight to the service.
     */
    fun getCities(
        apiCallbacks: ApiCallbacks,
        accessToken: String? = null
    ) {
        val call = seatedServices.getCities(accessToken)
        ApiExecutor<List<City>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_CITY)
    }

    /**
     * Availability dates are scoped to one city, with cityId passed as a String next to the token.
     */
    fun getAvailabilityDate(
        apiCallbacks: ApiCallbacks, cityId: String, accessToken: String
    ) {
        val call = seatedServices.getAvailabilityDate(cityId, accessToken)
        ApiExecutor<AvailabilityDate>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.AVAILABILITY_DATE)
    }

    /**
     * Returns the queued Call as well as routing its result to apiCallbacks, so a caller can keep
     * the handle; Retrofit's Call offers cancel(), which lets a caller drop a request it no longer
     * needs.
     */
    fun getSearchDeliveryEnabled(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchDeliveryEnabled(searchResultsRequest, accessToken)
        // The Call is handed to the executor before it is returned, so the caller must not execute
        // or enqueue it again: Retrofit lets a Call run only once, and clone() is needed for a
        // repeat.
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_WALL_DELIVERY_ENABLED
        )
        return call
    }

    /**
     * Delivery-available results use their own SEARCH_WALL_DELIVERY_AVAILABLE tag and the same
     * list model as the other wall searches.
     */
    fun getSearchDeliveryAvailableResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchDeliveryAvailableResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_WALL_DELIVERY_AVAILABLE
        )
        return call
    }

    /**
     * Tagged SEARCH_RESULTS, the same identifier as getSearchDineInUnavailableResults and
     * getSearchResultsGlobal, so a callback switching on that tag cannot tell these three requests
     * apart by tag alone.
     */
    fun getSearchDeliveryUnavailableResults (
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchDeliveryUnavailableResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_RESULTS
        )
        return call
    }

    /**
     * Dine-in available results get their own SEARCH_WALL_DINE_IN_AVAILABLE tag, unlike the
     * dine-in unavailable variant.
     */
    fun getSearchDineInAvailableResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchDineInAvailableResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_WALL_DINE_IN_AVAILABLE
        )
        return call
    }

    /**
     * Shares SEARCH_RESULTS with the delivery-unavailable and global searches, as described at
     * getSearchDeliveryUnavailableResults.
     */
    fun getSearchDineInUnavailableResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchDineInUnavailableResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_RESULTS
        )
        return call
    }

    /**
     * Pickup results use SEARCH_WALL_PICK_UP and the same SearchResultsRestaurantResponse model as
     * the other wall searches.
     */
    fun getSearchPickupResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
        ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchPickupResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_WALL_PICK_UP
        )
        return call
    }

    /**
     * Map searches parse SearchResultsMapRestaurantResponse instead of the list model, and all
     * three map variants share SEARCH_MAP_RESULTS, so a callback receives a map response without
     * knowing whether delivery, dine-in or pickup produced it.
     */
    fun getSearchMapDeliveryResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsMapRestaurantResponse> {
        val call = seatedServices.getSearchMapDeliveryResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsMapRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_MAP_RESULTS
        )
        return call
    }

    /**
     * Dine-in map search; it uses the same model and tag as the delivery and pickup map searches.
     */
    fun getSearchMapDineInResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsMapRestaurantResponse> {
        val call = seatedServices.getSearchMapDineInResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsMapRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_MAP_RESULTS
        )
        return call
    }

    /**
     * Pickup map search; it uses the same model and tag as the other two map searches.
     */
    fun getSearchMapPickupResults(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsMapRestaurantResponse> {
        val call = seatedServices.getSearchMapPickupResults(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsMapRestaurantResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.SEARCH_MAP_RESULTS
        )
        return call
    }


    /**
     * The global search is tagged SEARCH_RESULTS like the unavailable delivery and dine-in
     * searches, and it also returns its Call.
     */
    fun getSearchResultsGlobal(
        apiCallbacks: ApiCallbacks,
        searchResultsRequest: Map<String, String>,
        accessToken: String
    ): Call<SearchResultsRestaurantResponse> {
        val call = seatedServices.getSearchResultsGlobal(searchResultsRequest, accessToken)
        ApiExecutor<SearchResultsRestaurantResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SEARCH_RESULTS)
        return call
    }

    /**
     * Available filters come back as a SearchFiltersResponse under SEARCH_FILTERS.
     */
    fun getSearchFilters(
        apiCallbacks: ApiCallbacks,
        searchFiltersRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getSearchFilters(searchFiltersRequest, accessToken)
        ApiExecutor<SearchFiltersResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SEARCH_FILTERS)
    }

    /**
     * Parameters arrive as businessId, accessToken, queryParam but go to the service as
     * businessId, queryParam, accessToken.
     */
    fun getBusinessReviews(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        accessToken: String,
        queryParam: Map<String, String>
    ) {
        val call = seatedServices.getBusinessReviews(businessId, queryParam, accessToken)
        ApiExecutor<BusinessReviewResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.BUSINESS_REVIEWS)
    }

    /**
     * Calls the service's getBusinessOpeningHours and reports under BUSINESS_OPEN_HOURS.
     */
    fun getBusinessHours(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        accessToken: String
    ) {
        val call = seatedServices.getBusinessOpeningHours(businessId, accessToken)
        ApiExecutor<BusinessOpeningHoursResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.BUSINESS_OPEN_HOURS)
    }

    /**
     * Fetches one business, parsed as a full Restaurant model under GET_BUSINESS.
     */
    fun getBusiness(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        accessToken: String
    ) {
        val call = seatedServices.getBusiness(businessId, accessToken)
        ApiExecutor<Restaurant>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_BUSINESS)
    }

    /**
     * The map is forwarded with the business id and token, and the slots arrive as one
     * SlotsContainerDTO.
     */
    fun getTimeSlots(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        timeSlotsRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getTimeSlots(businessId, timeSlotsRequest, accessToken)
        ApiExecutor<SlotsContainerDTO>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_TIME_SLOTS)
    }

    /**
     * Walk-in ranges for one business come back as a list of WalkinTimeRange.
     */
    fun getWalkInTimeRanges(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        walkInTimeRangesRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getWalkInTimeRanges(businessId, walkInTimeRangesRequest, accessToken)
        ApiExecutor<List<WalkinTimeRange>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_WALKIN_TIME_RANGES)
    }

    /**
     * The trailing comma after accessToken is allowed by Kotlin and has no effect; the map goes
     * between the business id and the token.
     */
    fun getReservationPromos(
        apiCallbacks: ApiCallbacks,
        businessId: String,
        queryMutableMap: Map<String, String>,
        accessToken: String,
    ) {
        val call = seatedServices.getReservationPromos(businessId, queryMutableMap, accessToken)
        ApiExecutor<ReservationPromos>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.GET_RESERVATIONS_PROMOS
        )
    }

    /**
     * Sends only the token and parses an ActiveBookingResponse.
     */
    fun getActiveBooking(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getActiveBooking(accessToken)
        ApiExecutor<ActiveBookingResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.ACTIVE_BOOKING)
    }

    /**
     * Booking ids are Long and reach the service unconverted, unlike postBrandPurchase,
     * uploadReceipt and getReceipts, which turn their Long ids into Strings first.
     */
    fun getBooking(
        apiCallbacks: ApiCallbacks,
        id: Long,
        accessToken: String
    ) {
        val call = seatedServices.getBooking(id, accessToken)
        ApiExecutor<Booking>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_BOOKING)
    }

    /**
     * Same shape as getBooking, but the response is parsed as an Order under GET_ORDER.
     */
    fun getOrder(
        apiCallbacks: ApiCallbacks,
        id: Long,
        accessToken: String
    ) {
        val call = seatedServices.getOrder(id, accessToken)
        ApiExecutor<Order>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_ORDER)
    }

    /**
     * The map is forwarded unchanged and nothing here checks its keys, so an empty map simply
     * reaches the service empty.
     */
    fun getPastBooking(
        apiCallbacks: ApiCallbacks,
        getMoreBookingRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getPastBooking(getMoreBookingRequest, accessToken)
        ApiExecutor<PastBookingResponse>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.PAST_BOOKING)
    }

    /**
     * Reuses the getMoreBookingRequest parameter name, but the map goes to the experiences
     * endpoint and the response is parsed as ExperiencesBody.
     */
    fun getExperiences(
        apiCallbacks: ApiCallbacks,
        getMoreBookingRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getExperiences(getMoreBookingRequest, accessToken)
        ApiExecutor<ExperiencesBody>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.GET_EXPERIENCES)
    }

    /**
     * Single experience looked up by a Long id, passed unconverted.
     */
    fun getExperience(
        apiCallbacks: ApiCallbacks,
        id: Long,
        accessToken: String
    ) {
        val call = seatedServices.getExperience(id, accessToken)
        ApiExecutor<Experience>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.GET_EXPERIENCE)
    }

    /**
     * The brand listing is parsed as BrandsData under GET_BRANDS.
     */
    fun getBrands(
        apiCallbacks: ApiCallbacks,
        getMoreBrandsRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getBrands(getMoreBrandsRequest, accessToken)
        ApiExecutor<BrandsData>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.GET_BRANDS)
    }

    /**
     * Fetches DranebexTokenData using only the user's access token, tagged GET_DRANEBEX_TOKEN.
     */
    fun getDranebexToken(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getDranebexToken(accessToken)
        ApiExecutor<DranebexTokenData>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_DRANEBEX_TOKEN)
    }

    /**
     * Single brand looked up by a Long id, passed unconverted.
     */
    fun getBrand(
        apiCallbacks: ApiCallbacks,
        id: Long,
        accessToken: String
    ) {
        val call = seatedServices.getBrand(id, accessToken)
        ApiExecutor<Brand>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.GET_BRAND)
    }

    /**
     * Sends the same BookingReservationRequest type as bookingReservationRequest and also expects
     * a Booking, but goes to checkingReservationType under its own tag, so a callback can tell the
     * check apart from the actual booking.
     */
    fun checkingReservationTypeRequest(
        apiCallbacks: ApiCallbacks,
        bookingReservationRequest: BookingReservationRequest,
        accessToken: String
    ) {
        val call = seatedServices.checkingReservationType(bookingReservationRequest, accessToken)
        ApiExecutor<Booking>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.CHECKING_RESERVATION_TYPE)
    }

    /**
     * Creates the reservation and delivers the Booking model under BOOKING_RESERVATION.
     */
    fun bookingReservationRequest(
        apiCallbacks: ApiCallbacks,
        bookingReservationRequest: BookingReservationRequest,
        accessToken: String
    ) {
        val call = seatedServices.bookingReservation(bookingReservationRequest, accessToken)
        ApiExecutor<Booking>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.BOOKING_RESERVATION)
    }

    /**
     * Sends no access token, only the login request, and LoginResponse comes back under LOGIN.
     */
    fun tryLogin(
        apiCallbacks: ApiCallbacks,
        request: LoginRequest
    ){
        val call: Call<LoginResponse> = seatedServices.login(request)
        ApiExecutor<LoginResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOGIN)
    }

    /**
     * Logout sends only the token and parses a LogoutResponse.
     */
    fun tryLogout(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.logout(accessToken)
        ApiExecutor<LogoutResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOGOUT)
    }

    /**
     * Phone validation sends no token and yields a VerificationCode.
     */
    fun phoneValidation(
        apiCallbacks: ApiCallbacks,
        request: PhoneNumber
    ) {
        val call = seatedServices.phoneValidation(request)
        ApiExecutor<VerificationCode>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PHONE_VALIDATION)
    }

    /**
     * The id goes to the service before the request body, the reverse of this method's parameter
     * order; the result is again a VerificationCode, now under CODE_VERIFICATION.
     */
    fun codeVerification(
        apiCallbacks: ApiCallbacks,
        request: CodeVerificationRequest,
        id: String
    ) {
        val call = seatedServices.codeVerification(id, request)
        ApiExecutor<VerificationCode>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.CODE_VERIFICATION)
    }

    /**
     * Sign-up sends no token and answers with the same LoginResponse model as tryLogin, told apart
     * only by the SIGN_UP tag.
     */
    fun trySignUp(
        apiCallbacks: ApiCallbacks,
        request: SignUpRequest
    ){
        val call: Call<LoginResponse> = seatedServices.signUp(request)
        ApiExecutor<LoginResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SIGN_UP)
    }

    /**
     * The Long brand id is converted with toString and passed after the body, and the answer is a
     * list of PurchaseResponse.
     */
    fun postBrandPurchase(
        apiCallbacks: ApiCallbacks,
        id: Long,
        purchaseList: PurchaseBody,
        accessToken: String
    ) {
         val call = seatedServices.postBrandPurchase(purchaseList, id.toString(), accessToken)
        ApiExecutor<List<PurchaseResponse>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_BRAND_PURCHASE)
    }

    /**
     * Same flow as postBrandPurchase, but the experience id is an Int; either way the service
     * receives a String, so 42 is sent as "42".
     */
    fun postExperiencePurchase(
        apiCallbacks: ApiCallbacks,
        id: Int,
        purchaseList: PurchaseBody,
        accessToken: String
    ) {
        val call = seatedServices.postExperiencePurchase(purchaseList, id.toString(), accessToken)
        ApiExecutor<List<PurchaseResponse>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_EXPERIENCE_PURCHASE)
    }

    /**
     * Only the token is sent, and all purchases arrive as one PurchaseListResponse.
     */
    fun getPurchases(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getPurchases(accessToken)
        ApiExecutor<PurchaseListResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_PURCHASES)
    }

    /**
     * Promos come back as PromoUsesResponseBody under GET_PROMOS.
     */
    fun getPromos(
        apiCallbacks: ApiCallbacks,
        queryMutableMap: Map<String, String>,
        accessToken: String,
    ) {
        val call = seatedServices.getPromos(queryMutableMap, accessToken)
        ApiExecutor<PromoUsesResponseBody>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_PROMOS)
    }

    /**
     * The latest reward lookup forwards the map unchanged and uses the API_GET_LATEST_REWARDS tag.
     */
    fun getUserLatestReward(
        apiCallbacks: ApiCallbacks,
        queryMutableMap: Map<String, String>,
        accessToken: String,
    ) {
        val call = seatedServices.getUserLatestReward(queryMutableMap, accessToken)
        ApiExecutor<UserLatestRewardResponseBody>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.API_GET_LATEST_REWARDS)
    }

    /**
     * getBalanceHistory, getUserReferralBalance and getUserBalance all parse
     * BalanceHistoryResponse but use three different tags, and those tags are how a shared
     * callback separates them.
     */
    fun getBalanceHistory(
        apiCallbacks: ApiCallbacks,
        queryMutableMap: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getBalanceHistory(queryMutableMap, accessToken)
        ApiExecutor<BalanceHistoryResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.BALANCE_HISTORY)
    }

    /**
     * Favorites need only the token and arrive as a UserBusinessFavoritesResponse.
     */
    fun getFavoriteBusinesses(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getFavoriteBusinesses(accessToken)
        ApiExecutor<UserBusinessFavoritesResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.GET_FAVORITE_BUSINESS
        )
    }

    /**
     * Unlike most methods here, the query map comes first and apiCallbacks second; offering
     * becomes the service's first argument.
     */
    fun getDynamicCategories(
        queryParam: Map<String, String>,
        apiCallbacks: ApiCallbacks,
        accessToken: String,
        offering: String
    ) {
        val call = seatedServices.getDynamicCategories(offering, queryParam, accessToken)
        ApiExecutor<RecommendedRestaurantListModel>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.GET_SEARCH_DYNAMIC_CATEGORIES
        )
    }

    /**
     * Sends no access token; the Int city id is passed unchanged and the result is a plain list of
     * Restaurant.
     */
    fun getPopularRestaurantsByCity(
        apiCallbacks: ApiCallbacks,
        cityId: Int
    ) {
        val call = seatedServices.getPopularRestaurantsByCity(cityId)
        ApiExecutor<List<Restaurant>>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.GET_SEARCH_POPULAR_RESTAURANTS
        )
    }

    /**
     * Uses the same BusinessReviewResponse model as getBusinessReviews but takes no business id,
     * only the token, and reports under GET_REVIEWS.
     */
    fun getReviews(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getReviews(accessToken)
        ApiExecutor<BusinessReviewResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_REVIEWS)
    }

    /**
     * Posting a promo body returns a single PromoCodeListElement under POST_PROMO.
     */
    fun postPromoAdded(
        apiCallbacks: ApiCallbacks,
        body: PromoPostBody,
        accessToken: String
    ) {
        val call = seatedServices.postPromo(body, accessToken)
        ApiExecutor<PromoCodeListElement>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_PROMO)
    }

    /**
     * Third-party counterpart of postPromoAdded, with the same response model but a separate
     * POST_THIRD_PARTY_PROMO tag.
     */
    fun postThirdPartyPromo(
        apiCallbacks: ApiCallbacks,
        body: ThirdPartyPromoPostBody,
        accessToken: String
    ) {
        val call = seatedServices.postThirdPartyPromo(body, accessToken)
        ApiExecutor<PromoCodeListElement>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_THIRD_PARTY_PROMO)
    }

    /**
     * User promos are parsed as PromoListResponse from the myaccount models.
     */
    fun getUserPromo(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getUserPromo(queryParam, accessToken)
        ApiExecutor<PromoListResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_USER_PROMO)
    }

    /**
     * Referral balance; the shared response model is described at getBalanceHistory.
     */
    fun getUserReferralBalance(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getUserReferralBalance(accessToken)
        ApiExecutor<BalanceHistoryResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.USER_REFERRAL_BALANCE)
    }

    /**
     * Referral code uses are parsed as PromoCodeUsesResponse.
     */
    fun getReferralPromoCodeUses(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getReferralPromoCodeUses(queryParam, accessToken)
        ApiExecutor<PromoCodeUsesResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.REFERRAL_PROMO_CODE_USES)
    }

    /**
     * Validation sends no access token, only the query map, so nothing here requires a signed-in
     * user.
     */
    fun promoCodeValidation(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>
    ) {
        val call = seatedServices.promoCodeValidation(queryParam)
        ApiExecutor<PromoCodeValidationResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PROMO_CODE_VALIDATION)
    }

    /**
     * The map and token are forwarded unchanged, and the result is a PartnerStatusRewardsResponse
     * under PARTNER_STATUS_REWARD.
     */
    fun getPartnerStatusRewards(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>,
        accessToken: String

    ) {
        val call = seatedServices.getPartnerStatusRewards(queryParam, accessToken)
        ApiExecutor<PartnerStatusRewardsResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PARTNER_STATUS_REWARD)
    }

    /**
     * Profile fields travel as a String-to-String map, and the Account model comes back under
     * UPDATE_USER.
     */
    fun updateUser(
        apiCallbacks: ApiCallbacks,
        request: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.updateUser(request, accessToken)
        ApiExecutor<Account>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.UPDATE_USER)
    }

    /**
     * Reads the account but is tagged UPDATE_USER, the same identifier as updateUser, so a
     * callback switching on the tag handles both responses in one branch.
     */
    fun getUserAccount(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getUserAccount(accessToken)
        ApiExecutor<Account>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.UPDATE_USER)
    }

    /**
     * Requests a reset code for a PhoneNumber without a token, and the response is a
     * ResetPasswordOtpResponse.
     */
    fun resetPasswordOtp(
        apiCallBacks: ApiCallbacks,
        request: PhoneNumber
    ) {
        val call = seatedServices.resetPasswordOtpCode(request)
        ApiExecutor<ResetPasswordOtpResponse>().addCallToQueue(context, call, apiCallBacks, ApiIdentifier.RESET_PASSWORD_OTP)
    }

    /**
     * As in codeVerification, the id is sent ahead of the body; the reset answers with a
     * LoginResponse.
     */
    fun resetPassword(
        apiCallBacks: ApiCallbacks,
        request: ResetPasswordRequest,
        id: String
    ) {
        val call = seatedServices.resetPassword(id, request)
        ApiExecutor<LoginResponse>().addCallToQueue(context, call, apiCallBacks, ApiIdentifier.RESET_PASSWORD)
    }

    /**
     * Posts an AddToFavoriteRequest body and parses the FavoriteObject that comes back.
     */
    fun addToFavorite(
        apiCallbacks: ApiCallbacks,
        body: AddToFavoriteRequest,
        accessToken: String
    ) {
        val call = seatedServices.postFavorite(body, accessToken)
        ApiExecutor<FavoriteObject>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.ADD_FAVORITE)
    }

    /**
     * Removal goes through the service's deleteFavorite with a String id.
     */
    fun removeFromFavorite(
        apiCallbacks: ApiCallbacks,
        id: String,
        accessToken: String
    ) {
        val call = seatedServices.deleteFavorite(id, accessToken)
        ApiExecutor<RemoveFromFavoriteResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.REMOVE_FAVORITE)
    }

    /**
     * Saved preferences come back as PreferencesResponse under UPDATE_PREFERENCES.
     */
    fun savePreferences(
        apiCallbacks: ApiCallbacks,
        request: PreferencesRequest,
        accessToken: String
    ){
        val call = seatedServices.savePreferences(request, accessToken)
        ApiExecutor<PreferencesResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.UPDATE_PREFERENCES)
    }

    /**
     * body parts and exifBody parts travel as two separate multipart lists. The Long id is
     * converted with toString and placed first among the service arguments, and the answer is a
     * list of UploadBookingReceiptResponse.
     */
    fun uploadReceipt(
        apiCallbacks: ApiCallbacks,
        body: ArrayList<MultipartBody.Part>,
        exifBody: ArrayList<MultipartBody.Part>,
        id: Long,
        query: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.uploadReceipt(id.toString(), body, exifBody, query, accessToken)
        ApiExecutor<List<UploadBookingReceiptResponse>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.UPLOAD_RECEIPT)
    }

    /**
     * Takes no id, and its query map allows null values, unlike every other map in this class; it
     * is forwarded unchanged.
     */
    fun uploadOrderReceipt(
        apiCallBack: ApiCallbacks,
        body: ArrayList<MultipartBody.Part>,
        exifBody: ArrayList<MultipartBody.Part>,
        query: Map<String, String?>,
        accessToken: String
    ) {
        val call = seatedServices.uploadOrderReceipt(body, exifBody, query, accessToken)
        ApiExecutor<OrderReceiptUploadResponse>().addCallToQueue(context, call, apiCallBack, ApiIdentifier.UPLOAD_ORDER_RECEIPT)
    }

    /**
     * The Long id is converted to a String, and receipts are parsed as a list of ReceiptImage.
     */
    fun getReceipts(
        apiCallbacks: ApiCallbacks,
        id: Long,
        accessToken: String
    ) {
        val call = seatedServices.getReceipts(id.toString(), accessToken)
        ApiExecutor<List<ReceiptImage>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_BOOKING_RECEIPTS)
    }

    /**
     * Calls the service's getBalance; the shared response model is described at getBalanceHistory.
     */
    fun getUserBalance(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ){
        val call = seatedServices.getBalance(accessToken)
        ApiExecutor<BalanceHistoryResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_USER_BALANCE)
    }

    /**
     * Fetching and posting a survey both parse the Survey model, told apart by the GET_SURVEY and
     * POST_SURVEY tags.
     */
    fun getSurvey(
        apiCallbacks: ApiCallbacks,
        queryParam: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getSurvey(queryParam, accessToken)
        ApiExecutor<Survey>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_SURVEY)
    }

    fun postSurvey(
        apiCallbacks: ApiCallbacks,
        body: SurveyPostBody,
        accessToken: String
    ) {
        val call = seatedServices.postSurvey(body, accessToken)
        ApiExecutor<Survey>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_SURVEY)
    }

    /**
     * Recent searches come back as a list of RecentSearchesResponse.
     */
    fun getRecentSearches(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getRecentSearches(accessToken)
        ApiExecutor<List<RecentSearchesResponse>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.RECENT_SEARCHES)
    }

    /**
     * Sends the CancelBooking body to postCancelReservation; dismissBooking sends the same body
     * type and expects the same response, differing only in endpoint and tag.
     */
    fun cancelBooking(
        apiCallbacks: ApiCallbacks,
        cancelBooking: CancelBooking,
        accessToken: String
    ) {
        val call = seatedServices.postCancelReservation(cancelBooking, accessToken)
        ApiExecutor<CancelBookingResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.CANCEL_BOOKING)
    }

    /**
     * Takes a HashMap rather than a Map, so callers must pass that concrete type; it is forwarded
     * unchanged.
     */
    fun orderIntent(
        apiCallBack: ApiCallbacks,
        request: HashMap<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.orderIntent(request, accessToken)
        ApiExecutor<OrderIntentResponse>().addCallToQueue(context, call, apiCallBack, ApiIdentifier.ORDER_INTENT)
    }

    /**
     * The existence check needs only the token and parses an OrderExistenceResponse.
     */
    fun checkOrderExistence(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.checkOrderExistence(accessToken)
        ApiExecutor<OrderExistenceResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.CHECK_ORDER_EXISTENCE)
    }

    /**
     * Active orders are parsed as ActiveOrderResponse under ACTIVE_ORDERS.
     */
    fun getActiveOrders(
        apiCallbacks: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getActiveOrders(accessToken)
        ApiExecutor<ActiveOrderResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.ACTIVE_ORDERS)
    }

    /**
     * Past orders come back as one PastOrderResponse, while getMorePastApprovedOrders and
     * getMorePastRejectedOrders fetch further ApprovedOrders and RejectedOrders separately.
     */
    fun getPastOrders(
        apiCallbacks: ApiCallbacks,
        getPastOrdersBookingRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getPastOrders(getPastOrdersBookingRequest, accessToken)
        ApiExecutor<PastOrderResponse>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.PAST_ORDERS)
    }

    /**
     * Further approved orders, with the map forwarded unchanged and parsed as ApprovedOrders.
     */
    fun getMorePastApprovedOrders(
        apiCallbacks: ApiCallbacks,
        getMorePastApprovedOrdersRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getMorePastApprovedOrders(getMorePastApprovedOrdersRequest, accessToken)
        ApiExecutor<ApprovedOrders>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.MORE_PAST_APPROVED_ORDERS)
    }

    /**
     * Further rejected orders, with the map forwarded unchanged and parsed as RejectedOrders.
     */
    fun getMorePastRejectedOrders(
        apiCallbacks: ApiCallbacks,
        getMorePastRejectedOrdersRequest: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getMorePastRejectedOrders(getMorePastRejectedOrdersRequest, accessToken)
        ApiExecutor<RejectedOrders>().addCallToQueue(context, call, apiCallbacks ,ApiIdentifier.MORE_PAST_REJECTED_ORDERS)
    }

    /**
     * The parameter is named token here but plays the same role as accessToken elsewhere; the map
     * is forwarded before it.
     */
    fun saveLocation(
        apiCallbacks: ApiCallbacks,
        request: Map<String, String>,
        token: String
    ){
        val call = seatedServices.saveLocation(request, token)
        ApiExecutor<LocationResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SAVE_LOCATION)
    }

    /**
     * Kotlin picks this overload at compile time when data is an AppCarouselDineInSearchRequest;
     * accessToken may be null and is passed through as is.
     */
    fun logCustomEvent(
        apiCallbacks: ApiCallbacks,
        eventName: String,
        data: AppCarouselDineInSearchRequest,
        accessToken: String?
    ) {
        val call = seatedServices.logCustomEvent(eventName, data, accessToken)
        ApiExecutor<CustomEventResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOG_CUSTOM_EVENT)
    }

    /**
     * HashMap overload of logCustomEvent; both overloads and logCustomisedEvent report under the
     * one LOG_CUSTOM_EVENT tag.
     */
    fun logCustomEvent(
        apiCallbacks: ApiCallbacks,
        eventName: String,
        data: HashMap<String, Any>,
        accessToken: String?
    ) {
        val call = seatedServices.logCustomEvent(eventName, data, accessToken)
        ApiExecutor<CustomEventResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOG_CUSTOM_EVENT)
    }

    /**
     * Goes to the service's logCustomisedEvent and needs a non-null token, unlike the
     * logCustomEvent overloads, yet it shares their LOG_CUSTOM_EVENT tag.
     */
    fun logCustomisedEvent(
        apiCallbacks: ApiCallbacks,
        eventName: String,
        data: HashMap<String, Any>,
        accessToken: String
    ) {
        val call = seatedServices.logCustomisedEvent(eventName, data, accessToken)
        ApiExecutor<CustomEventResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOG_CUSTOM_EVENT)
    }

    /**
     * Sends the body map to the service's logERBError with an optional token and parses
     * EventsAPIResponse under LOG_ERB_EVENT.
     */
    fun logERBEvent(
        apiCallbacks: ApiCallbacks,
        bodyParams: Map<String, Any>,
        accessToken: String?,
    ) {
        val call = seatedServices.logERBError(
            bodyParams,
            accessToken,
            )
        ApiExecutor<EventsAPIResponse>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.LOG_ERB_EVENT
        )
    }

    /**
     * Sends no token; the request map is the only argument to the service.
     */
    fun tryFetchingPromoCodeByReferrerLink(
        apiCallbacks: ApiCallbacks,
        request: Map<String, String>,
    ) {
        val call = seatedServices.fetchPromoCodeByReferrerLink(request)
        ApiExecutor<PromoCodeByReferrerLinkResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.PROMO_CODE_BY_REFERRER_LINK)
    }

    /**
     * Sends no token; the String-to-Any map lets the body carry values that are not strings.
     */
    fun tryFetchingShareRDPPromoCodeByReferrerLink(
        apiCallbacks: ApiCallbacks,
        bodyParams: Map<String, Any>,
    ) {
        val call = seatedServices.fetchShareRDPPromoCodeByReferrerLink(bodyParams)
        ApiExecutor<ShareRDPPromoCodeByReferrerLinkResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.SHARE_RDP_PROMO_CODE_BY_REFERRER_LINK)
    }

    /**
     * The Int id comes first, then the HashMap, and the answer is a full Restaurant under
     * DELIVERY_AVAILABILITY_STATUS.
     */
    fun getDeliveryAvailabilityStatus (
        id: Int,
        request: HashMap<String, String>,
        apiCallBack: ApiCallbacks,
        accessToken: String
    ) {
        val call = seatedServices.getDeliveryAvailabilityStatus(id, request, accessToken)
        ApiExecutor<Restaurant>().addCallToQueue(context, call, apiCallBack , ApiIdentifier.DELIVERY_AVAILABILITY_STATUS)
    }

    /**
     * Same body and response model as cancelBooking, sent to postDismissReservation under
     * DISMISS_BOOKING.
     */
    fun dismissBooking(
        apiCallBack: ApiCallbacks,
        cancelBooking: CancelBooking,
        accessToken: String
    ) {
        val call = seatedServices.postDismissReservation(cancelBooking, accessToken)
        ApiExecutor<CancelBookingResponse>().addCallToQueue(context, call, apiCallBack, ApiIdentifier.DISMISS_BOOKING)
    }

    /**
     * Returns the queued Call like the search methods; it calls the service's
     * getSearchLocationResults.
     */
    fun fetchLocationForDineIn(
        apiCallBack: ApiCallbacks,
        queryParam: Map<String, String>,
        accessToken: String
    ): Call<LocationResultsResponse> {
        val call = seatedServices.getSearchLocationResults(queryParam, accessToken)
        ApiExecutor<LocationResultsResponse>().addCallToQueue(context, call, apiCallBack, ApiIdentifier.FETCH_LOCATION_FOR_DINE_IN)
        return call
    }

    /**
     * Tagged POST_BRAND_PURCHASE like postBrandPurchase but parses a single PurchaseResponse
     * rather than a list, so a callback on that tag receives both shapes.
     */
    fun purchaseBrandRewardRedeem(
        apiCallbacks: ApiCallbacks,
        rewardCodeId: Int,
        accessToken: String
    ) {
        val call = seatedServices.purchaseBrandRewardRedeem(rewardCodeId, accessToken)
        ApiExecutor<PurchaseResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.POST_BRAND_PURCHASE)
    }

    /**
     * Returns its queued Call; the String id is passed with the map and token.
     */
    fun getExpandedAvailableSlots(
        apiCallbacks: ApiCallbacks,
        id: String,
        queryParam: Map<String, String>,
        accessToken: String
    ): Call<ExpandedAvailabilityCalendarResponse> {
        val call = seatedServices.getExpandedAvailableSlots(id, queryParam, accessToken)
        ApiExecutor<ExpandedAvailabilityCalendarResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_EXPANDED_AVAILABLE_SLOTS)
        return call
    }

    /**
     * Posts the map for the given id, and the reply is parsed as
     * UserReservationInvitationResponse.
     */
    fun recordInviteeBookingResponse(
        apiCallBack : ApiCallbacks,
        id: String,
        request: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.postReservationInvitationResponse(id, request, accessToken)
        ApiExecutor<UserReservationInvitationResponse>().addCallToQueue(context, call, apiCallBack , ApiIdentifier.POST_INVITEE_RESERVATION_RESPONSE)
    }

    /**
     * The state is looked up by the query map alone, without a path id.
     */
    fun getReservationInvitationState(
        apiCallbacks: ApiCallbacks,
        queryParams: Map<String, String>,
        accessToken: String
    ) {
        val call = seatedServices.getReservationInvitationState(queryParams, accessToken)
        ApiExecutor<ReservationInvitationStateResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_INVITEE_RESERVATION_STATE)
    }

    /**
     * The invitee list for an id is parsed as a list of ReservationInviteeDTO.
     */
    fun getReservationInvitationList(
        apiCallbacks: ApiCallbacks,
        id: String,
        accessToken: String
    ) {
        val call = seatedServices.getReservationInvitationList(id, accessToken)
        ApiExecutor<List<ReservationInviteeDTO>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_INVITEE_RESERVATION_LIST)
    }

    /**
     * Host state for an id is parsed as ReservationHostStateResponse.
     */
    fun getReservationHostState(
        apiCallbacks: ApiCallbacks,
        id: String,
        accessToken: String
    ) {
        val call = seatedServices.getReservationHostState(id, accessToken)
        ApiExecutor<ReservationHostStateResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_HOST_RESERVATION_STATE)
    }

    /**
     * Deleting an invitee by String id returns an InviteeDeleteResponse.
     */
    fun deleteReservationInvitee(
        apiCallbacks: ApiCallbacks,
        id: String,
        accessToken: String
    ) {
        val call = seatedServices.deleteReservationInvitee(id, accessToken)
        ApiExecutor<InviteeDeleteResponse>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.DELETE_INVITEE_RESERVATION)
    }

    /**
     * Sends additions and deletions together in one body, and the answer is a list of
     * ReservationInviteeDTO, the same model that addReservationInvitee returns.
     */
    fun addAndDeleteReservationInvitees(
        apiCallbacks: ApiCallbacks,
        id: String,
        body: AddAndDeleteReservationInviteesRequest,
        accessToken: String
    ) {
        val call = seatedServices.addAndDeleteReservationInvitees(id, body, accessToken)
        ApiExecutor<List<ReservationInviteeDTO>>().addCallToQueue(
            context,
            call,
            apiCallbacks,
            ApiIdentifier.ADD_AND_DELETE_INVITEES_RESERVATION
        )
    }

    /**
     * Adding a single invitee also answers with a list of ReservationInviteeDTO.
     */
    fun addReservationInvitee(
        apiCallbacks: ApiCallbacks,
        id: String,
        body: ReservationInviteeRequest,
        accessToken: String
    ) {
        val call = seatedServices.addReservationInvitee(id, body, accessToken)
        ApiExecutor<List<ReservationInviteeDTO>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.ADD_RESERVATION_INVITEE)
    }



    /**
     * No access token is sent, and whether segment holds text decides which of two endpoints is
     * called; both report under the same tag.
     */
    fun getThirdPartyPromoReward(
        apiCallbacks: ApiCallbacks,
        partner: String,
        segment: String?,
    ) {
        // A null or blank segment takes the endpoint without a segment, so null, "" and "  " all
        // land here, while "abc" goes to the other branch. There Kotlin's smart cast makes segment
        // non-null, and partner and segment are both sent.
        if (segment == null || segment.isBlank()) {
            val call = seatedServices.getThirdPartyBranchReferralPromoAmountWithoutSegment(partner)
            // The executor's type argument is the nullable ThirdPartyPromoReward?, unlike the
            // non-null models used elsewhere.
            ApiExecutor<ThirdPartyPromoReward?>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.THIRD_PARTY_PROMO_REWARD_AMOUNT)
        } else {
            val call = seatedServices.getThirdPartyBranchReferralPromoAmountWithSegment(partner, segment)
            ApiExecutor<ThirdPartyPromoReward?>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.THIRD_PARTY_PROMO_REWARD_AMOUNT)
        }
    }

    /**
     * Sends a ModificationBookingReservationRequest and, like booking creation, gets a Booking
     * back, tagged API_POST_MODIFY_RESERVATION.
     */
    fun modifyBookingReservationRequest(
        apiCallbacks: ApiCallbacks,
        bookingReservationRequest: ModificationBookingReservationRequest,
        accessToken: String
    ) {
        val call = seatedServices.modifyReservation(bookingReservationRequest, accessToken)
        ApiExecutor<Booking>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.API_POST_MODIFY_RESERVATION)
    }
}
