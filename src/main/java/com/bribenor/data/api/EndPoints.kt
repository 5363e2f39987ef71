/*
 * Holds the three environment base URLs and the relative path of each API call as const values,
 * which annotation arguments such as Retrofit's require. Braced segments such as {id}, {eventName}
 * or {shareableListId} follow Retrofit's path-placeholder syntax and must be filled by a parameter
 * of the same name. Version prefixes (v1, v2, v3) and singular or plural resource names differ
 * from endpoint to endpoint, so a path has to be copied exactly rather than inferred from its
 * neighbours.
 */
package com.bribenor.data.api

object EndPoints {
    /**
     * Each base URL holds only the scheme and host with no trailing slash; the paths below start
     * with the slash.
     */
    const val BASE_URL_UAT = "https://api.uat.service.example";
    const val BASE_URL_STAGING = "https://api.staging.service.example";
    const val BASE_URL_PRODUCTION = "https://api.service.example";

    /**
     * Login and logout are separate paths under /v1/accounts. The bare /v1/accounts string is
     * shared by API_SIGN_UP, API_GET_ACCOUNT and API_UPDATE_USER.
     */
    const val API_LOGIN = "/v1/accounts/login"
    const val API_USER_LOGOUT = "/v1/accounts/logout"
    const val API_PLACES_SUGGESTIONS = "/v1/places/suggestions";
    /**
     * Single business by {id}; API_BUSINESS_HOURS and API_BUSINESS_REVIEWS extend this same
     * prefix.
     */
    const val API_BUSINESS = "/v1/business/{id}"
    /**
     * {eventName} is a free path segment, so one constant serves every app event; API_USER_EVENTS
     * uses the same pattern under /v1/user-events.
     */
    const val API_APP_EVENTS = "/v1/app-events/{eventName}"

    // Location
    const val API_LOCATION = "/v1/users/locations"

    //Favourites and explore
    const val API_FAVOURITES_NEAR_YOU = "/v1/businesses/recommendations"
    const val API_BROWSE_WALL = "/v1/browse/wall"

    // User events
    const val API_USER_EVENTS = "/v1/user-events/{eventName}"

    // get all the restaurants
    const val API_SEARCH_MAP = "/v1/search/map"

    // Recommendation
    const val API_SEARCH_RECOMMENDATION = "/v1/recommendations"

    // Popular
    const val API_SEARCH_POPULAR = "/v1/search/popular"

    /**
     * Uses the plural reservations segment, while API_RESERVATION_BOOKINGS and API_GET_RECEIPT use
     * the singular reservation.
     */
    const val API_PERSISTENT_PROMO_CODE_FOR_DINE_IN = "/v1/reservations/promos"

    // Alerts
    const val API_RESERVATION_BOOKINGS = "/v1/reservation/{id}"

    // Referral Prompt
    const val API_REFERRAL_PROMO_CODE_USES = "/v1/users/referrals"
    /**
     * promo-code-uses, promo-codes and promo-code-use (below) are three distinct paths.
     */
    const val API_PROMO_CODE_USES = "/v1/promo-code-uses"
    const val API_PROMO_CODE = "/v1/promo-codes"

    // City
    const val API_CITY = "/v2/cities"

    // Receipt
    const val API_GET_RECEIPT = "/v1/reservation/{id}/receipt"

    // Referral
    const val API_GET_REFERRAL_LINK = "/v1/referral-links"
    const val API_PROMO_CODE_USE = "/v1/promo-code-use"
    /**
     * Extends API_PROMO_CODE_USE with a /validation segment.
     */
    const val API_PROMO_CODE_VALIDATION = "/v1/promo-code-use/validation"

    // ThirdParty Promo
    const val API_THIRD_PARTY_PROMO_AMOUNT_WITHOUT_SEGMENT = "/v1/promos/partner/{partner}"
    /**
     * Same as the variant above with an extra {segment} placeholder after {partner}.
     */
    const val API_THIRD_PARTY_PROMO_AMOUNT_WITH_SEGMENT = "/v1/promos/partner/{partner}/segment/{segment}"

    // Signup
    const val API_SIGN_UP = "/v1/accounts"

    //Dranebex
    const val API_GET_DRANEBEX_TOKEN = "/v1/dranebex/token"

    //Get account
    const val API_GET_ACCOUNT = "/v1/accounts"

    //Delete account
    const val API_DELETE_ACCOUNT = "/v1/account"

    // Events
    const val API_USER_ACTIVATIONS: String = "/v1/users/activations"

    //Search filters
    const val API_SEARCH_FILTERS: String = "/v2/filters"

    //Update user
    const val API_UPDATE_USER = "/v1/accounts"

    //Shareable lists
    const val API_GET_SHAREABLE_LISTS_SUBSCRIPTIONS = "/v1/shareable-lists/subscriptions"
    /**
     * API_GET_SHAREABLE_LIST, API_EDIT_SHAREABLE_LIST and API_DELETE_SHAREABLE_LIST hold the same
     * string.
     */
    const val API_GET_SHAREABLE_LIST = "/v1/shareable-lists/{shareableListId}"
    /**
     * The subscription and business add/remove paths end in an action segment and carry no
     * placeholder.
     */
    const val API_ADD_SHAREABLE_LIST_SUBSCRIPTION = "/v1/shareable-lists/subscriptions/add"
    const val API_REMOVE_SHAREABLE_LIST_SUBSCRIPTION = "/v1/shareable-lists/subscriptions/remove"
    const val API_ADD_BUSINESS_TO_SHAREABLE_LIST = "/v1/shareable-lists/businesses/add"
    const val API_REMOVE_BUSINESS_FROM_SHAREABLE_LIST = "/v1/shareable-lists/businesses/remove"
    /**
     * Lists every monthly special; API_GET_MONTHLY_SPECIALS_LIST appends {id} to select one.
     */
    const val API_GET_ALL_MONTHLY_SPECIALS_LISTS = "/v1/monthly-specials"
    const val API_CREATE_SHAREABLE_LIST = "/v1/shareable-lists"
    const val API_EDIT_SHAREABLE_LIST = "/v1/shareable-lists/{shareableListId}"
    const val API_DELETE_SHAREABLE_LIST = "/v1/shareable-lists/{shareableListId}"
    const val API_GET_SHAREABLE_LIST_BUSINESSES = "/v1/shareable-lists/businesses"


    // Business
    const val API_BUSINESS_HOURS = "/v1/business/{id}/opening-hours"
    const val API_BUSINESS_REVIEWS = "/v1/business/{id}/reviews"

    //App config
    const val API_VARIATE_GROUP = "/v1/variate-group"

    //Search location and recent search
    const val API_SEARCH_LOCATION = "/v1/location/searching-point"
    const val API_RECENT_SEARCHES = "/v1/recent-searches"
    /**
     * Uses the singular user segment, unlike the /v1/users paths elsewhere.
     */
    const val API_USER_REVIEWS = "/v1/user/reviews"

    // Rewards
    const val API_GET_BALANCE = "/v1/user/balance"
    /**
     * History and transaction paths extend API_GET_BALANCE. API_INITIATE_REWARD_SPLIT is the bare
     * transaction path, and API_CANCEL_TRANSACTION appends {id}/cancel to it.
     */
    const val API_GET_BALANCE_HISTORY = "/v1/user/balance/history"
    const val API_GET_TRANSACTION_DETAILS = "/v1/user/balance/transaction/{id}"
    /**
     * {id} here is a city, under the singular city segment, unlike /v2/cities.
     */
    const val API_GET_CITY_REWARD_RANGE = "/v1/city/{id}/reward-range"
    const val API_INITIATE_REWARD_SPLIT = "/v1/user/balance/transaction"
    const val API_CANCEL_TRANSACTION = "/v1/user/balance/transaction/{id}/cancel"
    const val API_NO_BOOKING_CONFIG = "/v1/configs/no-booking-reward-rate"
    const val API_GET_PURCHASES: String = "/v1/user/rewards"
    const val API_USER_REFERRAL_BONUS = "/v1/user/referral-bonus"
    const val API_PARTNER_STATUS_REWARD = "/v1/users/partner/rewards"
    const val API_GET_RECENT_USER_TRANSACTIONS: String = "/v1/users/meals/recent"


    // Reward brands
    const val API_REWARD_BRANDS = "/v1/rewards/brands"
    const val API_REWARD_BRAND = "/v1/rewards/brands/{id}"
    /**
     * Brand purchase is on v3, while the brand listings are on v1.
     */
    const val API_REWARD_POST_BRAND_PURCHASE = "/v3/user/rewards/brands/{id}/purchase"
    const val API_REWARD_POST_BRAND_PURCHASE_REWARD_REDEEM = "v1/user/rewards/brands/{rewardCodeId}/redeem"

    // Reward experiences
    const val API_REWARD_EXPERIENCES = "/v1/rewards/experiences"
    const val API_REWARD_EXPERIENCE = "/v1/rewards/experiences/{id}"
    /**
     * Experience purchase is on v2, unlike the v3 brand purchase.
     */
    const val API_REWARD_POST_EXPERIENCE_PURCHASE = "/v2/user/rewards/experiences/{id}/purchase"

    // Card
    const val API_DELETE_CARD = "/v1/card/{id}"
    const val API_GET_CARDS_LIST = "/v1/cards"
    /**
     * Same string as API_DELETE_CARD.
     */
    const val API_GET_CARD = "/v1/card/{id}"

    // Notification preferences
    const val API_NOTIFICATION_PREFERENCES = "/v1/notification/status"

    // Monthly specials list
    const val API_GET_ALL_MONTHLY_FAVORITES = "/v1/users/top-activated-businesses/{cityId}"
    const val API_GET_TOP_ACTIVATED_METRICS = "/v1/top-activated-metrics"
    const val API_GET_MONTHLY_SPECIALS_LIST = "/v1/monthly-specials/{id}"
    const val API_GET_HOME_EXPLORE_RESTAURANTS = "/v1/search/home"

    // User - Phone verification
    const val API_PHONE_VERIFICATION = "/v1/guests/registration"
    /**
     * The verification and reset-password paths take the guest {id}; the registration and
     * reset-password code paths take none.
     */
    const val API_PHONE_CODE_VERIFICATION = "/v1/guests/{id}/verification"
    const val API_RESET_PASSWORD_CODE = "/v1/guests/reset-password"
    const val API_RESET_PASSWORD = "/v1/guests/{id}/reset-password"

    // Survey
    const val API_GET_SURVEY = "/v1/survey-form"
    /**
     * The form is fetched and the answers are sent on two different paths.
     */
    const val API_POST_SURVEY = "/v1/survey-response"

    // Save Preferences
    const val API_SAVE_PREFERENCES = "/v1/preferences"
}
