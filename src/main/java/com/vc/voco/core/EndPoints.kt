/*
 * Lists server API paths as compile-time String constants, so they can be used wherever a constant
 * expression is required, such as annotation arguments. Each path carries its own version prefix.
 * Braced segments are placeholders that must be substituted before a request; for example,
 * API_BUSINESS with id 42 becomes /v1/business/42. Several names share one path string, so the
 * path alone does not tell those requests apart.
 */
package com.vc.voco.core

object EndPoints {
    /**
     * The {id} segment takes the business id, and the hours and reviews paths below extend this
     * same prefix.
     */
    const val API_BUSINESS: String = "/v1/business/{id}"
    const val API_BUSINESS_HOURS: String = "/v1/business/{id}/opening-hours"
    const val API_BUSINESS_REVIEWS: String = "/v1/business/{id}/reviews"
    const val API_LOCATION: String = "/v1/users/locations"
    const val API_EXPANDED_AVAILABLE_SLOTS: String = "/v1/business/{id}/expanded-available-slots"
    const val API_ORDER_INTENT: String = "/v1/orders/intents"
    const val API_USER_PAST_ORDERS: String = "/v1/orders/history"
    const val API_USER_MORE_PAST_APPROVED_ORDERS: String = "/v1/orders/history/approved"
    const val API_USER_MORE_PAST_REJECTED_ORDERS: String = "/v1/orders/history/rejected"
    const val API_USER_ACTIVE_ORDERS: String = "/v1/orders/active"
    const val API_MAKE_RESERVATION: String = "/v1/reservation"
    /**
     * Uses the plural reservations segment and no id, unlike API_MAKE_RESERVATION and
     * API_CANCEL_RESERVATION, which use the singular form.
     */
    const val API_MODIFY_RESERVATION: String = "/v1/reservations/modification"
    const val API_LOGIN: String = "/v1/accounts/login"
    /**
     * API_SIGN_UP, API_GET_ACCOUNT and API_UPDATE_USER hold the same path; each is a separate
     * constant, so editing one leaves the others unchanged.
     */
    const val API_SIGN_UP: String = "/v1/accounts"
    const val API_GET_ACCOUNT: String = "/v1/accounts"
    const val API_USER_PAST_RESERVATION_BOOKINGS: String = "/v1/user/reservation/past"
    const val API_USER_ACTIVE_RESERVATION_BOOKINGS: String = "/v1/user/reservation/active"
    const val API_RESERVATION_BOOKINGS: String = "/v1/reservation/{id}"
    const val API_ORDER_DETAILS: String = "/v1/orders/{id}"
    const val API_CANCEL_RESERVATION: String = "/v1/reservation/cancel"
    const val API_SAVE_PREFERENCES: String = "/v1/preferences"
    const val API_PROMO_CODE: String = "/v1/promo-codes"
    const val API_UPDATE_USER: String = "/v1/accounts"
    const val API_SEARCH_LOCATION: String = "/v1/location/searching-point"
    /**
     * Takes a guest id in the path, whereas API_RESET_PASSWORD_CODE on the next line has none.
     */
    const val API_RESET_PASSWORD: String = "/v1/guests/{id}/reset-password"
    const val API_RESET_PASSWORD_CODE: String = "/v1/guests/reset-password"
    const val API_USER_LOGOUT: String = "/v1/accounts/logout"
    const val API_PHONE_VERIFICATION: String = "/v1/guests/registration"
    const val API_PHONE_CODE_VERIFICATION: String = "/v1/guests/{id}/verification"
    const val API_CITY: String = "/v2/cities"
    const val API_AVAILABILITY_DATE: String = "/v1/cities/{id}/availability-date"
    const val API_USER_REVIEWS: String = "/v1/user/reviews"
    const val API_DISMISS_BOOKING: String = "/v1/reservation/dismiss"
    /**
     * Listing and adding favorites share this path, while deleting appends a value for {id}.
     */
    const val API_USER_FAVORITES: String = "/v2/users/favorites/businesses"
    const val API_USER_ADD_FAVORITE: String = "/v2/users/favorites/businesses"
    const val API_USER_DELETE_FAVORITE: String = "/v2/users/favorites/businesses/{id}"
    const val API_TIME_SLOTS: String = "/v2/business/{id}/slots"
    const val API_MAP_DINE_IN: String = "/v2/search/map/dinein"
    /**
     * Pickup map search is at v3, while its dine-in and delivery siblings stay at v2.
     */
    const val API_MAP_PICK_UP: String = "/v3/search/map/pickup"
    const val API_MAP_DELIVERY: String = "/v2/search/map/delivery"
    /**
     * API_WALL_DELIVERY_AVAILABLE and API_WALL_DELIVERY_UNAVAILABLE each add a further segment to
     * this same path.
     */
    const val API_WALL_DELIVERY_ENABLED = "/v2/search/wall/delivery"
    const val API_WALL_DINE_IN_AVAILABLE: String = "/v2/search/wall/dinein/available"
    const val API_WALL_DINE_IN_UNAVAILABLE: String = "/v2/search/wall/dinein/unavailable"
    const val API_WALL_PICK_UP: String = "/v2/search/wall/pickup"
    const val API_WALL_DELIVERY_AVAILABLE: String = "/v2/search/wall/delivery/available"
    const val API_WALL_DELIVERY_UNAVAILABLE: String = "/v2/search/wall/delivery/unavailable"
    const val API_ORDER_UPLOAD_RECEIPT: String = "/v2/orders/receipts"
    /**
     * Uploading is at v2, while API_GET_RECEIPT reads the same reservation receipt path at v1.
     */
    const val API_UPLOAD_RECEIPT: String = "/v2/reservation/{id}/receipt"
    const val API_GET_RECEIPT: String = "/v1/reservation/{id}/receipt"
    const val API_PROMO_CODE_USE: String = "/v1/promo-code-use"
    const val API_PROMO_CODE_USES: String = "/v1/promo-code-uses"
    const val API_REFERRAL_PROMO_CODE_USES: String = "/v1/users/referrals"
    const val API_PROMO_CODE_VALIDATION: String = "/v1/promo-code-use/validation"
    const val API_USER_REFERRAL_BONUS: String = "/v1/user/referral-bonus"
    const val API_GET_BALANCE: String = "/v1/user/balance"
    const val API_GET_BALANCE_HISTORY: String = "/v1/user/balance/history"
    const val API_PLACES_SUGGESTIONS: String = "/v1/places/suggestions"
    const val API_GET_PURCHASES: String = "/v1/user/rewards"
    const val API_RECENT_SEARCHES: String = "/v1/recent-searches"
    const val API_GET_SURVEY: String = "/v1/survey-form"
    const val API_POST_SURVEY: String = "/v1/survey-response"
    const val API_SEARCH_FILTERS: String = "/v2/filters"
    const val API_SEARCH_RESULTS_GLOBAL: String = "/v1/search/business/global"
    const val API_INVITEE_RESERVATION_RESPONSE: String = "/v1/reservations/{id}/invite/response"
    const val API_INVITEE_RESERVATION_STATE: String = "/v1/reservations/invite/state"
    const val API_HOST_RESERVATION_STATE: String = "/v1/reservations/{id}/state"
    /**
     * API_INVITEE_RESERVATION_LIST and API_ADD_AND_DELETE_INVITEE_RESERVATION are the same string;
     * API_DELETE_INVITEE_RESERVATION instead puts {id} after /invitee/.
     */
    const val API_INVITEE_RESERVATION_LIST = "/v1/reservations/{id}/invitees"
    const val API_ADD_INVITEE = "/v1/reservations/{id}/invitee"
    const val API_DELETE_INVITEE_RESERVATION = "/v1/reservations/invitee/{id}"
    const val API_ADD_AND_DELETE_INVITEE_RESERVATION = "/v1/reservations/{id}/invitees"
    const val API_SEARCH_RECOMMENDATION = "/v1/recommendations"
    const val API_REWARD_BRANDS = "/v1/rewards/brands"
    const val API_REWARD_BRAND = "/v1/rewards/brands/{id}"
    const val API_REWARD_EXPERIENCES = "/v1/rewards/experiences"
    const val API_REWARD_EXPERIENCE = "/v1/rewards/experiences/{id}"
    const val API_REWARD_POST_EXPERIENCE_PURCHASE = "/v2/user/rewards/experiences/{id}/purchase"
    const val API_REWARD_POST_BRAND_PURCHASE = "/v3/user/rewards/brands/{id}/purchase"
    const val API_REWARD_POST_BRAND_PURCHASE_REWARD_REDEEM = "v1/user/rewards/brands/{rewardCodeId}/redeem"
    const val API_GET_DRANEBEX_TOKEN = "/v1/dranebex/token"
    /**
     * {eventName} is replaced by the event's name, and API_THIRD_PARTY_EVENTS uses the same
     * placeholder under a different prefix.
     */
    const val API_USER_EVENTS = "/v1/user-events/{eventName}"
    const val API_THIRD_PARTY_EVENTS = "/v1/third-party-events/{eventName}"
    /**
     * Both {partner} and {segment} need values; API_THIRD_PARTY_PROMO_AMOUNT_WITHOUT_SEGMENT is
     * the same path ending after the partner.
     */
    const val API_THIRD_PARTY_PROMO_AMOUNT_WITH_SEGMENT = "/v1/promos/partner/{partner}/segment/{segment}"
    const val API_THIRD_PARTY_PROMO_AMOUNT_WITHOUT_SEGMENT = "/v1/promos/partner/{partner}"
    const val API_USER_ORDER_EXISTENCE: String = "/v1/orders/existence"
    /**
     * The placeholder here is {offering}, not {id}, so it must be filled under that name.
     */
    const val API_SEARCH_DYNAMIC_CATEGORIES = "/v3/businesses/{offering}/recommendations"
    const val API_ERB_RETURNS_ERROR = "/v1/external/logs"
    const val API_SEARCH_POPULAR:String = "/v1/search/popular"
    const val API_RESERVATION_PROMOS:String = "/v1/reservations/promos/{businessId}"
    const val API_CHECK_RESERVATION_TYPE:String = "/v1/reservation/type"
    /**
     * {cityId} takes a city id; with DefaultCity.DEFAULT_CITY_ID the path becomes
     * /v1/businesses/popular/cities/2.
     */
    const val API_SEARCH_POPULAR_RESTAURANTS:String = "/v1/businesses/popular/cities/{cityId}"
    /**
     * Writing cached slots is at v2 and reading them is at v1; both take the same {erbType}
     * placeholder.
     */
    const val API_POST_CACHE_TIME_SLOTS:String = "/v2/cache/{erbType}/slots"
    const val API_GET_CACHE_TIME_SLOTS:String = "/v1/cache/{erbType}/slots"
    const val API_PARTNER_STATUS_REWARD:String = "/v1/users/partner/rewards"
    const val API_GET_LATEST_REWARDS:String = "/v1/users/receipts/latest-reward"
    const val API_GET_DELIVERY_AVAILABILITY:String =  "/v1/business/{id}/availability/delivery"
    const val API_GET_REFERRAL_LINK: String = "/v1/referral-links"
    /**
     * The {id} here follows the plural businesses segment, unlike the singular business paths at
     * the top.
     */
    const val API_WALK_IN_TIME_RANGES: String = "/v1/businesses/{id}/walk-in/ranges"
}
