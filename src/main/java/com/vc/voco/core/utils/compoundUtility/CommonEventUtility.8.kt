package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.enums.LoginType
import com.vc.voco.core.Modality
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.brazeUtility.BrazeConstants
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import java.util.HashMap
import org.koin.core.component.KoinComponent

// Analytics event helpers that build a parameter map and send it through the event service.
class CommonEventUtility(
    private val commonEventService: CommonEventService,
    private val brazeUtility: BrazeUtility
): KoinComponent {

    fun logVerificationCodeEntered(
        errorMessage: String?
    ) {
        val attributes = hashMapOf<String, Any?>()
        // Every map-based event carries version = 1 alongside its own properties.
        attributes["version"] = 1
        errorMessage?.let { attributes[AmplitudeConstants.VerificationCodeEntered.ErrorMessage.rawValue] = it }
        commonEventService.logAppEvent("verification_code_entered", attributes)
    }


    fun logSignUpFormScreenView() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("signup_form_screen_view", attributes)
    }

    fun logSignUpButtonClick(
        errorMessage: String? = null
    ) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        // This reuses the verification-code error-message key, so both events report errors under
        // the same property name.
        errorMessage?.let { attributes[AmplitudeConstants.VerificationCodeEntered.ErrorMessage.rawValue] = it }
        commonEventService.logAppEvent("signup_button_click", attributes)
    }

    fun logCitySelectionScreenView() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("city_selection_screen_view", attributes)
    }


    fun logTrackLocationOptInComplete(
        locationPreference: AmplitudeConstants.LocationPreference
    ) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        // The enum's rawValue is sent, not its name, so the reported string follows the rawValue
        // mapping.
        attributes[AmplitudeConstants.TrackLocationOptInCompleted.locationPreference.rawValue] = locationPreference.rawValue
        commonEventService.logAppEvent("track_location_opt_in_completed", attributes)
    }

    fun logStoreTabViewed(tabTypeValue: AmplitudeConstants.StoreTabTypeValue, processingFeeAbVariant: Int) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        // The A/B variant is sent as an Int, not a string.
        attributes[AmplitudeConstants.StoreTabViewedAttributes.processingFeeAbVariant.rawValue] = processingFeeAbVariant
        attributes[AmplitudeConstants.StoreTabViewedAttributes.tab.rawValue] = tabTypeValue.rawValue
        commonEventService.logAppEvent("store_tab_viewed", attributes)
    }

    fun sendEstimateRewardsPageView(attributionSrc: String, rewardRate: Int, spendAmount: Int) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.rewardRate.rawValue] = rewardRate
        attributes[AmplitudeConstants.EstimateRewardsPageParams.spendAmount.rawValue] = spendAmount
        commonEventService.logAppEvent("estimate_your_rewards_page_view", attributes)
    }

    fun sendEstimateRewardsDismissed(attributionSrc: String, dismissType: AmplitudeConstants.RewardsEducationDismissType) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.RewardsEducationDismissParams.dismissType.rawValue] = dismissType.rawValue
        commonEventService.logAppEvent("estimate_your_rewards_dismissed", attributes)
    }

    fun sendEstimateRewardsRewardRateSelected(attributionSrc: String, rewardRate: Int) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.rewardRate.rawValue] = rewardRate
        commonEventService.logAppEvent("estimate_your_rewards_reward_rate_selected", attributes)
    }

    fun sendEstimateRewardsRewardSpendSelected(attributionSrc: String, spendAmount: Int) {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.spendAmount.rawValue] = spendAmount
        commonEventService.logAppEvent("estimate_your_rewards_spend_amount_selected", attributes)
    }

    fun sendSilentPushReceiveEvent(userInfo: HashMap<String, Any>) {
        val attributes = hashMapOf<String, Any?>()
        // Every payload entry is copied unchanged under its own key, so the event's properties
        // follow whatever the push payload contains.
        for ((key, value) in userInfo) {
            (key as? String)?.let { nonNullKey ->
                attributes[nonNullKey] = value
            }
        }
        // This is set after the payload copy, so a push payload key named "version" is overwritten
        // with 1.
        attributes["version"] = 1
        commonEventService.logAppEvent("silent_push_received_debug", attributes)
    }

    fun sendQRReferralScreenViewedEvent(source: AmplitudeConstants.ReferralScreenViewSource){
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.QRReferralCodeScreenViewParams.source.rawValue] = source.rawValue
        commonEventService.logAppEvent("qr_referral_code_screen_view", attributes)
    }

    fun logViewContentEvent(
        business: Restaurant,
        origin: RDPOrigin,
        positionInResult: String?,
        carouselData: HashMap<String, String>? = null,
        clickLocation: UserEventConstants.CarouselClickLocationSource
    ) {
        val attributes = hashMapOf<String, Any?>()
        // The id is sent as a string here, while inside_business_click sends restaurant.id as is.
        // Reward and surging are stringified the same way.
        attributes[UserEventConstants.EventNameViewedContentParameters.businessId.rawValue] = business.id.toString()

        positionInResult?.let {
            attributes[UserEventConstants.EventNameViewedContentParameters.positionInResults.rawValue] = it
        }

        attributes[UserEventConstants.EventNameViewedContentParameters.origin.rawValue] = origin.rawValue
        attributes[UserEventConstants.EventNameViewedContentParameters.rewardPercentageDineIn.rawValue] = business.reward.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.surgingDineIn.rawValue] = business.isSurging.toString()
        // The source value is a literal here, while inside_business_click reads it from
        // Modality.dine_in.rawValue. Both must stay in step.
        attributes[UserEventConstants.EventNameViewedContentParameters.source.rawValue] = "dine_in"
        // The safe call yields null when no location has been retrieved, and toString() on that
        // null gives the string "null". The attribute is then sent as "null" rather than being
        // left out.
        attributes[UserEventConstants.EventNameViewedContentParameters.userLatitude.rawValue] =
            SeatedLocationServices.lastRetrievedLocation()?.latitude.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.userLongitude.rawValue] =
            SeatedLocationServices.lastRetrievedLocation()?.longitude.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.clickLocation.rawValue] =
            clickLocation.rawValue

        carouselData?.let { data ->
            attributes[UserEventConstants.EventNameViewedContentParameters.cardPosition.rawValue] =
                data["card_position"].toString()
            attributes[UserEventConstants.EventNameViewedContentParameters.carouselPosition.rawValue] =
                data["carousel_position"].toString()
            attributes[UserEventConstants.EventNameViewedContentParameters.category.rawValue] = data["category"].toString()
            // When carousel data is present, the card and carousel positions replace the list
            // position, so positionInResults is dropped even if the caller supplied it.
            attributes.remove(UserEventConstants.EventNameViewedContentParameters.positionInResults.rawValue)
        }

        // The carousel keys come from fixed constants, not from the caller's map, so nothing here
        // can collide with "version".
        attributes["version"] = 1

        // This event name is also sent by logEventNameViewedContentEvent with a different
        // attribute set. Consumers of this event must expect either shape.
        commonEventService.logAppEvent("event_name_viewed_content", attributes)
    }

    fun logRegisterTokenToBrazeEvent (
        token: String
        ) {
        val attributes = hashMapOf<String, Any?>()
        attributes["token"] = token
        attributes["version"] = 1
        commonEventService.logAppEvent("register_token_to_braze", attributes)
    }

    fun logEventNameViewedContentEvent(
        sourceName: String? = null,
        sourceViewMode: String? = null
    ) {
        val attributes = hashMapOf<String, Any?>()
        // Missing values are sent as empty strings rather than omitted, so both keys are always
        // present on this variant.
        attributes["sourceName"] = sourceName ?: ""
        attributes["sourceViewMode"] = sourceViewMode ?: ""
        attributes["version"] = 1
        commonEventService.logAppEvent("event_name_viewed_content", attributes)
    }

    fun logSplashScreenLaunchEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_launch", attributes)
    }

    fun logSplashScreenClosedEvent() {
        val attributes = hashMapOf<String, Any?>()
        BrazeCMSSplashVM.branchChannelValueCMS?.let {
            attributes["branch_channel"] = it
        }

        // A null CMS type is reported as "default". branch_channel, by contrast, is omitted
        // entirely when it is null.
        attributes["cms_template"] = BrazeCMSSplashVM.brazeCMSType?.name ?: "default"
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_closed", attributes)
    }

    fun logSplashScreenLaunchBranchResolutionEvent(branchChannel: String) {
        val attributes = hashMapOf<String, Any?>()
        attributes["branch_channel"] = branchChannel
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_launch_branch_resolution", attributes)
    }

    fun logHowItWorksButtonClickEvent(brazeCMSType: BrazeCMSType) {
        val attributes = hashMapOf<String, Any?>()
        // Here cms_template is the enum constant's name, and the parameter is non-null, so there
        // is no "default" fallback as in logSplashScreenClosedEvent.
        attributes["cms_template"] = brazeCMSType.name
        attributes["version"] = 1
        commonEventService.logAppEvent("how_it_works_button_click", attributes)
    }

    fun logPushNotificationsEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("push_notifications", attributes)
    }

    fun logBrazeEventInsideBusinessClick(restaurant: Restaurant) {
        val attributes = hashMapOf<String, Any?>()
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessCuisine.rawValue] = restaurant.primaryCuisine.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessCuisineId.rawValue] = restaurant.primaryCuisine.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.cuisineIdBranchLink.rawValue] = restaurant.primaryCuisine.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessNeighborhood.rawValue] = restaurant.neighborhood.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessNeighborhoodId.rawValue] = restaurant.neighborhood.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessPriceRating.rawValue] = restaurant.priceRating
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessId.rawValue] = restaurant.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessName.rawValue] = restaurant.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessIdBranchLink.rawValue] = restaurant.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.neighborhoodIdBranchLink.rawValue] = restaurant.neighborhood.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.source.rawValue] = Modality.dine_in.rawValue
        attributes[BrazeConstants.InsideBusinessClickAttributes.rewardPercentage.rawValue] = restaurant.reward
        attributes["version"] = 1
        commonEventService.logAppEvent("inside_business_click", attributes)
    }

    fun makeChangeUserCallIfNeeded() {
        // The forced event is logged only when remote config answers true. The Braze user
        // attributes are set up first, so the event follows the attribute update.
        RemoteConfigUtility.shouldMakeBrazeChangeUserCall {
            if (it) {
                brazeUtility.setupBrazeUserAttributes()
                logForcedChangeUserEvent()
            }
        }
    }

    fun logLogoutEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("logout", attributes)
    }

    private fun logForcedChangeUserEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("forced_changeUser_call", attributes)
    }

    fun logCuisineFilterQuizOptInEvent() {
        // This goes through logEvents with no attribute map, so unlike the other events it carries
        // no "version" property.
        commonEventService.logEvents(
            eventName = "cuisine_filter_quiz_opt_in",
            eventCondition = BrazeConstants.BrazeEventCondition.LogWithoutParams
        )
    }

    fun logAppSessionStartEvent(branchChannel: String, branchFeature: String?, branchCampaign: String?) {
        val attributes = hashMapOf<String, Any?>()
        attributes[BrazeConstants.AppSessionStartAttributes.branchChannel.rawValue] = branchChannel

        // Optional Branch fields are left out when null rather than sent as null. branchChannel is
        // always sent.
        branchFeature?.let { attributes[BrazeConstants.AppSessionStartAttributes.branchFeature.rawValue] = it }
        branchCampaign?.let { attributes[BrazeConstants.AppSessionStartAttributes.branchCampaign.rawValue] = it }

        attributes["version"] = 1

        commonEventService.logAppEvent("app_session_start", attributes)
    }

    fun logLoginEvent(loginType: LoginType) {
        val attributes = hashMapOf<String, Any?>()
        attributes[BrazeConstants.LoginAttributes.loginType.rawValue] =
            loginType.name.lowercase()
        attributes["version"] = 1
        commonEventService.logAppEvent("login", attributes)
    }

    fun sendCardLinkingEducationScreen1View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_1_view", attributes)
    }

    fun sendCardLinkingEducationScreen2View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_2_view", attributes)
    }

    fun sendCardLinkingEducationScreen3View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_3_view", attributes)
    }

}
