package com.vc.voco.core.utils.compoundUtility

import com.zenrera.entities.EnrollmentErrorType
import com.zenrera.entities.FidelErrorType

/**
 * Holds event names and attribute keys as strings. Renaming a constant or enum entry keeps its
 * value, while editing a value changes it at every use site. Several names differ from their
 * values in spelling or number, so trace an event by its value text, not its Kotlin name.
 */
object CommonEventConstants {

    const val SHAREABLE_LIST_CREATED = "shareable_list_created"

    const val SHAREABLE_LIST_DELETED = "shareable_list_deleted"

    const val SHAREABLE_LIST_SHARE_TAP = "shareable_list_share_tap"

    const val SHAREABLE_LIST_SHARED = "shareable_list_shared"

    const val SHAREABLE_LIST_TAB_VIEWED = "shareable_list_tab_viewed"

    const val SHAREABLE_LIST_MAP_VIEW = "shareable_list_map_view"

    const val SHAREABLE_LIST_RECEIVED = "shareable_list_received"

    const val BUSINESS_ADDED_TO_SHAREABLE_LIST = "business_added_to_shareable_list"

    const val RDP_MAP_VIEW = "rdp_map_view"

    const val RDP_TOP_IMAGE_TAP = "rdp_top_image_tap"

    const val ATMOSPHERE_IMAGE_TAP = "atmosphere_image_tap"

    const val GOOGLE_REVIEWS_VIEWED = "google_reviews_viewed"

    const val SPLASH_SCREEN_RDP_TAP = "splash_screen_rdp_tap"

    const val BRAND_DETAIL_SCREEN_VIEWED = "brand_detail_screen_viewed"

    const val EXPERIENCE_DETAIL_SCREEN_VIEWED = "experience_detail_screen_viewed"

    const val CHECKOUT_PREVIEW_CONTINUE_TAP = "checkout_preview_continue_tap"

    const val ADD_CODE_BUTTON_TAP = "add_code_button_tap"

    const val PROCESSING_FEE_INFO_SHEET_VIEWED = "processing_fee_info_sheet_viewed"

    const val REWARD_FILTER_TAP = "reward_filter_tap"

    /**
     * The value is singular, "rewards_tab_viewed", although the name says TABS.
     */
    const val REWARDS_TABS_VIEWED = "rewards_tab_viewed"

    const val HOME_TAB_VIEWED = "home_tab_viewed"

    const val NOTIFICATIONS_PAGE_VIEWED = "notifications_page_viewed"

    const val SIGNUP_LOGIN_SCREEN_VIEW = "signup_login_screen_view"

    const val SIGNUP_LOGIN_BUTTON_CLICK = "signup_login_button_click"

    const val HOME_SCREEN_VIEWED = "home_screen_viewed"

    const val HOME_SCREEN_VIEWED_PROMO = "home_screen_viewed_promo"

    const val CITY_SELECTED = "city_selected"

    const val APP_CHAT_OPENED = "app_chat_opened"

    const val REWARDS_EDUCATION_ONBOARDING_INITIATED = "rewards_education_onboarding_initiated"

    const val REWARDS_EDUCATION_ONBOARDING_PAGE_VIEW = "rewards_education_onboarding_page_view"

    const val REWARDS_EDUCATION_ONBOARDING_BACK_TAPPED = "rewards_education_onboarding_back_tapped"

    const val REWARDS_EDUCATION_ONBOARDING_ESTIMATE_YOUR_REWARDS_TAPPED =
        "rewards_education_onboarding_estimate_your_rewards_tapped"

    const val REWARDS_EDUCATION_ONBOARDING_DISMISSED =
        "rewards_education_onboarding_dismissed"

    const val REWARDS_EDUCATION_ONBOARDING_COMPLETED = "rewards_education_onboarding_completed"

    const val RESTAURANT_SHARE_TAP = "restaurant_share_tap"

    const val RESTAURANT_SHARE_COMPLETED = "restaurant_share_completed"

    const val MONTHLY_FAVORITES_PAGE_VIEW = "monthly_favorites_page_view"

    const val MONTHLY_FAVORITES_RESTAURANT_SWIPE = "monthly_favorites_restaurant_swipe"

    const val MONTHLY_SPECIALS_PAGE_VIEW = "monthly_specials_page_view"

    const val PRIOR_MONTH_REACTIVATION_PAGE_VIEW = "prior_month_reactivation_page_view"

    const val LIST_PILL_CLICK = "list_pill_click"

    const val RESTAURANT_ACTIVATION = "restaurant_activation"

    const val REWARD_RECEIVED_SCREEN_VIEW = "reward_received_screen_view"

    const val RECIPIENT_SUMMARY_SCREEN_VIEW = "recipient_summary_screen_view"

    const val REWARD_SENT = "reward_sent"

    const val REWARD_TAKEN_BACK = "reward_taken_back"

    const val REMIND_CLICK = "remind_click"

    const val VISIT_STORE_BUTTON_CLICK = "visit_store_button_click"

    const val RECIPIENT_ADDED = "recipient_added"

    const val RECIPIENT_REMOVED = "recipient_removed"

    const val ADD_RECIPIENTS_SCREEN_VIEW = "add_recipients_screen_view"

    const val MESSAGES_APP_OPENED = "messages_app_opened"

    const val REWARD_HERE_SCREEN_VIEW = "reward_here_screen_view"

    const val WALK_IN_INFO_SCREEN_VIEW = "walk_in_info_screen_view"

    const val REWARD_REDEEMED = "reward_redeemed"

    const val MY_BALANCE_SCREEN_VIEW = "my_balance_screen_view"

    const val PENDING_SPLIT_SCREEN_VIEW = "pending_split_screen_view"

    const val LINKED_CARDS_SCREEN_VIEW = "linked_cards_screen_view"

    const val ACTIVATION_CARD_LINKING_ADOPTION_SCREEN_VIEW =
        "activation_card_linking_adoption_screen_view"

    const val ACTIVATION_CARD_LINKING_ADOPTION_DISMISSED =
        "activation_card_linking_adoption_dismissed"

    const val CARD_LINKING_EDUCATION_SCREEN_1_VIEW = "card_linking_education_screen_1_view"

    const val CARD_LINKING_EDUCATION_SCREEN_2_VIEW = "card_linking_education_screen_2_view"

    const val CARD_LINKING_EDUCATION_SCREEN_3_VIEW = "card_linking_education_screen_3_view"

    const val FIDEL_CARD_LINKING_USER_CANCELED = "fidel_card_linking_user_canceled"

    const val FIDEL_CARD_LINKING_ERROR = "fidel_card_linking_error"

    const val LINK_CREDIT_CARD_CTA = "link_credit_card_cta"

    const val EARN_SEATED_REWARDS_SCREEN_VIEW = "earn_seated_rewards_screen_view"

    const val silentPushReceivedDebug = "silent_push_received_debug"

    const val SEARCH_BAR_TAP = "search_bar_tap"

    const val POPULAR_SEARCH_TAP = "popular_search_tap"

    const val RDP_VIEW = "rdp_view"

    const val SEARCH_CTA = "search_cta"

    const val BROWSE_PAGE_VIEW = "browse_page_view"

    const val FILTER_CATEGORY_VIEW = "filter_category_view"

    const val LINK_OUT = "link_out"

    const val GET_DIRECTIONS_TAP = "get_directions_tap"

    const val MAP_VIEW = "map_view"

    const val MAP_PIN_TAP = "map_pin_tap"

    const val MAP_PIN_TOGGLE = "map_pin_toggle"

    /**
     * The value is plural, "reviews_screen_view", although the name is singular.
     */
    const val REVIEW_SCREEN_VIEW = "reviews_screen_view"

    const val HOW_DID_YOU_DINE_SCREEN_VIEWED = "how_did_you_dine_screen_viewed"

    const val FILTERS_CANCELED = "filters_canceled"

    const val FILTERS_APPLIED = "filters_applied"

    const val CITY_CHANGE = "city_change"

    const val FILTER_ICON_TAP = "filter_icon_tap"

    const val CITY_SELECTOR_TAP = "city_selector_tap"

    const val CRASH_SCREEN_VIEWED = "crash_screen_viewed"

    const val NEW_USER_INSTALL = "new_user_install"

    const val EMAIL_SUBSCRIPTION_UPDATED = "email_subscription_updated"

    const val PUSH_SUBSCRIPTION_UPDATED = "push_subscription_updated"

    const val SMS_SUBSCRIPTION_UPDATED = "sms_subscription_updated"

    const val MENU_PAGE_VIEW = "menu_page_view"

    const val OPEN_HOURS_VIEW = "open_hours_view"

    const val SEATED_QUOTE_CAROUSEL_SCROLL = "seated_quote_carousel_scroll"

    enum class CrashScreenEventParameterNames(val rawValue: String) {
        /**
         * endPoint carries the key "endpoint", all in lower case.
         */
        endPoint("endpoint"),
        errorCode("error_code"),
        errorMessage("error_message"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    /**
     * The keys from user_id to user_location_longitude recur in several enums below, each as its
     * own copy. Changing one of these keys means changing every enum that repeats it.
     */
    enum class CityChangeAttributes(val rawValue: String) {
        fromCity("from_city"),
        toCity("to_city"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class CitySelectedAttributes(val rawValue: String) {
        CityName("city_name"),
        BranchChannel("branch_channel"),
        BranchFeature("branch_feature"),
        BranchCampaign("branch_campaign"),
        ReferrerFirstName("referrer_first_name"),
        ValidPromoCode("valid_promo_code")
    }

    enum class LinkOutEventAttributes(val rawValue: String) {
        linkoutType("linkout_type")
    }

    enum class LinkOutTypeSourceName(val rawValue: String) {
        /**
         * The values are capitalised, "Phone" and "Reservations", unlike most values in this
         * object.
         */
        phone("Phone"),
        reservations("Reservations")
    }

    enum class SearchBarTapAttributes(val rawValue: String) {
        market("market"),
        modality("modality"),
        timestamp("timestamp"),
        userId("user_id"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class PopularSearchTapAttributes(val rawValue: String) {
        searchKey("search_key"),
        market("market"),
        modality("modality"),
        searchPosition("search_position"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class SearchCTAAttributes(val rawValue: String) {
        market("market"),
        modality("modality"),
        timestamp("timestamp"),
        searchKey("search_key"),
        userId("user_id"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude"),
        numberOfResults("number_of_results")
    }

    enum class RDPViewAttributes(val rawValue: String) {
        source("source"),
        offering("offering"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id"),
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        /**
         * This key keeps upper-case letters, "New_RDP_AB_Variant", unlike the snake_case keys
         * around it. Since string equality is case-sensitive, "new_rdp_ab_variant" would be a
         * different key.
         */
        newRdpABVariant("New_RDP_AB_Variant"),
        primaryCuisine("primary_cuisine"),
        greatFor("great_for"),
        googleRating("google_rating"),
        seatedRating("seated_rating"),
        numberOfGoogleReviews("number_of_google_reviews"),
        atmosphereSectionEnabled("atmosphere_section_enabled"),
        activatedStatus("activated_status"),
        activatedSource("activated_source"),
        monthlyFavoritesActivatedCount("monthly_favorites_activated_count")
    }

    enum class BrowsePageViewSourceName(val rawValue: String) {
        searchBar("search_bar"),
        tab("tab"),
        emptyStateTop25("empty_state_top_25"),
        monthlyFavoritesPage("monthly_favorites_page"),
        priorMonthReactivationPage("prior_month_reactivation_page"),
        monthlySpecialsPage("monthly_specials_page"),
        monthlyFavoritesHomePage("monthly_favorites_homepage")
    }

    enum class FilterAppliedSource(val rawValue: String) {
        filterIcon("filter_icon"),
        searchScreen("search_screen"),
        deepLink("deep_link"),
        shareableListMap("shareable_list_map"),
        map("map")
    }

    enum class BrowsePageViewEventAttributes(val rawValue: String) {
        source("source")
    }

    enum class ProcessingFeeInfoSheetViewEventAttributes(val rawValue: String) {
        rewardBalance("reward_balance"),
        order("order"),
        experienceName("experience_name"),
        experienceId("experience_id"),
        processingFee("processing_fee"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        brandName("brand_name"),
        brandId("brand_id")
    }

    enum class ExperienceDetailScreenViewedEventAttributes(val rawValue: String) {
        rewardBalance("reward_balance"),
        order("order"),
        experienceName("experience_name"),
        experienceId("experience_id"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        processingFeeEligible("processing_fee_eligible")
    }

    enum class CheckoutPreviewEventAttributes(val rawValue: String) {
        rewardBalance("reward_balance"),
        order("order"),
        experienceName("experience_name"),
        experienceId("experience_id"),
        processingFee("processing_fee"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        brandName("brand_name"),
        brandId("brand_id"),
        processingFeeEligible("processing_fee_eligible")
    }

    enum class AddCodeButtonTapEventAttributes(val rawValue: String) {
        rewardBalance("reward_balance"),
        /**
         * The entry name has an extra s, but the key it carries is "insufficient_funds".
         */
        insufficientsFunds("insufficient_funds"),
        denomination("denomination"),
        experienceId("experience_id"),
        processingFee("processing_fee"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        brandName("brand_name"),
        brandId("brand_id"),
        processingFeeEligible("processing_fee_eligible")
    }

    enum class RewardRedeemedAttributes(val rawValue: String) {
        rewardBrand("reward_brand"),
        rewardValue("reward_value"),
        rewardCode("reward_code"),
        rewardPin("reward_pin"),
        redemptionInstructions("redemption_instructions"),
        experienceDescription("experience_description"),
        brandImageUrl("brand_image_url"),
        rewardCodeId("reward_code_id"),
        numberOfCodes("number_of_codes"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        processingFee("processing_fee"),
        processingFeeEligible("processing_fee_eligible")
    }

    enum class BrandDetailScreenViewedEventAttributes(val rawValue: String) {
        rewardBalance("reward_balance"),
        order("order"),
        brandName("brand_name"),
        brandId("brand_id"),
        processingFeeAbVariant("processing_fee_ab_variant"),
        processingFeeEligible("processing_fee_eligible")
    }

    enum class CarouselPropertiesAttributes(val rawValue: String) {
        carouselName("carousel_name"),
        carouselPosition("carousel_position"),
        cardPosition("card_position")
    }

    enum class MapViewAttributes(val rawValue: String) {
        selectedCity("selected_city"),
        numberOfPins("number_of_pins"),
        mapCenter("map_center"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude"),
        /**
         * The same key, "AB_variant_map_filter_view", also appears in MapPinTapAttributes and
         * HomeScreenViewedEventAttributes, each with its own copy.
         */
        ABVariantMapFilterView("AB_variant_map_filter_view"),
        /**
         * This entry has the same name as the MapPinType enum below. Inside this enum the bare
         * name means this entry, whose value is the key "map_pin_type". The enum
         * CommonEventConstants.MapPinType holds the values "reward" and "rating".
         */
        MapPinType("map_pin_type")
    }

    enum class AppChatOpened(val rawValue: String) {
        source("source"),
        ApprovalRejectionReason("approval_rejection_reason")
    }

    enum class GoogleReviewsViewedEventAttributes(val rawValue: String) {
        numberOfReviews("number_of_reviews"),
        googleRating("google_rating"),
        businessName("business_name"),
        businessId("business_id")
    }

    enum class AtmosphereImageTapEventAttributes(val rawValue: String) {
        position("position"),
        rdp_main_image("rdp_main_image"),
        main_image("main_image"),
        businessName("business_name"),
        businessId("business_id")
    }

    enum class RDPTopImageTapEventAttributes(val rawValue: String) {
        position("position"),
        rdp_main_image("rdp_main_image"),
        main_image("main_image"),
        businessName("business_name"),
        businessId("business_id")
    }

    enum class SeatedQuoteCarouselScrollEventAttributes(val rawValue: String) {
        position("position"),
        businessName("business_name"),
        businessId("business_id")
    }

    enum class BIRRDPEventsAttributes(val rawValue: String) {
        source("source"),
        businessId("business_id"),
        businessName("business_name"),
        businessCity("business_city"),
        timestamp("timestamp"),
        userId("user_id"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class RDPSplashVariantAttributes(val rawValue: String) {
        businessId("business_id"),
        businessName("business_name"),
        businessCity("business_city"),
        rewardPercentage("reward_percentage"),
        position("position")
    }

    enum class FilterCTAAttributes(val rawValue: String) {
        cuisinesSelected("cuisines_selected"),
        neighborhoodSelected("neighborhood_selected"),
        sortSelected("sort_selected"),
        shareableListSelected("shareable_list_selected"),
        priceSelected("price_selected"),
        filterName("filter_name"),
        moodSelected("mood_selected"),
        bookingSelected("booking_selected"),
        restaurantCount("restaurant_count"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude"),
        source("source"),
        position("position"),
        rewardSelectedLower("reward_selected_lower"),
        rewardSelectedUpper("reward_selected_upper")
    }

    enum class FilterCategoryViewAttributes(val rawValue: String) {
        fromCategory("from_category"),
        toCategory("to_category"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class FilterIconTapAttributes(val rawValue: String) {
        source("source"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude")
    }

    enum class CitySelectorTapEventParameters(val rawValue: String) {
        fromCity("from_city"),
        toCity("to_city")
    }

    enum class MapPinTapAttributes(val rawValue: String) {
        activatedStatus("activated_status"),
        activatedSource("activated_source"),
        monthlyFavoritesActivatedCount("monthly_favorites_activated_count"),
        businessId("business_id"),
        rewardPercentageDineIn("reward_percentage_dine_in"),
        businessLocation("business_location"),
        userId("user_id"),
        timestamp("timestamp"),
        eventVersion("event_version"),
        appVersion("app_version"),
        userLocationLatitude("user_location_latitude"),
        userLocationLongitude("user_location_longitude"),
        isDineInSurging("is_dine_in_surging"),
        numberOfBusinesses("number_of_businesses"),
        ABVariantMapFilterView("AB_variant_map_filter_view"),
        /**
         * Same name clash as MapViewAttributes.MapPinType: this entry is the key, and the
         * MapPinType enum holds its values.
         */
        MapPinType("map_pin_type")
    }

    enum class MapPinToggleAttributes(val rawValue: String) {
        ToPin("to_pin")
    }

    enum class MapPinType(val rawValue: String) {
        Reward("reward"),
        Rating("rating")
    }

    /**
     * Some values differ from RDPOpeningSource for entries of the same or similar name. search
     * reports "search_recommendations", and deepLink reports "branch_deeplink", where
     * RDPOpeningSource.deepLink is "deep_link".
     */
    enum class RDPSourceName(val rawValue: String) {
        homeWall("home_wall"),
        myReviews("my_reviews"),
        search("search_recommendations"),
        searchWall("search_wall"),
        deepLink("branch_deeplink"),
        mapCarousel("map_carousel"),
        inviteGuests("invite_guests"),
        carousel("carousel"),
        carouselSeeAll("carousel_see_all"),
        restaurantDetails("restaurant_details"),
        shareableList("shareable_list"),
        /**
         * The five entries ending in "_%s" are templates. Reading rawValue directly yields the
         * literal "%s", so these should go through format to get a filled value.
         */
        monthlyFavoritesHomepage("monthly_favorites_homepage_%s"),
        monthlyFavoritesDetailPage("monthly_favorites_detail_page_%s"),
        monthlyFavoritesMapList("monthly_favorites_map_list_%s"),
        monthlySpecialsMapList("monthly_specials_map_list_%s"),
        monthlySpecialsList("monthly_specials_list_%s"),
        homePageListView("home_page_list_view"),
        monthlyFavoritesCarousel("monthly_favorites_carousel"),
        mealHistory("meal_history"),
        bookingCardOptions("booking_card_options"),
        bookingsTab("bookings_tab");

        /**
         * Fills the one %s slot only when a value is given and the raw value has a slot. For
         * monthlyFavoritesHomepage, format("june") gives "monthly_favorites_homepage_june", and
         * format(null) returns "monthly_favorites_homepage_%s" with the placeholder still in it.
         * Entries without a slot, such as homeWall, return "home_wall" whatever is passed, so the
         * argument is dropped, not appended. The value goes in as a format argument, so a % inside
         * it is copied as is.
         */
        fun format(value: String?): String =
            if (value != null && rawValue.contains("%s")) {
                rawValue.format(value)
            } else {
                rawValue
            }
    }

    /**
     * Shares several values with RDPSourceName, but its deepLink is "deep_link", not
     * "branch_deeplink".
     */
    enum class ReceiptUploadedOrigin(val rawValue: String) {
        bookingsTab("bookings_tab"),
        deepLink("deep_link"),
        missingRewards("missing_rewards")
    }

    enum class RDPOpeningSource(val rawValue: String) {
        homeWall("home_wall"),
        carousel("carousel"),
        carouselSeeAll("carousel_see_all"),
        searchWall("search_wall"),
        searchRecommendations("search_recommendations"),
        map("map"),
        restaurantDetails("restaurant_details"),
        deepLink("deep_link"),
        mapCarousel("map_carousel")
    }

    enum class MonthlyFavoritesRestaurantSwipeEventAttributes(val rawValue: String) {
        restaurantPosition("restaurant_position"),
        businessId("business_id")
    }

    enum class MonthlyFavoritesPageViewEventAttributes(val rawValue: String) {
        source("source")
    }

    enum class MonthlySpecialPageViewEventAttributes(val rawValue: String) {
        source("source"),
        listId("list_id")
    }

    enum class ListPillClickAttributes(val rawValue: String) {
        listType("list_type"),
        listId("list_id"),
        activatedStatus("activated_status")
    }

    enum class RewardTapViewedEventAttributes(val rawValue: String) {
        isEmptyState("is_empty_state"),
        countPendingReceiptsDi("count_pending_receipts_di"),
        countApprovedReceiptsDi("count_approved_receipts_di"),
        countRejectedReceiptsDi("count_rejected_receipts_di"),
        countPendingTransactions("count_pending_transactions"),
        countApprovedTransactions("count_approved_transactions")
    }

    /**
     * Each value starts with its index, 0 to 7. The list matches SignupLoginButtonClickABVariant
     * entry for entry, so changing one without the other makes the two enums disagree.
     */
    enum class SignupLoginScreenViewABVariant(val rawValue: String) {
        champagne("0_champagne"),
        burger("1_burger"),
        goldbgMap("2_gold_bg_map"),
        goldBgRewards("3_gold_bg_rewards"),
        howItWorks("4_how_it_works"),
        burgerReward("5_burger_reward"),
        rdpCarousel("6_rdp_carousel"),
        earnRewards("7_earn_rewards")
    }

    /**
     * Kept identical to SignupLoginScreenViewABVariant, value for value.
     */
    enum class SignupLoginButtonClickABVariant(val rawValue: String) {
        champagne("0_champagne"),
        burger("1_burger"),
        goldbgMap("2_gold_bg_map"),
        goldBgRewards("3_gold_bg_rewards"),
        howItWorks("4_how_it_works"),
        burgerReward("5_burger_reward"),
        rdpCarousel("6_rdp_carousel"),
        earnRewards("7_earn_rewards")
    }

    enum class SignUpLoginScreenViewEventParameters(val rawValue: String) {
        /**
         * The key starts with a tilde, "~channel", and is a different key from branchChannel's
         * "branch_channel".
         */
        channel("~channel"),
        branchChannel("branch_channel"),
        branchFeature("branch_feature"),
        branchCampaign("branch_campaign"),
        cmsTemplate("cms_template"),
        splashScreenVariant("splash_screen_variant")
    }

    enum class SignUpLoginButtonClickEventParameters(val rawValue: String) {
        /**
         * Same tilde-prefixed "~channel" key as in SignUpLoginScreenViewEventParameters.
         */
        channel("~channel"),
        cmsTemplate("cms_template"),
        branchChannel("branch_channel"),
        splashScreenVariant("splash_screen_variant")
    }

    enum class HomeScreenViewedEventAttributes(val rawValue: String) {
        citySelected("city_selected"),
        /**
         * This key drops the "is_" prefix that isDefaultContentCard keeps, so it is
         * "content_card_visible".
         */
        isContentCardVisible("content_card_visible"),
        isDefaultContentCard("is_default_content_card"),
        ABVariantMapFilterView("AB_variant_map_filter_view")
    }

    enum class HomeScreenViewedPromoEventAttributes(val rawValue: String) {
        abVariant("AB_variant"),
        modality("modality"),
        promoAmount("promo_amount")
    }

    enum class HomeTabViewedEventAttributes(val rawValue: String) {
        countCurrentActivatedMonthlyFavorites("count_current_activated_monthly_favorites"),
        countCurrentActivatedMonthlySpecials("count_current_activated_monthly_specials"),
        viewedTime("viewed_time")
    }

    enum class EventQueryAttributes(val rawValue: String) {
        build("build"),
        os("os")
    }

    enum class GetRewardsSourceName(val rawValue: String) {
        secondaryNav("secondary_nav"),
        homeTab("home_tab"),
        rewardsTab("rewards_tab")
    }

    enum class RewardsEducationSource(val rawValue: String) {
        rewardReceivedScreen("reward_received_screen"),
        newUserOnBoarding("new_user_onboarding"),
        branchDeeplink("branch_deeplink"),
        normalPushNotification("normal_push_notification"),
        /**
         * rdp here reports "restaurant_detail_page", while the rdp entries elsewhere in this
         * object report "rdp".
         */
        rdp("restaurant_detail_page"),
        rewardsTab("rewards_tab"),
        homeWall("home_wall"),
        homeTab("home_tab"),
        bookings("bookings");

        companion object {
            /**
             * Looks an entry up by its raw value, so RewardsEducationSource("home_tab") reads like
             * a constructor call but returns homeTab. The match is exact and case-sensitive, so
             * any other string, including "" or "Home_Tab", gives null. The raw values here are
             * all distinct, so the first match is the only match.
             */
            operator fun invoke(rawValue: String) =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class RewardsEducationCompletedParams(val rawValue: String) {
        /**
         * The key is capitalised, "Attribution", while saw_estimate_rewards is not.
         */
        attribution("Attribution"),
        sawEstimateRewards("saw_estimate_rewards")
    }

    enum class RewardsEducationPageParams(val rawValue: String) {
        pageName("page_name")
    }

    enum class ChatSource(val rawValue: String) {
        SecondaryNav("secondary_nav"),
        missingRewards("missing_rewards"),
        InviteGuest("invite_guest"),
        CondensedCardLinkingEducation("condensed_card_linking_education"),
        ForgotReceipt("forgot_receipt"),
        ModifyButton("modify_button"),
        ApprovalRejectionDetailsSoftRejection("approval_rejection_details_soft_rejection"),
        ApprovalRejectionDetailsHardRejection("approval_rejection_details_hard_rejection"),
        ApprovalRejectionDetailsApprovalWithFreePass("approval_rejection_details_approval_with_free_pass")
    }

    enum class RestaurantShareTapEventParameters(val rawValue: String) {
        selectedModality("selected_modality"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id"),
        pickerDate("picker_date"),
        pickerTime("picker_time"),
        pickerPartySize("picker_party_size")
    }

    enum class RestaurantShareCompletedEventParameters(val rawValue: String) {
        selectedModality("selected_modality"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id"),
        pickerDate("picker_date"),
        pickerTime("picker_time"),
        pickerPartySize("picker_party_size"),
        sharedThrough("shared_through")
    }

    enum class ShareableListSource(val rawValue: String) {
        rdp("rdp"),
        shareableListTab("shareable_list_tab"),
        pastBookingsScreen("past_bookings_screen")
    }

    enum class ShareableListSharedAttributes(val rawValue: String) {
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        numberOfBusinesses("number_of_businesses"),
        businessesShared("businesses_shared"),
        businessIdsShared("business_ids_shared"),
        sharedBy("shared_by"),
        ownedBy("owned_by"),
        source("source"),
        channel("channel")
    }

    enum class ShareableListCreatedAttributes(val rawValue: String) {
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        source("source")
    }

    enum class ShareableListDeletedAttributes(val rawValue: String) {
        createdBy("created_by"),
        /**
         * Uses the keys "wishlist_id" and "wishlist_name", not the "shareable_list_" keys that the
         * other shareable-list enums use.
         */
        wishListId("wishlist_id"),
        wishListName("wishlist_name")
    }

    enum class ShareableListCreatedByAttributes(val rawValue: String) {
        proprietary("proprietary"),
        other("other")
    }

    enum class ShareableListShareTapAttributes(val rawValue: String) {
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        numberOfBusinesses("number_of_businesses"),
        businessesShared("businesses_shared"),
        businessIdsShared("business_ids_shared"),
        source("source")
    }

    enum class ShareableListShareSource(val rawValue: String) {
        lists("lists"),
        /**
         * The value is camelCase, "listDetails", unlike the snake_case values elsewhere in this
         * object.
         */
        listDetails("listDetails")
    }

    enum class BusinessAddedToShareableListAttributes(val rawValue: String) {
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        businessId("business_id"),
        businessName("business_name"),
        source("source")
    }

    enum class ShareableListMapViewAttributes(val rawValue: String) {
        cityName("city_name"),
        numberOfBusinesses("number_of_businesses"),
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name")
    }

    enum class ShareableListReceivedAttributes(val rawValue: String) {
        shareableListId("shareable_list_id"),
        shareableListName("shareable_list_name"),
        numberOfBusinesses("number_of_businesses"),
        businessesShared("businesses_shared"),
        businessIdsShared("business_ids_shared"),
        sharedBy("shared_by"),
        ownedBy("owned_by")
    }

    enum class NotificationPageViewedAttributes(val rawValue: String) {
        origin("origin"),
        promotional_email_preference("promotional_email_preference"),
        push_preference("push_preference"),
        transactional_sms_preference("transactional_sms_preference"),
        promotional_sms_preference("promotional_sms_preference")
    }

    enum class NotificationPreferences(val rawValue: String) {
        subscribed("subscribed"),
        unsubscribed("unsubscribed"),
        unknown("unknown")
    }

    enum class NotificationsPreferencesAttributes(val rawValue: String) {
        subscriptionGroup("subscription_group"),
        updatedPreference("updated_preference")
    }

    enum class NotificationPageViewedOrigin(val rawValue: String) {
        branchDeeplink("branch_deeplink"),
        normalPush("normal_push"),
        hamburgerMenu("hamburger_menu");

        companion object {
            /**
             * Same lookup as RewardsEducationSource. NotificationPageViewedOrigin("normal_push")
             * returns normalPush, and an unknown or differently cased string returns null.
             */
            operator fun invoke(rawValue: String) =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    enum class RestaurantActivationAttributes(val rawValue: String) {
        activationType("activation_type"),
        listId("list_id"),
        sourceOfActivation("source_of_activation")
    }

    /**
     * The entry names mapCarousal and monthlyFavourtiesCarousel are spelt differently from their
     * values, "map_carousel" and "monthly_favorites_carousel"; search by value.
     */
    enum class RestaurantActivationSources(val rawValue: String) {
        mapCarousal("map_carousel"),
        rdp("rdp"),
        homePageList("homepage_list"),
        homePageMonthlySpecials("homepage_monthly_specials"),
        previousMonthActivation("previous_month_activation"),
        detailPageMonthlySpecials("detail_page_monthly_specials"),
        homeWallCarousel("home_wall_carousel"),
        homeWall("home_wall"),
        searchWall("search_wall"),
        /**
         * Template entry; the "_%s" suffix is filled only through format, never by rawValue.
         */
        monthlySpecialsMapListId("monthly_specials_map_list_%s"),
        monthlyFavourtiesCarousel("monthly_favorites_carousel");

        /**
         * Same rule as RDPSourceName.format. Only monthlySpecialsMapListId has a slot, so
         * format("42") there gives "monthly_specials_map_list_42". A null value leaves the "%s" in
         * place, and every other entry returns its raw value unchanged.
         */
        fun format(value: String?): String =
            if (value != null && rawValue.contains("%s")) {
                rawValue.format(value)
            } else {
                rawValue
            }
    }

    enum class MonthlyFavoritesDetailScreenSourceName(val rawValue: String) {
        homePage("home_page"),
        mapDetail("map_detail"),
        rdp("rdp"),
        deeplink("deeplink")
    }

    enum class MonthlySpecialsSheetSourceName(val rawValue: String) {
        homePage("home_page"),
        mapDetail("map_detail"),
        deeplink("deeplink")
    }

    enum class PriorMonthPageViewAttributes(val rawValue: String) {
        source("source"),
        priorMonthlyFavoriteRestaurantCount("prior_monthly_favorite_restaurant_count")
    }

    enum class PriorMonthPageViewSource(val rawValue: String) {
        homepage("homepage"),
        monthlyFavoritesPage("monthly_favorites_page")
    }

    enum class RewardSplitRewardSentParameters(val rawValue: String) {
        source("source"),
        splitType("split_type"),
        rewardValueKept("reward_value_kept"),
        rewardValueSent("reward_value_sent"),
        countTotalRecipients("count_total_recipients"),
        countExistingUserRecipients("count_existing_user_recipients"),
        countNewUserRecipients("count_new_user_recipients"),
        countRecipientsAddedFromContacts("count_recipients_added_from_contacts"),
        countRecipientsAddedManually("count_recipients_added_manually"),
        reservationID("reservation_id"),
        orderID("order_id")
    }

    enum class RewardSplitRecipientSummaryParameters(val rawValue: String) {
        countTotalRecipients("count_total_recipients"),
        numberRecipientsPrePopulated("number_recipients_pre_populated")
    }

    enum class RewardSplitRewardTakenBackParameters(val rawValue: String) {
        rewardAmount("reward_amount"),
        recipientFirstName("recipient_first_name"),
        recipientLastName("recipient_last_name")
    }

    enum class RewardSplitAddRecipientsParameters(val rawValue: String) {
        numberRecipientsPrePopulated("number_recipients_pre_populated"), source("source")
    }

    enum class RewardSplitAddRecipientScreenSource(val rawValue: String) {
        rewardHereScreen("reward_here_screen"),
        recipientSummaryScreen("recipient_summary_screen")
    }

    enum class RewardSplitRecipientRemovedParameters(val rawValue: String) {
        source("source"), numberOfRecipients("number_of_recipients")
    }

    enum class RewardSplitRewardReceivedParameters(val rawValue: String) {
        userCohort("user_cohort"), rewardAmount("reward_amount")
    }

    enum class RewardSplitVisitStoreButtonClickSource(val rawValue: String) {
        rewardHereScreen("reward_here_screen"),
        takeBackScreen("take_back_screen"),
        rewardReceivedScreen("reward_received_screen"),
        myBalanceScreen("my_balance_screen"),
        dineInGuideLines("dine_in_guidelines")
    }

    enum class RewardSplitRecipientAddedParameters(val rawValue: String) {
        screen("screen"), source("source"), numberOfRecipients("number_of_recipients")
    }

    enum class RewardSplitRecipientAddedScreen(val rawValue: String) {
        splitRewards("split_rewards"), recipientSummary("recipient_summary")
    }

    enum class RewardSplitRecipientAddedSource(val rawValue: String) {
        contactList("contact_list"), manualEntry("manual_entry")
    }

    enum class RewardSplitMesagesAppOpenedParameters(val rawValue: String) {
        source("source"), numberRecipientsPrePopulated("number_recipients_pre_populated")
    }

    enum class RewardSplitMesagesAppOpenedSource(val rawValue: String) {
        splitFlow("split_flow"),
        pendingSplitScreen("pending_split_screen"),
        myBalanceScreen("my_balance_screen"),
        takeBackConfirmationSheet("take_back_confirmation_sheet")
    }

    enum class RewardSplitRewardHereParameters(val rawValue: String) {
        rewardPlusPromoValue("reward_plus_promo_value"),
        splitOptionAvailable("split_option_available"),
        currentSeatedBalance("current_seated_balance"),
        modality("modality"),
        partySize("party_size"),
        reservationID("reservation_id"),
        origin("origin")
    }

    enum class RewardSplitMyBalanceScreenParameters(val rawValue: String) {
        currentSeatedBalance("current_seated_balance"),
        countUnclaimedRewardsVisible("count_unclaimed_rewards_visible"),
        page("page"),
        origin("origin")
    }

    enum class RewardSplitPendingSplitParameters(val rawValue: String) {
        countExistingUserRecipients("count_existing_user_recipients"),
        countNewUserRecipients("count_new_user_recipients")
    }

    enum class RewardSplitRewardSentSplitType(val rawValue: String) {
        evenSplit("even_split"), customSplit("custom_split")
    }

    /**
     * These values are fully upper case, "USER" and "GUEST_USER". String equality is
     * case-sensitive, so a lower-cased spelling would be a different string.
     */
    enum class RewardSplittingRecipientReceiverType(val rawValue: String) {
        seatedUser("USER"), nonSeatedUser("GUEST_USER")
    }

    enum class FidelCardLinkingErrorAttributes(val rawValue: String) {
        error("error"), type("type")
    }

    enum class FidelCardLinkingUserCanceledAttributes(val rawValue: String) {
        error("error")
    }

    enum class LinkedCardsScreenViewEventAttributes(val rawValue: String) {
        numberOfCardsLinked("number_of_cards_linked")
    }

    enum class ActivationCardLinkingAdoptionScreenViewAttributes(val rawValue: String) {
        source("source")
    }

    enum class ActivationCardLinkingAdoptionDismissedAttributes(val rawValue: String) {
        source("source")
    }

    enum class LinkCreditCardCTAEventSourceAttributes(val rawValue: String) {
        rewardsExpiredCard("rewards_expired_card"),
        cardLinkingEducation("card_linking_education"),
        linkedCardTab("linked_card_tab"),
        deeplink("deeplink"),
        rdp("rdp"),
        homepage("homepage"),
        monthlyFavoritesPage("monthly_favorites_page"),
        monthlySpecialsPage("monthly_specials_page"),
        homePageMonthlySpecials("homepage_monthly_specials"),
        previousMonthActivation("previous_month_activation"),
        homeWallCarousel("home_wall_carousel"),
        homeWall("home_wall"),
        searchWall("search_wall"),
        map("map"),
        bookingConfirmationScreen("booking_confirmation_screen"),
        bookingsExpiredCard("bookings_expired_card")
    }

    /** The reward option picked on the reward selection sheet (RewardSelectionEducationBottomSheet). */
    enum class SelectRewardsCTAEventRewardOptionAttributes(val rawValue: String) {
        linkACard("link_a_card"),
        uploadReceipt("upload_receipt")
    }

    enum class LinkCreditCardCTAEventAttributes(val rawValue: String) {
        source("source")
    }

    enum class FidelCardLinkingErrorSourceName(val rawValue: String) {
        sdkConfigurationError("sdk_configuration_error"),
        userCanceled("user_canceled"),
        deviceNotSecure("device_not_secure"),
        cardAlreadyExists("card_already_exists"),
        invalidProgramId("invalid_program_id"),
        invalidSdkKey("invalid_sdk_key"),
        inexistentProgram("inexistent_program"),
        unauthorized("unauthorized"),
        unexpected("unexpected"),
        issuerProcessingError("issuer_processing_error"),
        duplicateTransactionError("duplicate_transaction_error"),
        insufficientFundsError("insufficient_funds_error"),
        processingChargeError("processing_charge_error"),
        cardDetailsError("card_details_error"),
        cardLimitExceededError("card_limit_exceeded_error"),
        cardGenericError("card_generic_error");

        companion object {
            /**
             * Maps a FidelErrorType to the raw value reported for it, or returns null for
             * verification errors. Neither when expression has an else branch, so together they
             * must cover every subtype and every EnrollmentErrorType constant. A new case added to
             * the library stops compilation here rather than falling through. Each entry of this
             * enum is produced by exactly one case, so no two errors share a reported value.
             */
            fun mapToEnumErrorType(error: FidelErrorType): String? {
                return when (error) {
                    is FidelErrorType.SdkConfigurationError -> sdkConfigurationError.rawValue
                    is FidelErrorType.UserCanceled -> userCanceled.rawValue
                    is FidelErrorType.DeviceNotSecure -> deviceNotSecure.rawValue
                    // Verification errors have no matching source name and are not reported.
                    is FidelErrorType.VerificationError -> {
                        null
                    }

                    is FidelErrorType.EnrollmentError -> {
                        // Some reported values are shorter than the library names.
                        // CARD_CONSENT_ISSUER_PROCESSING_CHARGE_ERROR reports
                        // "issuer_processing_error", and CARD_CONSENT_INCORRECT_CARD_DETAILS_ERROR
                        // reports "card_details_error".
                        when (error.type) {
                            EnrollmentErrorType.CARD_ALREADY_EXISTS -> cardAlreadyExists.rawValue
                            EnrollmentErrorType.INVALID_PROGRAM_ID -> invalidProgramId.rawValue
                            EnrollmentErrorType.INVALID_SDK_KEY -> invalidSdkKey.rawValue
                            EnrollmentErrorType.INEXISTENT_PROGRAM -> inexistentProgram.rawValue
                            EnrollmentErrorType.UNAUTHORIZED -> unauthorized.rawValue
                            EnrollmentErrorType.UNEXPECTED -> unexpected.rawValue
                            EnrollmentErrorType.CARD_CONSENT_ISSUER_PROCESSING_CHARGE_ERROR -> issuerProcessingError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_DUPLICATE_TRANSACTION_ERROR -> duplicateTransactionError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_INSUFFICIENT_FUNDS_ERROR -> insufficientFundsError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_PROCESSING_CHARGE_ERROR -> processingChargeError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_INCORRECT_CARD_DETAILS_ERROR -> cardDetailsError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_CARD_LIMIT_EXCEEDED -> cardLimitExceededError.rawValue
                            EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC -> cardGenericError.rawValue
                        }
                    }
                }
            }
        }
    }

    enum class WalkInInfoScreenViewEventParameters(val rawValue: String) {
        source("source")
    }

    /** Where the walk-in info was opened from (the walk-in confirmation sheet). */
    enum class WalkInInfoScreenViewEventAttributes(val rawValue: String) {
        walkinReservation("walkin_reservation")
    }

    enum class SnapCardErrorEventAttributes(val rawValue: String) {
        errorType("error_type")
    }

    enum class RewardsSplitYouEarnedOrigin(val rawValue: String) {
        branchDeeplink("branch_deeplink"),
        silentPush("silent_push"),
        /**
         * normalPushNotification reports "normal_push" here but "normal_push_notification" in
         * RewardsEducationSource. The same entry name does not mean the same value.
         */
        normalPushNotification("normal_push");
    }

    // Receipt upload (uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet and the sheets opening it).
    /** Where a receipt upload was started from, sent with the receipt-uploaded event. */
    enum class AppReceiptUploadSourceValues(val rawValue: String) {
        missingRewards("missing_rewards")
    }

    /** A first upload of a booking's receipt, or an upload again after a rejection. */
    enum class UploadType(val rawValue: String) {
        upload("upload"),
        reUpload("re_upload")
    }
}
