/*
 * Declares the backend's HTTP endpoints as one Retrofit service interface, covering cities,
 * accounts and guest sign-in, reservations and invitees, rewards and purchases, promo codes,
 * shareable lists, monthly specials and favourites, cards, balance transactions, search and event
 * logging. Retrofit builds the implementation at runtime. Each method's annotation fixes the verb
 * and route, @Path values fill the braces in that route, @QueryMap and @Query entries become URL
 * query parameters, and @Body objects are serialized by whichever converter the creating Retrofit
 * instance was given. Suspend methods send the request when called and return the decoded body,
 * throwing HttpException on a non-2xx status. Methods returning Call send nothing until the caller
 * executes or enqueues the Call, and each Call runs only once. The interface holds no state, and
 * the base URL comes from the Retrofit instance that creates it.
 */
package com.bribenor.data.api

import com.bribenor.data.dto.AddAndDeleteReservationInviteesRequest
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Account
import com.bribenor.data.dto.AccountBalanceHistoryModel
import com.bribenor.data.dto.AddBusinessToShareableListResponse
import com.bribenor.data.dto.Address
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingReservationRequest
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.BrandsData
import com.bribenor.data.dto.BusinessOpeningHoursResponse
import com.bribenor.data.dto.BusinessReviewResponse
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardsDeleteResponse
import com.bribenor.data.dto.CardsListResponse
import com.bribenor.data.dto.City
import com.bribenor.data.dto.CityRewardRangeResponseDto
import com.bribenor.data.dto.CodeVerificationRequest
import com.bribenor.data.dto.CustomEventResponse
import com.bribenor.data.dto.ExpandedAvailabilityCalendarResponse
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.ExperiencesBody
import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.ERBLoggingDTO
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.EventsAPIResponse
import com.bribenor.data.dto.LocationResponse
import com.bribenor.data.dto.LocationResultsResponse
import com.bribenor.data.dto.LoginRequest
import com.bribenor.data.dto.LoginResponse
import com.bribenor.data.dto.LogoutResponse
import com.bribenor.data.dto.ModificationBookingReservationRequest
import com.bribenor.data.dto.MonthlyFavoriteActivateRequestBody
import com.bribenor.data.dto.MonthlyFavoriteActivateResponse
import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.dto.MonthlySpecialActivateRequestBody
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.MonthlySpecialListActivateResponse
import com.bribenor.data.dto.NotificationSetting
import com.bribenor.data.dto.NotificationSettingResponse
import com.bribenor.data.dto.NotificationsResponse
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.dto.PhoneNumber
import com.bribenor.data.dto.PreferencesRequest
import com.bribenor.data.dto.PreferencesResponse
import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.bribenor.data.dto.ProcessingFeeVariateGroupBody
import com.bribenor.data.dto.PromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.dto.PromoListResponse
import com.bribenor.data.dto.PromoPostBody
import com.bribenor.data.dto.PromoUsesResponseBody
import com.bribenor.data.dto.PurchaseBody
import com.bribenor.data.dto.PurchaseListResponse
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.dto.ReceiptImage
import com.bribenor.data.dto.RecentSearchesResponse
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.ReservationPromos
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.bribenor.data.dto.ReservationHostStateResponse
import com.bribenor.data.dto.ReservationInvitationStateResponse
import com.bribenor.data.dto.InviteeDeleteResponse
import com.bribenor.data.dto.UserReservationInvitationResponse
import com.bribenor.data.dto.ResetPasswordOtpResponse
import com.bribenor.data.dto.ResetPasswordRequest
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.dto.SearchRecommendationsResponse
import com.bribenor.data.dto.SearchResultsMapRestaurantResponse
import com.bribenor.data.dto.SearchResultsRestaurantResponse
import com.bribenor.data.dto.ShareRDPPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.ShareShareableListPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.ShareableListAddSubscriptionResponse
import com.bribenor.data.dto.ShareableListBusinessesResponse
import com.bribenor.data.dto.ShareableListCreated
import com.bribenor.data.dto.ShareableListDeleteResponse
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.ShareableListRemoveBusinessResponse
import com.bribenor.data.dto.ShareableListRemoveSubscriptionResponse
import com.bribenor.data.dto.ShareableListSubscriptionsResponse
import com.bribenor.data.dto.SignupUserDTO
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.dto.Survey
import com.bribenor.data.dto.SurveyPostBody
import com.bribenor.data.dto.ThirdPartyPromoReward
import com.bribenor.data.dto.UserBalanceTransaction
import com.bribenor.data.dto.UserBalanceTransactionResponse
import com.bribenor.data.dto.UserBalanceTransactionTakeBack
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.dto.ValidatePromoCodeDTO
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.dto.WalkinTimeRange
import com.bribenor.data.dto.createUserBalanceTransactionRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Some routes appear twice. PATCH /v1/accounts, GET /v2/filters and GET /v1/browse/wall each have
 * a suspend form and a Call form. POST /v1/users/activations, POST /v1/referral-links and GET
 * /v1/user/reservation/active each appear with different body or response types. A change to the
 * server contract for one of these routes must be copied to every method that uses it.
 */
interface ApiInterface {
    //GET
    @GET("/v2/cities")
    suspend fun getCities(): List<City>

    /**
     * The converter must turn the whole response body into a Double, so this endpoint is read as a
     * bare number, not as an object wrapping one.
     */
    @GET("/v1/configs/no-booking-reward-rate")
    suspend fun getNoBookingConfig(): Double

    @GET("/v1/city/{id}/reward-range")
    suspend fun getCityRewardRange(@Path("id") cityId: String?): CityRewardRangeResponseDto

    @GET("/v1/user/reviews")
    suspend fun getReviews(): BusinessReviewResponse

    /**
     * getBalance, getUserReferralBalance and getBalanceHistory all decode into
     * AccountBalanceHistoryModel, so a field added for one route shows up as absent on the others.
     */
    @GET("/v1/user/balance")
    suspend fun getBalance(): AccountBalanceHistoryModel

    @GET("/v1/user/referral-bonus")
    suspend fun getUserReferralBalance(): AccountBalanceHistoryModel

    /**
     * Each map entry becomes one URL-encoded query parameter. The map type allows no null values,
     * so an optional filter is left out of the map instead of being set to null.
     */
    @GET("/v1/user/balance/history")
    suspend fun getBalanceHistory(@QueryMap searchResultsQueryMap: Map<String, String>): AccountBalanceHistoryModel

    @GET("/v1/rewards/brands")
    suspend fun getBrands(@QueryMap searchResultsQueryMap: Map<String, String>): BrandsData

    /**
     * The Long id is written into the path with its decimal string form, for example 42 gives
     * /v1/rewards/brands/42.
     */
    @GET("/v1/rewards/brands/{id}")
    suspend fun getBrand(@Path("id") id: Long): Brand

    @GET("/v1/user/rewards")
    suspend fun getPurchases(): PurchaseListResponse

    @GET("/v1/users/meals/recent")
    suspend fun getRecentUserTransaction(): List<UserTransactionDTO>

    /**
     * getBooking takes a Long id while getReceipts takes a String for the same reservation route
     * prefix, so callers holding one form must convert it.
     */
    @GET("/v1/reservation/{id}")
    suspend fun getBooking(@Path("id") id: Long): Booking

    @GET("/v1/reservation/{id}/receipt")
    suspend fun getReceipts(@Path("id") id: String): List<ReceiptImage>

    @GET("/v1/survey-form")
    suspend fun getSurvey(@QueryMap searchResultsQueryMap: Map<String, String>): Survey

    /**
     * Returns a Call instead of suspending. The caller chooses execute or enqueue and must check
     * the Response itself, because a non-2xx status does not throw here.
     */
    @GET("/v1/dranebex/token")
    fun getDranebexToken(): Call<DranebexTokenData>

    @GET("/v1/businesses/recommendations")
    suspend fun getFavouriteRecommendations(@QueryMap dynamicCategoriesQueryMap: Map<String, String>): RecommendedRestaurantListModel

    @POST("/v1/variate-group")
    suspend fun fetchProcessingFeeVariateGroup(@Body processingFeeVariateGroupBody: ProcessingFeeVariateGroupBody?): ProcessingFeeVariateGroup

    /**
     * promo-codes, promo-code-uses and promo-code-use/validation are three separate routes with
     * three response types. Paging or filter keys go in the map for each one.
     */
    @GET("/v1/promo-codes")
    suspend fun getUserPromo(@QueryMap searchResultsQueryMap: Map<String, String>): PromoListResponse

    @GET("/v1/promo-code-uses")
    suspend fun getPromos(@QueryMap searchResultsQueryMap: Map<String, String>): PromoUsesResponseBody

    @GET("/v1/promo-code-use/validation")
    suspend fun promoCodeValidation(@QueryMap searchResultsQueryMap: Map<String, String>): ValidatePromoCodeDTO

    /**
     * Both the map and its values are typed nullable, yet Retrofit throws IllegalArgumentException
     * if the map is null or any value is null. Callers drop a key rather than passing null.
     */
    @GET("/v1/rewards/experiences")
    suspend fun getExperiences(@QueryMap searchResultsQueryMap: Map<String, String?>?): ExperiencesBody

    @GET("/v1/rewards/experiences/{id}")
    suspend fun getExperience(@Path("id") id: Long): Experience

    @GET("/v1/users/partner/rewards")
    suspend fun getPartnerStatusRewards(@QueryMap searchResultsQueryMap: Map<String, String>): PartnerStatusRewardsResponse

    /**
     * Same route and response type as getBrowseWallRestaurantsResults below. This one suspends,
     * and that one returns a Call.
     */
    @GET("/v1/browse/wall")
    suspend fun getBrowseWallRestaurantsResults2(@QueryMap searchResultsQueryMap: Map<String, String>): SearchResultsRestaurantResponse

    /**
     * The response type is declared nullable, so callers must handle a null promo.
     */
    @GET("/v1/reservations/promos")
    suspend fun getPersistentPromoForDineIn(): ApplicablePromo?

    @POST("/v1/reservation/type")
    suspend fun checkingReservationType(@Body bookingReservationRequest: BookingReservationRequest): Booking

    /**
     * Uses the same BookingReservationRequest body and Booking response as
     * checkingReservationType. Only the route differs: /v1/reservation here, /v1/reservation/type
     * there.
     */
    @POST("/v1/reservation")
    suspend fun bookingReservation(@Body bookingReservationRequest: BookingReservationRequest): Booking

    /**
     * The modification route takes its own request type but answers with the same Booking model
     * that bookingReservation returns.
     */
    @POST("/v1/reservations/modification")
    suspend fun modifyReservation(@Body bookingReservationRequest: ModificationBookingReservationRequest): Booking

    /**
     * The business id fills {id}, and the map carries the slot search parameters as query strings
     * on the v2 slots route.
     */
    @GET("/v2/business/{id}/slots")
    suspend fun getTimeSlots(@Path("id") id: String, @QueryMap timeSlotQueryMap: Map<String, String>): SlotsContainerDTO

    /**
     * A Call variant on a v1 route. Nothing is fetched until the caller executes or enqueues it.
     */
    @GET("/v1/business/{id}/expanded-available-slots")
    fun getExpandedAvailableSlots(@Path("id") id: String, @QueryMap request: Map<String, String>): Call<ExpandedAvailabilityCalendarResponse>

    @GET("/v1/businesses/{id}/walk-in/ranges")
    suspend fun getWalkInTimeRanges(@Path("id") id: String, @QueryMap walkInTimeRangesQueryMap: Map<String, String>): List<WalkinTimeRange>

    @GET("/v1/reservations/promos/{businessId}")
    suspend fun getReservationPromos(@Path("businessId") businessId: String): ReservationPromos

    /**
     * The reservation id fills {id}, and the server's invitee list decodes into
     * ReservationInviteeDTO items.
     */
    @GET("/v1/reservations/{id}/invitees")
    suspend fun getReservationInvitationList(@Path("id") id: String): List<ReservationInviteeDTO>

    @GET("/v1/reservations/invite/state")
    suspend fun getReservationInvitationState(@QueryMap queryParams: Map<String, String>): ReservationInvitationStateResponse

    /**
     * PUT with a CancelBooking body. postDismissReservation uses the same body and response types
     * on /v1/reservation/dismiss.
     */
    @PUT("/v1/reservation/cancel")
    suspend fun postCancelReservation(@Body body: CancelBooking): CancelBookingResponse

    @GET("/v1/reservations/{id}/state")
    suspend fun getReservationHostState(@Path("id") id: String): ReservationHostStateResponse

    /**
     * Here {id} is placed under /reservations/invitee/, so it identifies one invitee, unlike the
     * reservation ids used by the neighbouring invitee routes.
     */
    @DELETE("/v1/reservations/invitee/{id}")
    suspend fun deleteReservationInvitee(@Path("id") id: String): InviteeDeleteResponse

    /**
     * The body is a free-form string map, so the keys the server expects are chosen entirely by
     * the caller.
     */
    @PATCH("/v1/reservations/{id}/invite/response")
    suspend fun postReservationInvitationResponse(@Path("id") id: String, @Body request: Map<String, String>): UserReservationInvitationResponse

    /**
     * GET and POST share /v1/notification/status. The GET reads preferences, and the POST sends a
     * NotificationSetting, which must not be null when it reaches Retrofit.
     */
    @GET("/v1/notification/status")
    suspend fun fetchNotificationPreferences(): NotificationsResponse

    @POST("/v1/notification/status")
    suspend fun updateNotificationPreferences(@Body notificationSetting: NotificationSetting?): NotificationSettingResponse

    /**
     * Query parameters for the home explore feed come only from the caller's map.
     */
    @GET("/v1/search/home")
    suspend fun getHomeExploreRestaurants(@QueryMap queryParams: Map<String, String>): ExploreRestaurantsResponse

    @GET("/v1/location/searching-point")
    suspend fun getSearchLocationResults(@QueryMap searchResultsQueryMap: Map<String, String>): LocationResultsResponse

    //Auth
    @POST("/v1/accounts")
    suspend fun signUp(@Body request: SignupUserDTO): LoginResponse

    /**
     * login returns the same LoginResponse model as signUp and resetPassword.
     */
    @POST("/v1/accounts/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    /**
     * PATCH /v1/accounts with a string map body, returning the updated Account. updateUser below
     * sends the same request but returns a Call.
     */
    @PATCH("/v1/accounts")
    suspend fun updateUser2(@Body request: Map<String, String>): Account

    /**
     * Preferences are saved with PATCH, so the server receives only what PreferencesRequest
     * serializes.
     */
    @PATCH("/v1/preferences")
    suspend fun savePreferences(@Body request: PreferencesRequest): PreferencesResponse

    /**
     * The Call counterpart of updateUser2. The caller must run the Call and read Response.body(),
     * which is null on failure.
     */
    @PATCH("/v1/accounts")
    fun updateUser(@Body request: Map<String, String>): Call<Account>

    /**
     * A single POST carries both additions and removals in one
     * AddAndDeleteReservationInviteesRequest and returns the resulting invitee list as a Call.
     */
    @POST("/v1/reservations/{id}/invitees")
    fun addAndDeleteReservationInvitees(@Path("id") id: String, @Body request: AddAndDeleteReservationInviteesRequest): Call<List<ReservationInviteeDTO>>

    /**
     * Fetches the signed-in user's Account with no parameters.
     */
    @GET("/v1/accounts")
    suspend fun getUserAccount(): Account

    /**
     * POST with no body. Retrofit sends an empty request body for a POST that declares none.
     */
    @POST("/v1/accounts/logout")
    suspend fun logout(): LogoutResponse

    /**
     * DELETE on the singular /v1/account route, decoded into the same LogoutResponse type as
     * logout.
     */
    @DELETE("/v1/account")
    suspend fun initiateAccountDeletion(): LogoutResponse


    /**
     * phoneValidation and codeVerification both return VerificationCode. The second addresses a
     * guest by {id} under /v1/guests.
     */
    @POST("/v1/guests/registration")
    suspend fun phoneValidation(@Body request: PhoneNumber?): VerificationCode

    /**
     * Both the path id and the body are typed nullable. Retrofit throws for either being null, so
     * both must be supplied.
     */
    @POST("/v1/guests/{id}/verification")
    suspend fun codeVerification(@Path("id") id: String?, @Body request: CodeVerificationRequest?): VerificationCode

    /**
     * resetPasswordOtpCode posts a phone number, and resetPassword posts to the per-guest
     * /v1/guests/{id}/reset-password route, returning a LoginResponse.
     */
    @POST("/v1/guests/reset-password")
    suspend fun resetPasswordOtpCode(@Body request: PhoneNumber?): ResetPasswordOtpResponse

    @POST("/v1/guests/{id}/reset-password")
    suspend fun resetPassword(@Path("id") id: String,@Body request: ResetPasswordRequest?): LoginResponse

    //Post

    @POST("/v1/promo-code-use")
    suspend fun postPromo(@Body promoPostBody: PromoPostBody?): PromoCodeUse

    @POST("/v3/user/rewards/brands/{id}/purchase")
    suspend fun postBrandPurchase(
        @Body purchaseList: PurchaseBody,
        @Path("id") id: String
    ): List<PurchaseResponse>

    /**
     * Same body and response types as postBrandPurchase, but on the v2 experiences route.
     */
    @POST("/v2/user/rewards/experiences/{id}/purchase")
    suspend fun postExperiencePurchase(
        @Body purchaseList: PurchaseBody,
        @Path("id") id: String
    ): List<PurchaseResponse>

    /**
     * The response is decoded into the same Survey type that getSurvey returns.
     */
    @POST("/v1/survey-response")
    suspend fun postSurvey(@Body surveyPostBody: SurveyPostBody?): Survey

    /**
     * POST with only query parameters. Retrofit sends an empty body, and the list and business are
     * identified entirely by the map.
     */
    @POST("/v1/shareable-lists/businesses/remove")
    suspend fun removeFromShareableList(@QueryMap queryParams: Map<String, String>): ShareableListRemoveBusinessResponse

    /**
     * Like removeFromShareableList, the list and business come only from query parameters, and the
     * POST body is empty.
     */
    @POST("/v1/shareable-lists/businesses/add")
    suspend fun addBusinessToShareableList(@QueryMap queryParams: Map<String, String>): AddBusinessToShareableListResponse

    /**
     * Read counterpart of the add and remove routes, filtered by the same kind of query map.
     */
    @GET("/v1/shareable-lists/businesses")
    suspend fun getShareableListBusinesses(@QueryMap queryParams: Map<String, String>): ShareableListBusinessesResponse


    /**
     * The location is sent as a string map body. Retrofit throws if any key or value is null only
     * for query maps, so here null handling is left to the converter.
     */
    @POST("/v1/users/locations")
    suspend fun saveLocation(@Body request: Map<String, String>): LocationResponse



    @GET("/v1/monthly-specials")//Get All Monthly Specials Lists
    suspend fun getAllMonthlySpecialsLists(@QueryMap queryParams: Map<String, String>): List<MonthlySpecialList>
    /**
     * The Long id fills {id}, and the map adds query parameters to that single-list request.
     */
    @GET("/v1/monthly-specials/{id}")//Get Monthly Specials list by id
    suspend fun getMonthlySpecialsListById(
        @Path("id") id: Long,
        @QueryMap queryParams: Map<String, String>
    ): MonthlySpecialList

    /**
     * Metrics and the favourites list below are separate requests. The favourites list also needs
     * a Long cityId in the path.
     */
    @GET("/v1/top-activated-metrics")//Get All Monthly Favorite metrics
    suspend fun getTopActivatedMetrics(@QueryMap queryParams: Map<String, String>): MonthlyFavouritesMetricsResponse

    /**
     * cityId is a Long placed in the path, and extra filters travel in the query map.
     */
    @GET("/v1/users/top-activated-businesses/{cityId}")//Get All Monthly Favorites list
    suspend fun getAllMonthlyFavorites(
        @Path("cityId") cityId :Long,
        @QueryMap queryParams: Map<String, String>): MonthlyFavoritesListResponse

    /**
     * activateMonthlyFavorite and activateMonthlySpecials post to the same route. They differ only
     * in the element type of the list body and of the list response, so the server must accept
     * both shapes.
     */
    @POST("/v1/users/activations")//Monthly Favorite activation
    suspend fun activateMonthlyFavorite(@Body requestBody: List<MonthlyFavoriteActivateRequestBody>): List<MonthlyFavoriteActivateResponse>
    /**
     * The body is a list, so it is serialized as an array even when it holds a single activation.
     */
    @POST("/v1/users/activations")//Monthly FavoriteLists activation
    suspend fun activateMonthlySpecials(@Body requestBody: List<MonthlySpecialActivateRequestBody>): List<MonthlySpecialListActivateResponse>

    /**
     * Subscription add and remove are both POSTs with only query parameters and an empty body.
     */
    @POST("/v1/shareable-lists/subscriptions/add") //Add Subscription to shareable list
    suspend fun addShareableListSubscription(@QueryMap queryParams: Map<String, String>): ShareableListAddSubscriptionResponse

    @POST("/v1/shareable-lists/subscriptions/remove") //Remove Subscription from shareable list
    suspend fun removeShareableListSubscription(@QueryMap queryParams: Map<String, String>): ShareableListRemoveSubscriptionResponse

    @POST("/v1/shareable-lists") //Create shareable list
    suspend fun createShareableList(@Body queryParams :Map<String, @JvmSuppressWildcards Any>) : ShareableListCreated

    /**
     * Shareable list routes take an Int id, while most other ids in this interface are Long or
     * String.
     */
    @GET("/v1/shareable-lists/{shareableListId}") //Get particular shareable list
    suspend fun getShareableList(@Path("shareableListId") id :Int) : ShareableListItem

    @GET("/v1/shareable-lists/subscriptions") //Get Shareable List Subscriptions
    suspend fun getShareableListSubscriptions(@QueryMap queryParams: Map<String, String>): ShareableListSubscriptionsResponse

    /**
     * PATCH sends only the entries in the map, and the server returns the full ShareableListItem.
     */
    @PATCH("/v1/shareable-lists/{shareableListId}") //Edit shareable list
    suspend fun editShareableList(@Path("shareableListId") id :Int, @Body request: Map<String, @JvmSuppressWildcards String>) : ShareableListItem

    @DELETE("/v1/shareable-lists/{shareableListId}") //Delete shareable list
    suspend fun deleteShareableList(@Path("shareableListId") id :Int) : ShareableListDeleteResponse

    /**
     * getCard and deleteCard share /v1/card/{id} and differ only in verb. getCardsList uses the
     * plural route with a query map.
     */
    @GET("/v1/card/{id}") //Get Card
    suspend fun getCard(@Path("id") id: Int): CardItemResponse

    @DELETE("/v1/card/{id}") //Delete Card
    suspend fun deleteCard(@Path("id") id: Int): CardsDeleteResponse

    @GET("/v1/cards")
    suspend fun getCardsList(@QueryMap queryParams:  Map<String, String>): CardsListResponse

    /**
     * A Call variant. Transaction ids are Int here and in cancelTransaction.
     */
    @GET("/v1/user/balance/transaction/{id}")
    fun fetchTransactionDetails(
        @Path("id") id: Int
    ): Call<UserBalanceTransaction>

    /**
     * eventName is nullable, but a null path value makes Retrofit throw before sending. The body
     * is a concrete HashMap, so no wildcard suppression is needed.
     */
    @POST("/v1/app-events/{eventName}")
    fun logAppEvent(@Path("eventName") eventName: String?,
                                     @QueryMap query: Map<String, String>,
                                     @Body body:java.util.HashMap<String, Any>): Call<CustomEventResponse>

    /**
     * Same shape as logAppEvent without the query map, posted to /v1/user-events instead of
     * /v1/app-events.
     */
    @POST("/v1/user-events/{eventName}")
    fun logCustomEvent(@Path("eventName") eventName: String?,
                               @Body body:java.util.HashMap<String, Any>): Call<CustomEventResponse>

    /**
     * Creates a balance transaction from the request object. cancelTransaction reverses one by the
     * Int id.
     */
    @POST("/v1/user/balance/transaction")
    suspend fun rewardSplitAmongRecipients(
        @Body createUserBalanceTransactionRequest: createUserBalanceTransactionRequest
    ): UserBalanceTransactionResponse

    /**
     * POST with only a path id, sent with an empty body.
     */
    @POST("/v1/user/balance/transaction/{id}/cancel")
    suspend fun cancelTransaction(
        @Path("id")id: Int
    ): UserBalanceTransactionTakeBack

    /**
     * The search endpoints here all return Call. Results arrive only after the caller executes or
     * enqueues them.
     */
    @GET("/v1/search/popular")
    fun getPopularSearches(@QueryMap request: Map<String, String>): Call<List<String>>

    @GET("/v1/recent-searches")
    fun getRecentSearches(): Call<List<RecentSearchesResponse>>

    @GET("/v1/recommendations")
    fun getSearchRecommendations(@QueryMap searchRecommendationQueryMap: Map<String, String>): Call<SearchRecommendationsResponse>

    /**
     * getSearchFilters and getSearchFiltersOld hit the same route with the same query map. One
     * suspends, and the other returns a Call.
     */
    @GET("/v2/filters")
    suspend fun getSearchFilters(@QueryMap searchFiltersQueryMap: Map<String, String>): SearchFiltersResponse

    @GET("/v2/filters")
    fun getSearchFiltersOld(@QueryMap searchFiltersQueryMap: Map<String, String>): Call<SearchFiltersResponse>

    @GET("/v1/browse/wall")
    fun getBrowseWallRestaurantsResults(@QueryMap searchResultsQueryMap: Map<String, String>): Call<SearchResultsRestaurantResponse>

    @GET("/v1/search/map")
    fun getSearchMapResults(@QueryMap searchResultsQueryMap: Map<String, String>): Call<SearchResultsMapRestaurantResponse>

    /**
     * This route has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of from the host root as the other routes do.
     */
    @POST("v1/user/rewards/brands/{rewardCodeId}/redeem")
    suspend fun purchaseBrandRewardRedeem(@Path("rewardCodeId") rewardCodeId: Int): PurchaseResponse

    /**
     * The business id is a String here, while promo and card routes use numeric ids.
     */
    @GET("/v1/business/{id}")
    suspend fun getBusiness(@Path("id") id: String): Restaurant

    /**
     * The two partner promo lookups return the same ThirdPartyPromoReward. One adds the segment as
     * a second path value, and the other omits it.
     */
    @GET("/v1/promos/partner/{partner}/segment/{segment}")
    suspend fun getThirdPartyBranchReferralPromoAmountWithSegment(
        @Path("partner") partner: String,
        @Path("segment") segment: String
    ): ThirdPartyPromoReward

    @GET("/v1/promos/partner/{partner}")
    suspend fun getThirdPartyBranchReferralPromoAmountWithoutSegment(@Path("partner") thirdPartyName: String): ThirdPartyPromoReward

    /**
     * POST /v1/referral-links is declared twice with the same map body but different response
     * types. GET on the same route below reads a referral link back from query parameters.
     */
    @POST("/v1/referral-links") //Get Referral link
    suspend fun fetchShareShareableListReferralLink(@Body bodyParams: Map<String, @JvmSuppressWildcards Any>): ShareShareableListPromoCodeByReferrerLinkResponse

    @GET("/v1/business/{id}/opening-hours")
    suspend fun getBusinessOpeningHours(@Path("id")id: String): BusinessOpeningHoursResponse

    /**
     * Same request as fetchShareShareableListReferralLink. Which response type is decoded depends
     * only on which method the caller invokes.
     */
    @POST("/v1/referral-links") //Get RDP Referral link
    suspend fun fetchShareRDPPromoCodeByReferrerLink(@Body bodyParams: Map<String, @JvmSuppressWildcards Any>): ShareRDPPromoCodeByReferrerLinkResponse

    @GET("/v1/referral-links") //Get Referral link
    suspend fun fetchPromoCodeByReferrerLink(@QueryMap map: Map<String, String>): PromoCodeByReferrerLinkResponse

    /**
     * The business id is typed nullable, but Retrofit throws on a null path value, so it must be
     * set before the Call is created.
     */
    @GET("/v1/business/{id}/reviews") //Get Reviews
    fun getBusinessReviews(@Path("id")id: String?,@QueryMap query: Map<String, String>): Call<BusinessReviewResponse>

    /**
     * Returns a Call of Address suggestions built from the caller's query map.
     */
    @GET("/v1/places/suggestions") //Get Location Search Response
    fun getPlacesSuggestions(@QueryMap placesSuggestionsQueryMap: Map<String, String>): Call<List<Address>>

    @GET("/v1/users/referrals") //Get Referral code uses
    suspend fun getReferralPromoCodeUses(@QueryMap searchResultsQueryMap: Map<String, String>): PromoCodeUsesResponse

    @POST("/v1/external/logs")
    fun logERBError(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<EventsAPIResponse>

    /**
     * erbType selects the path segment, and key is sent as the single URL-encoded key query
     * parameter.
     */
    @GET("/v1/cache/{erbType}/slots")
    suspend fun getERBCache(@Path("erbType") erbType: String, @Query("key") key: String): ERBSlotsDTO

    /**
     * Writes to the v2 cache route, while getERBCache reads from v1. erbType, the query map and
     * the ERBLoggingDTO body all go into one POST.
     */
    @POST("/v2/cache/{erbType}/slots")
    suspend fun updateERBCache(@Path("erbType") erbType: String, @QueryMap queryParams: Map<String, String>, @Body data: ERBLoggingDTO): EventsAPIResponse

    // Receipt upload of a booking (uploadreceipt.viewmodles.ReceiptViewModel.uploadReceipt): the same route as the old API's uploadReceipt.
    @retrofit2.http.Multipart
    @POST("/v2/reservation/{id}/receipt")
    suspend fun uploadBookingReceipt(@Path("id") id: String, @retrofit2.http.Part body: List<okhttp3.MultipartBody.Part>, @retrofit2.http.Part exifData: List<okhttp3.MultipartBody.Part>, @QueryMap query: Map<String, String>): List<com.bribenor.data.dto.UploadBookingReceiptResponse>

    // Guests invited from the manageTab AddContactsBottomSheet (the old API layer's addReservationInvitee).
    @POST("/v1/reservations/{id}/invitee")
    suspend fun addReservationInvitee(@Path("id") id: String, @Body request: com.bribenor.data.dto.ReservationInviteeRequest): List<ReservationInviteeDTO>

    /**
     * getReservations and getReservationsV2 decode the v1 and v2 active routes into the same
     * ReservationsResponse type.
     */
    @GET("/v1/user/reservation/active")
    suspend fun getReservations(): com.bribenor.data.dto.ReservationsResponse

    @GET("/v2/user/reservation/active")
    suspend fun getReservationsV2(): com.bribenor.data.dto.ReservationsResponse

    /**
     * v1 and v2 past-approved routes share the ApprovedReservations type, and paging or filter
     * keys come from the caller's map.
     */
    @GET("/v1/user/reservation/past/approved")
    suspend fun getPastApprovedReservations(@QueryMap queryParams: Map<String, String>): com.bribenor.data.dto.ApprovedReservations

    @GET("/v2/user/reservation/past/approved")
    suspend fun getPastApprovedReservationsV2(@QueryMap queryParams: Map<String, String>): com.bribenor.data.dto.ApprovedReservations

    /**
     * Rejected reservations have their own type and only a v1 route.
     */
    @GET("/v1/user/reservation/past/rejected")
    suspend fun getPastRejectedReservations(@QueryMap queryParams: Map<String, String>): com.bribenor.data.dto.RejectedReservations

    /**
     * PUT with the same CancelBooking body and CancelBookingResponse result as
     * postCancelReservation, on the dismiss route.
     */
    @PUT("/v1/reservation/dismiss")
    suspend fun postDismissReservation(@Body cancelBooking: CancelBooking): CancelBookingResponse

    /**
     * PATCH sends only the map's entries and returns the updated Booking.
     */
    @PATCH("/v1/reservation/{id}")
    suspend fun updateReservation(@Path("id") id: String, @Body body: Map<String, String>): Booking

    /**
     * The reservation id is a Long here, and the body describes the missing-reward action.
     */
    @POST("/v1/reservations/{id}/missing-reward")
    suspend fun postMissingRewardReservationAction(@Path("id") id: Long, @Body body: com.bribenor.data.dto.MissingRewardPostBody): com.bribenor.data.dto.ReservationMissingRewardResponse

    // Rewards tab of the old version (features.rewards.viewmodels.RewardsViewModel): the old API's active bookings
    // list ({active: [Booking]}) and the recent dine-in/order receipts.
    @GET("/v1/user/reservation/active")
    suspend fun getActiveBookings(): com.bribenor.data.dto.ActiveBookingResponse

    /**
     * v1 and v2 recent receipts both decode into RecentReceipt lists. The caller picks the route
     * version.
     */
    @GET("/v1/users/orders-reservations/recent")
    suspend fun getRecentReceipts(): List<com.bribenor.data.dto.RecentReceipt>

    @GET("/v2/users/orders-reservations/recent")
    suspend fun getRecentReceiptsV2(): List<com.bribenor.data.dto.RecentReceipt>
}
