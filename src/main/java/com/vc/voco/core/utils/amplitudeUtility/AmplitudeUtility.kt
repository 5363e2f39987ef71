package com.vc.voco.core.utils.amplitudeUtility

import android.app.Application

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import com.vc.voco.BuildConfig
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.AmplitudeEvent

private const val EVENT_VERSION = "version"

class AmplitudeUtility {

    private var amplitude: Amplitude? = null
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so 30 minutes must pass between events before a new session
     * starts.
     */
    private val sessionTime: Int = 30*60*1000

    /**
     * Returns null until initializeAmplitude has run.
     */
    fun getInstance(): Amplitude?{
        return amplitude
    }

    fun initializeAmplitude(apiKey : String, context : Application){
        amplitude =
            Amplitude(
                Configuration(
                    apiKey = apiKey,
                    context = context,
                    minIdLength = 1,
                    minTimeBetweenSessionsMillis = sessionTime.toLong(),
                    autocapture = autocaptureOptions {
                        +sessions
                    }
                )
            )
    }


    fun sendUserProperties(param : HashMap<String,Any>){
        sendAmplitudeEvent("user_profile_event",param)
    }


    fun sendAmplitudeEvent(eventName: String, params: HashMap<String, Any> = hashMapOf()) {
        val eventBody = HashMap<String,Any>()
        // Caller params are nested under outerData, then properties, not placed at the top level.
        // Build and os sit beside that wrapper.
        eventBody[AmplitudeEvent.outerData.rawValue] = hashMapOf<String, Any>(
            AmplitudeEvent.properties.rawValue to params
        )
        eventBody[AmplitudeEvent.build.rawValue] = BuildConfig.VERSION_CODE.toString()
        eventBody[AmplitudeEvent.os.rawValue] = "android"

        // Before initialization the client is null, so events are dropped silently.
        amplitude?.track(eventName, eventBody)
    }

    fun logABUserProfileEvent(variant: String,test: String,customHashMap: HashMap<String,Any>?=null,version : Int = 1) {
        val params = hashMapOf<String,Any>(test to variant, EVENT_VERSION to version)
        if(customHashMap!=null){
            // putAll runs last, so custom entries overwrite the test and version keys when names
            // clash.
            params.putAll(customHashMap)
        }
        sendAmplitudeEvent("ab_test_user_profile_event",params)
    }

    /** "How it works" carousel: a page shown, e.g. "screen_2". */
    fun logHowItWorksScreenViewEvent(screenName: String) {
        sendAmplitudeEvent("how_it_works_screen_view", hashMapOf("screen_name" to screenName, EVENT_VERSION to 1))
    }

    /** "How it works" carousel: its call-to-action tapped, e.g. "browse_restaurants". */
    fun logHowItWorksCTAEvent(ctaName: String) {
        sendAmplitudeEvent("how_it_works_cta_click", hashMapOf("cta_name" to ctaName, EVENT_VERSION to 1))
    }

    /** "How it works" carousel closed without its call-to-action. */
    fun logHowItWorksClosedEvent() {
        sendAmplitudeEvent("how_it_works_closed", hashMapOf(EVENT_VERSION to 1))
    }

    /** "How it works" button tapped on the old splash variant (features.onboarding.views.SplashScreenVariant4Fragment). */
    fun logHowItWorksButtonClick() {
        sendAmplitudeEvent("how_it_works_button_click", hashMapOf(EVENT_VERSION to 1))
    }

    /** "How it works" carousel page shown on the old splash variant; a null name is sent as "". */
    fun logHowItWorksCarouselView(screenName: String?) {
        sendAmplitudeEvent("how_it_works_carousel_view", hashMapOf("screen_name" to screenName.orEmpty(), EVENT_VERSION to 1))
    }

    /** Product bar (features.search.views.SeatedDDTPickerView): an option tapped, e.g. "delivery". */
    fun logProductBarEvent(product: String) {
        sendAmplitudeEvent("product_bar_click", hashMapOf("product" to product, EVENT_VERSION to 1))
    }

    /** Reward education sheet of the old version (features.rewardEducation.RewardEducationBottomSheet): opened. */
    fun sendRewardEducationInitEvent() {
        sendAmplitudeEvent("rewards_education_onboarding_initiated", hashMapOf(EVENT_VERSION to 1))
    }

    /** Old reward education sheet: a page shown. */
    fun sendRewardEducationPageView(pageNameInput: AmplitudeConstants.RewardsEducationPageOptions) {
        sendAmplitudeEvent("rewards_education_onboarding_page_view", hashMapOf("page_name" to pageNameInput.rawValue, EVENT_VERSION to 1))
    }

    /** Old reward education sheet: dismissed on a page, with how it was dismissed. */
    fun sendRewardEducationPageDismissed(
        pageNameInput: AmplitudeConstants.RewardsEducationPageOptions,
        dismissTypeInput: AmplitudeConstants.RewardsEducationDismissType
    ) {
        sendAmplitudeEvent(
            "rewards_education_onboarding_dismissed",
            hashMapOf("page_name" to pageNameInput.rawValue, AmplitudeConstants.RewardsEducationDismissParams.dismissType.rawValue to dismissTypeInput.rawValue, EVENT_VERSION to 1)
        )
    }

    /** Old reward education sheet: back tapped on a page. */
    fun sendRewardEducationPageBackButtonEvent(pageNameInput: AmplitudeConstants.RewardsEducationPageOptions) {
        sendAmplitudeEvent("rewards_education_onboarding_back_tapped", hashMapOf("page_name" to pageNameInput.rawValue, EVENT_VERSION to 1))
    }

    /** Old reward education sheet: finished (closed or "start earning"); also set as a user property. */
    fun sendRewardEducationCompleted(
        attributionInput: AmplitudeConstants.RewardsEducationCompletedAttributionOptions,
        sawEstimateRewardsInput: AmplitudeConstants.SawEstimateRewards
    ) {
        sendUserProperties(hashMapOf("rewards_education_onboarding_completed" to "true"))
        sendAmplitudeEvent(
            "rewards_education_onboarding_completed",
            hashMapOf("Attribution" to attributionInput.rawValue, "saw_estimate_rewards" to sawEstimateRewardsInput.rawValue, EVENT_VERSION to 1)
        )
    }

    /** Old reward education sheet: "estimate your rewards" tapped on a page. */
    fun sendEstimateRewardEducation(pageNameInput: AmplitudeConstants.RewardsEducationPageOptions) {
        sendAmplitudeEvent("rewards_education_onboarding_estimate_your_rewards_tapped", hashMapOf("page_name" to pageNameInput.rawValue, EVENT_VERSION to 1))
    }

    /** The old restaurant page: "how it works" opened, e.g. from "rdp". */
    fun logHowItWorksOpenedEvent(source: String) {
        sendAmplitudeEvent("how_it_works_opened", hashMapOf("source" to source, EVENT_VERSION to 1))
    }

    /** "View all availability" tapped on a restaurant without slots for the picker's values. */
    fun logViewAllAvailabilityClick(businessName: String?, businessId: Int?, businessCity: String?, source: String) {
        val params = hashMapOf<String, Any>(AmplitudeConstants.ViewAllAvailabilityClickParameterNames.source.rawValue to source, EVENT_VERSION to 1)
        businessName?.let { params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessName.rawValue] = it }
        businessCity?.let { params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessCity.rawValue] = it }
        businessId?.let { params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessId.rawValue] = it }
        sendAmplitudeEvent("view_all_availability_click", params)
    }

    /** An online or phone order started from the old restaurant page, with where the page was opened from. */
    fun sendOrderIntentEvent(orderType: AmplitudeConstants.OrderIntentOrderType, intentSource: AmplitudeConstants.OrderIntentSource?) {
        val params = hashMapOf<String, Any>("order_type" to orderType.rawValue, EVENT_VERSION to 1)
        intentSource?.let { params["source"] = it.rawValue }
        sendAmplitudeEvent("order_intent", params)
    }

    /** A reservation or walk-in about to be made from the old restaurant page (reservation type e.g. "walk_in"). */
    fun logReservationIntentEvent(
        businessName: String,
        businessId: Int,
        businessCity: String,
        reservationType: String,
        source: AmplitudeConstants.ReservationIntentSource,
        isERBCall: Boolean,
        erbProvider: com.bribenor.data.dto.BusinessERBType
    ) {
        sendAmplitudeEvent("reservation_intent", hashMapOf(
            "business_name" to businessName, "business_id" to businessId, "business_city" to businessCity,
            "reservation_type" to reservationType, "source" to source.rawValue,
            "is_erb_call" to isERBCall, "erb_provider" to erbProvider.rawValue, EVENT_VERSION to 1))
    }

    /** The old restaurant page shown, with where it was opened from and the selected offering. */
    fun sendRDPViewEvent(
        businessName: String,
        businessId: Int,
        businessCity: String,
        source: AmplitudeConstants.ExpandedAvailabilitySource,
        offering: String,
        isERBSlotsEnabled: Boolean,
        primaryErbProvider: com.bribenor.data.dto.BusinessERBType
    ) {
        sendAmplitudeEvent("rdp_view", hashMapOf(
            AmplitudeConstants.RDPViewAttributes.source.rawValue to source.rawValue,
            AmplitudeConstants.RDPViewAttributes.offering.rawValue to offering,
            AmplitudeConstants.RDPViewAttributes.businessName.rawValue to businessName,
            AmplitudeConstants.RDPViewAttributes.businessCity.rawValue to businessCity,
            AmplitudeConstants.RDPViewAttributes.businessId.rawValue to businessId,
            "is_erb_call" to isERBSlotsEnabled, "erb_provider" to primaryErbProvider.rawValue, EVENT_VERSION to 1))
    }

    /** Sets eventType to eventValue as a user property, with any extra properties beside it. */
    fun logUserProfileEvent(eventValue: String, eventType: String, eventProperties: HashMap<String, String>? = null) {
        val params = hashMapOf<String, Any>(eventType to eventValue)
        eventProperties?.let { params.putAll(it) }
        sendUserProperties(params)
    }

    // Bookings and orders tabs of the old version (features.bookings, features.orders) and their sheets.
    /** The upload-receipt button of a booking or an order tapped. */
    fun logUploadButtonTap(origin: AmplitudeConstants.Origin, id: Long? = null) {
        val params = hashMapOf<String, Any>("origin" to origin.rawValue, EVENT_VERSION to 1)
        id?.let { params["id"] = it }
        sendAmplitudeEvent("upload_button_tap", params)
    }

    /** The upload-again button of a rejected receipt tapped. */
    fun logReUploadButtonTap(origin: AmplitudeConstants.Origin, order_id: Long?) {
        val params = hashMapOf<String, Any>("origin" to origin.rawValue, EVENT_VERSION to 1)
        order_id?.let { params["id"] = it }
        sendAmplitudeEvent("re_upload_button_tap", params)
    }

    /** An approval or rejection detail sheet of a booking or an order opened. */
    fun logApprovalRejectionSheetViewed(
        origin: AmplitudeConstants.Origin,
        flagName: String?,
        order_status_type: AmplitudeConstants.ApprovalRejectionType,
        order_id: Long?
    ) {
        val params = hashMapOf<String, Any>("origin" to origin.rawValue, "type" to order_status_type.rawValue, EVENT_VERSION to 1)
        flagName?.let { params["flag_name"] = it }
        order_id?.let { params["id"] = it }
        sendAmplitudeEvent("approval_rejection_sheet_viewed", params)
    }

    /** The orders tab shown: its section and the counts of its lists. */
    fun logOrderTabViewed(
        section: AmplitudeConstants.Section,
        upcomingOrdersCount: Int? = null,
        pendingReceiptOrdersCount: Int? = null,
        deliveryOrderCount: Int? = null,
        pickupOrderCount: Int? = null
    ) {
        val params = hashMapOf<String, Any>("section" to section.rawValue, EVENT_VERSION to 1)
        upcomingOrdersCount?.let { params["upcoming_orders_count"] = it }
        pendingReceiptOrdersCount?.let { params["pending_receipt_orders_count"] = it }
        deliveryOrderCount?.let { params["delivery_order_count"] = it }
        pickupOrderCount?.let { params["pickup_order_count"] = it }
        sendAmplitudeEvent("order_tab_viewed", params)
    }

    /** The bookings tab shown: its section and the counts of its lists. */
    fun logBookingTabViewed(section: AmplitudeConstants.Section, rewardEarnedListSize: Int, rewardRejectedListSize: Int) {
        sendAmplitudeEvent(
            "booking_tab_viewed",
            hashMapOf("section" to section.rawValue, "reward_earned_count" to rewardEarnedListSize, "reward_rejected_count" to rewardRejectedListSize, EVENT_VERSION to 1)
        )
    }

    /** A booking's detail sheet opened, from where, and whether its modify button is hidden. */
    fun logBookingDetailsScreenViewedEvent(booking: com.vc.voco.core.models.Booking, source: String, isModifyButtonHidden: Boolean) {
        sendAmplitudeEvent(
            "booking_details_screen_viewed",
            hashMapOf("id" to booking.id, "business_id" to booking.restaurant.id, "source" to source, "is_modify_button_hidden" to isModifyButtonHidden, EVENT_VERSION to 1)
        )
    }

    /** The modify button of a booking tapped: where, minutes from the booking's start, and what it opened. */
    fun logModifyButtonTap(
        source: AmplitudeConstants.ModifyButtonTapEventSource,
        minutesFromStartTime: Int,
        destination: AmplitudeConstants.ModifyButtonTapEventDestination
    ) {
        sendAmplitudeEvent(
            "modify_button_tap",
            hashMapOf("source" to source.rawValue, "minutes_from_start_time" to minutesFromStartTime, "destination" to destination.rawValue, EVENT_VERSION to 1)
        )
    }

    /** Guests invited to a reservation: its party size, how many were added in all, from the contacts and by hand. */
    fun logGuestsAddedEvent(reservationId: Int, partySize: String, numOfGuestsAdded: Int, numOfContactSelections: Int, numOfManualAdditions: Int) {
        sendAmplitudeEvent(
            "guests_added",
            hashMapOf("reservation_id" to reservationId, "party_size" to partySize, "num_of_guests_added" to numOfGuestsAdded, "num_of_contact_selections" to numOfContactSelections, "num_of_manual_additions" to numOfManualAdditions, EVENT_VERSION to 1)
        )
    }

    /** The support chat opened. */
    fun logAppChatOpened(source: AmplitudeConstants.ChatSource) {
        sendAmplitudeEvent("app_chat_opened", hashMapOf("source" to source.rawValue, EVENT_VERSION to 1))
    }
}
