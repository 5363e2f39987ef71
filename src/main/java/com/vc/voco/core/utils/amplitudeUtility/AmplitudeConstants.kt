package com.vc.voco.core.utils.amplitudeUtility

/**
 * Event names and enum rawValue strings here are the exact text the code uses. Renaming a constant
 * is harmless, but editing a string changes the event or key it produces.
 */
object AmplitudeConstants {

    const val SILENT_PUSH_RECEIVED_DEBUG = "silent_push_received_debug"
    const val TRACK_LOCATION_OPT_IN_COMPLETED = "track_location_opt_in_completed"
    const val ESTIMATE_YOUR_REWARDS_PAGE_VIEW = "estimate_your_rewards_page_view"
    const val ESTIMATE_YOUR_REWARDS_DISMISSED = "estimate_your_rewards_dismissed"
    /**
     * The string says "notifications" (plural) while the constant name is singular. Match on the
     * string, not the name.
     */
    const val PUSH_NOTIFICATION_OPT_IN_COMPLETED = "push_notifications_opt_in_completed"
    const val GOT_IT_BUTTON_CLICK = "got_it_button_click"

    //referrals tab amplitude
    const val REFERRALS_SCREEN_VIEW = "referrals_screen_viewed"
    const val REMIND_CLICK = "remind_click"
    const val REFER_CLICK = "refer_click"
    const val SIGNUP_BUTTON_CLICK = "signup_button_click"
    const val PHONE_NUMBER_SCREEN_VIEW = "phone_number_screen_view"
    const val PHONE_NUMBER_ENTERED = "phone_number_entered"
    const val VERIFICATION_CODE_SCREEN_VIEW = "verification_code_screen_view"
    const val VERIFICATION_CODE_ENTERED = "verification_code_entered"
    const val SIGNUP_FORM_SCREEN_VIEW = "signup_form_screen_view"
    const val CITY_SELECTION_SCREEN_VIEW = "city_selection_screen_view"
    const val QR_REFERRAL_CODE_SCREEN_VIEW = "qr_referral_code_screen_view"
    const val REFERRAL_CODE_COPY = "referral_code_copy"
    const val ESTIMATE_YOUR_REWARDS_SPEND_AMOUNT_SELECTED =
        "estimate_your_rewards_spend_amount_selected"
    const val ESTIMATE_YOUR_REWARDS_REWARD_RATE_SELECTED =
        "estimate_your_rewards_reward_rate_selected"

//map amplitude

    const val MAP_CAROUSEL_CARD_TAP = "map_carousel_card_tap"

//  GuidLines Amplitude

    const val GUIDELINES_SHEET_VIEW = "guidelines_sheet_view"
    const val STORE_TAB_VIEWED = "store_tab_viewed"

    /**
     * In these enums the entry names differ from rawValue in case and spelling, so name and
     * rawValue are not interchangeable.
     */
    enum class CarouselParameterNames(val rawValue: String) {
        clickLocation("click_location"),
        cardPosition("card_position"),
        carouselPosition("carousel_position"),
        category("category")
    }

    /**
     * This enum has no rawValue, so only its entry name, "source", carries the key.
     */
    enum class ReferralReferFriendAttributes {
        source,
    }

    enum class ViewAllAvailabilityClickParameterNames(val rawValue: String) {
        source("source"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id")
    }

    enum class ReferralClickEventParameterNames(val rawValue: String) {
        source("source"),
        referralSignUp("referral_signups"),
        referralsDined("referrals_dined"),
        referralBalance("referral_balance")
    }

    /**
     * This carries the same four keys as ReferralClickEventParameterNames, so the two stay in step
     * only if both are edited.
     */
    enum class RemindClickEventParameterNames(val rawValue: String) {
        source("source"),
        referralSignUp("referral_signups"),
        referralsDined("referrals_dined"),
        referralBalance("referral_balance")
    }

    enum class ReferralCodeCopyParameterNames(val rawValue: String) {
        referralSignUp("referral_signups"),
        referralsDined("referrals_dined"),
        referralBalance("referral_balance")
    }

    enum class ScreenViewEventParameterNames(val rawValue: String) {
        source("source"),
        screen("screen"),
        referralSignUp("referral_signups"),
        referralsDined("referrals_dined"),
        referralBalance("referral_balance")
    }

    enum class QRReferralCodeScreenViewParams(val rawValue: String) {
        source("source")
    }

    enum class EstimateRewardsPageParams(val rawValue: String) {
        attributionSrc("attribution_src"),
        spendAmount("spend_amount"),
        rewardRate("reward_rate"),
    }

    enum class PushNotificationPermissionParams(val rawValue: String) {
        pushPreference("push_preference")
    }

    enum class RDPViewAttributes(val rawValue: String) {
        source("source"),
        offering("offering"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id")
    }

    enum class ReferralScreenViewSource(val rawValue: String) {
        deeplink("deep_link"),
        referralTab("referral_tab"),
        secondaryNav("secondary_nav"),
        shortcut("shortcut"),
        rewardsTab("rewards_tab")
    }

    const val USER_PROFILE = "ab_test_user_profile_event"
    const val USER_PROFILE_EVENT = "user_profile_event"

    enum class CarouselView(val rawValue: String) {
        Detail("detail"),

    }

    enum class Origin(val rawValue: String) {
        /**
         * The Booking entry maps to the plural "bookings".
         */
        Booking("bookings"),
        AccountTabs("account_tab"),
        RewardTabs("rewards_tab"),
        ActiveBooking("active_booking"),
        PastBooking("past_booking"),
        ActiveOrder("active_order"),
        PastOrder("past_order")
    }

    enum class ModalityType(val rawValue: String) {
        dineIn("dine_in")
    }

    enum class FreePassAttributes(val rawValue: String) {
        modality("modality"),
        detail("detail"),
        origin("origin")
    }

    enum class LocationPreference(val rawValue: String) {
        Allow("allow"),
        /**
         * The rawValue uses a typographic apostrophe (’), not ASCII ', so a comparison against
         * "don't allow" typed with ' does not match.
         */
        DontAllow("don’t allow")
    }

    enum class TabType(val rawValue: String) {
        brands("brands"),
        experiences("experiences"),
    }

    enum class ReservationIntentSource(val rawValue: String) {
        rdp("rdp"),
        expandedAvailability("expanded_availability"),
        carousel("carousel"),
        reservationModification("reservation_modification");

        /** The source named on the reservation booked event; a modification books nothing new, so it has none. */
        val reservationBookedSourceValue: String?
            get() = if (this == reservationModification) null else rawValue
    }

    /** The kind of booking named on the reservation intent and booked events. */
    enum class ReservationIntentEventAttributeValue(val rawValue: String) {
        confirmedReservation("confirmed_reservation"),
        requestReservation("request_reservation"),
        walkIn("walk_in")
    }

    enum class InsideBusinessClickSource(val rawValue: String) {
        wall("wall"),
        searchWall("search_wall"),
        carousel("carousel"),
        carouselSeeAll("carousel_see_all")
    }

    enum class RewardsEducationCompletedAttributionOptions(val rawValue: String) {
        close("close"),
        startEarning("start_earning")
    }

    enum class RewardsEducationDismissParams(val rawValue: String) {
        dismissType("dismiss_type")
    }

    enum class RewardsEducationDismissType(val rawValue: String) {
        closeButton("close_button")
        , swipeDown("swipe_down")
    }

    enum class RewardsEducationAtrrSrcOptions(val rawValue: String) {
        rewardsEducationOnboardingFlowHowRewardsWork("rewards_education_onboarding_flow_how_rewards_work")
    }

    enum class RewardsEducationPageOptions(val rawValue: String) {
        interstitial("interstitial"),
        howRewardsWork("how_rewards_work"),
        cardLinking("card_linking"),
        redeemGiftCards("redeem_gift_cards"),
        uploadYourReceipt("upload_your_receipt")
    }

    enum class PhoneNumberEntered(val rawValue: String) {
        ErrorMessage("error_message")
    }

    enum class VerificationCodeEntered(val rawValue: String) {
        ErrorMessage("error_message")
    }

    enum class TrackLocationOptInCompleted(val rawValue: String) {
        locationPreference("location_preference")
    }

    /**
     * These values are free text with spaces, and sheet_5 contains typographic quotes. They are
     * not snake_case like the other keys.
     */
    enum class FreePassGuideLineSheets(val rawValue: String) {
        sheet_1("guidelines intro sheet"),
        sheet_2("first guideline"),
        sheet_3("second guideline"),
        sheet_4("third guideline"),
        sheet_5("“shop the store” screen")
    }

    enum class GuideLineScreenOrigin(val rawValue: String) {
        DEEPLINK("deeplink"),
        SILENT_PUSH("silent_push"),
        DID_NOT_GO_SHEET("did_not_go_sheet"),
        APPROVAL_REJECTION_DETAILS_SHEET("approval_rejection_details_sheet")
    }

    enum class StoreTabViewedAttributes(val rawValue: String) {
        tab("tab"),
        processingFeeAbVariant("processing_fee_ab_variant")
    }

    enum class StoreTabTypeValue(val rawValue: String) {
        /**
         * The entry is singular but its value is "brands", the same as TabType.brands.
         */
        brand("brands"),
        experiences("experiences")
    }

    /**
     * The values are the strings "true" and "false", not Boolean values.
     */
    enum class SawEstimateRewards(val rawValue: String) {
        True("true"),
        False("false")
    }

    // keys of the signup/login screen view event (CompoundUtility.logSignUpLoginScreenViewEvent)
    enum class SignUpLoginScreenViewAttributes(val rawValue: String) {
        abVariant("ab_variant"),
        branchChannel("branch_channel"),
        branchFeature("branch_feature"),
        branchCampaign("branch_campaign")
    }

    enum class AmplitudeEvent(val rawValue: String) {
        properties("properties"),
        build("build"),
        os("os"),
        /**
         * The outerData entry maps to the key "data".
         */
        outerData("data")
    }

    /**
     * This enum has no rawValue, so only the entry names distinguish the three choices.
     */
    enum class AmplitudeEventCondition() {
        Log,
        LogWithoutParams,
        DoNotLog
    }

    enum class MapCarouselCardTapEventAttributes(val rawValue: String) {
        businessId("business_id"),
        businessName("business_name"),
        businessCity("business_city"),
        /**
         * The entry name is spelled "carousal", but its value is "carousel_position", the same key
         * as CarouselParameterNames.carouselPosition.
         */
        carousalPosition("carousel_position"),
        pinPosition("pin_position"),
        eventVersion("event_version"),
        /**
         * This value keeps the uppercase "AB" prefix, unlike the all-lowercase keys elsewhere.
         */
        ABVariantMapFilterView("AB_variant_map_filter_view")
    }

    enum class ApprovalRejectionType(val rawValue: String) {
        ApprovalWithFreePass("approval_with_free_pass"),
        SoftRejection("soft_rejection"),
        HardRejection("hard_rejection")
    }

    enum class ModifyButtonTapEventSource(val rawValue: String) {
        bookings_tab("bookings_tab"),
        booking_details("booking_details")
    }

    enum class ModifyButtonTapEventDestination(val rawValue: String) {
        chat("chat"),
        res_mods_ui("res_mods_ui")
    }

    // Bookings and orders tabs of the old version (features.bookings, features.orders) and their sheets.
    /** The tab section shown: active (upcoming) or past. */
    enum class Section(val rawValue: String) {
        Active("active"),
        Past("past")
    }

    /** Where the booking detail sheet was opened from; the entry name is the value sent. */
    enum class BookingDetailsScreenViewedSource {
        post_booking,
        deep_link,
        bookings_tab
    }

    /** Where the support chat was opened from. */
    enum class ChatSource(val rawValue: String) {
        ModifyButton("modify_button"),
        ForgotReceipt("forgot_receipt")
    }
}
