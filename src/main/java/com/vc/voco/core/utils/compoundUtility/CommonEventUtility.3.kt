package com.vc.voco.core.utils.compoundUtility

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.PurchaseResponse
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.Origin
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CitySelectedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardRedeemedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitMesagesAppOpenedParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitMyBalanceScreenParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitPendingSplitParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitRewardTakenBackParameters
import org.koin.core.component.KoinComponent

// Sends the app's analytics events for rewards, city selection and balance screens.
class CommonEventUtility: KoinComponent {
    private val commonEventService: CommonEventService = getKoin().get()
    private val amplitudeUtility: AmplitudeUtility = getKoin().get()

    fun logMessagesAppOpened(
        source: CommonEventConstants.RewardSplitMesagesAppOpenedSource,
        numberRecipientsPrePopulated: Int) {
        val params = hashMapOf<String, Any>()
        params[RewardSplitMesagesAppOpenedParameters.source.rawValue] = source.rawValue
        params[RewardSplitMesagesAppOpenedParameters.numberRecipientsPrePopulated.rawValue] = numberRecipientsPrePopulated
        params["version"] = 1
        commonEventService.logAppEvent("messages_app_opened", params)
    }

    fun logPendingSplitScreenView(
        countExistingUserRecipients: Int,
        countNewUserRecipients: Int) {
        val params = hashMapOf<String, Any>()
        params[RewardSplitPendingSplitParameters.countExistingUserRecipients.rawValue] = countExistingUserRecipients
        params[RewardSplitPendingSplitParameters.countNewUserRecipients.rawValue] = countNewUserRecipients
        params["version"] = 1
        commonEventService.logAppEvent("pending_split_screen_view", params)
    }

    fun logRewardTakenBack(
        rewardAmount: Long,
        recipientFirstName: String?,
        recipientLastName: String?) {
        val params = hashMapOf<String, Any>()
        params[RewardSplitRewardTakenBackParameters.rewardAmount.rawValue] = rewardAmount
        recipientFirstName?.let{ recipientFirstName ->  params[RewardSplitRewardTakenBackParameters.recipientFirstName.rawValue] = recipientFirstName }
        recipientLastName?.let{ recipientLastName ->  params[RewardSplitRewardTakenBackParameters.recipientLastName.rawValue] = recipientLastName }
        params["version"] = 1
        commonEventService.logAppEvent("reward_taken_back", params)
    }

    fun logMyBalanceScreenView (
        currentSeatedBalance: Int,
        countUnclaimedRewardsVisible: Int,
        page: Long,
        origin: Origin = Origin.Booking
    ) {
        val params = hashMapOf<String, Any>()
        params[RewardSplitMyBalanceScreenParameters.currentSeatedBalance.rawValue] = currentSeatedBalance
        params[RewardSplitMyBalanceScreenParameters.countUnclaimedRewardsVisible.rawValue] = countUnclaimedRewardsVisible
        params[RewardSplitMyBalanceScreenParameters.page.rawValue] = page
        params[RewardSplitMyBalanceScreenParameters.origin.rawValue] = origin.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("my_balance_screen_view", params)
    }

    fun logVisitStoreButtonCLick(
        modularity: AmplitudeConstants.ModalityType? = null,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        if(modularity != null) {
            params[AmplitudeConstants.FreePassAttributes.modality.rawValue] = modularity.rawValue
        }
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("visit_store_button_click", params)
    }

    fun logRemindClick(
        source: CommonEventConstants.RewardSplitMesagesAppOpenedSource
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("remind_click", params)
    }

    fun sendRewardEducationInitEvent(
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_initiated", params)
    }

    fun sendRewardEducationPageView(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_page_view", params)
    }

    fun sendRewardEducationPageDismissed(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        dismissType: AmplitudeConstants.RewardsEducationDismissType,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[AmplitudeConstants.RewardsEducationDismissParams.dismissType.rawValue] = dismissType.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_dismissed", params)
    }

    fun sendRewardEducationPageBackButtonEvent(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_back_tapped", params)
    }

    fun sendRewardEducationCompleted(
        attribution: AmplitudeConstants.RewardsEducationCompletedAttributionOptions,
        sawEstimateRewards: AmplitudeConstants.SawEstimateRewards,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationCompletedParams.attribution.rawValue] = attribution.rawValue
        params[CommonEventConstants.RewardsEducationCompletedParams.sawEstimateRewards.rawValue] = sawEstimateRewards.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        amplitudeUtility.sendUserProperties(hashMapOf("rewards_education_onboarding_completed" to "true"))
        commonEventService.logAppEvent("rewards_education_onboarding_completed", params)
    }

    fun sendEstimateRewardEducation(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_estimate_your_rewards_tapped", params)
    }

    fun sendRewardRedeemEvent(
        storeObj: Any,
        reward: Price,
        purchaseResponse: List<PurchaseResponse>,
        processingFee: Double,
        processingFeeAbVariant: Int,
        countOfEachCodeByValue:HashMap<String, Int>,
        processingFeeEligibility:Boolean
    ) {
        try {
        val params = hashMapOf<String, Any?>()
        if (storeObj is Brand) {
            params[RewardRedeemedAttributes.rewardBrand.rawValue] = storeObj.name
            storeObj.redemptionInstructions?.let {
                params[RewardRedeemedAttributes.redemptionInstructions.rawValue] = it
            }
            params[RewardRedeemedAttributes.brandImageUrl.rawValue] =
                storeObj.primaryImage.style.large
            params[RewardRedeemedAttributes.numberOfCodes.rawValue] = purchaseResponse.size
            params[RewardRedeemedAttributes.rewardValue.rawValue] =
                purchaseResponse.sumOf { reward.price }
            val rewardCodesList = purchaseResponse.map { it.code }
            val rewardCodeString = rewardCodesList.joinToString(separator = ",") { it }
            if (rewardCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCode.rawValue] = rewardCodeString
            }
            val pinCodeString =
                purchaseResponse.map { it.pinCode }.joinToString(separator = ",") { it ?: "" }
            if (pinCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardPin.rawValue] = pinCodeString
            }
            val codeIdString = purchaseResponse.map { it.id.toString() }.joinToString(separator = ",") {it}
            if (codeIdString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCodeId.rawValue] = codeIdString
            }
        } else if (storeObj is Experience) {
            params[RewardRedeemedAttributes.rewardBrand.rawValue] = storeObj.name
            params[RewardRedeemedAttributes.experienceDescription.rawValue] =
                storeObj.description
            params[RewardRedeemedAttributes.brandImageUrl.rawValue] =
                storeObj.primaryImage.style.large
            params[RewardRedeemedAttributes.numberOfCodes.rawValue] = purchaseResponse.size
            params[RewardRedeemedAttributes.rewardValue.rawValue] =
                purchaseResponse.sumOf { reward.price }
            val onlineCodeString =
                purchaseResponse.map { it.code }.joinToString(separator = ",") { it ?: "" }
            if (onlineCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCode.rawValue] = onlineCodeString
            }
            val pinCodeString =
                purchaseResponse.map { it.pinCode }.joinToString(separator = ",") { it ?: "" }
            if (pinCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardPin.rawValue] = pinCodeString
            }
            val codeIdString = purchaseResponse.map { it.id.toString() }.joinToString(separator = ",") {it}
            if (codeIdString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCodeId.rawValue] = codeIdString
            }
        }
        params[RewardRedeemedAttributes.processingFee.rawValue] = processingFee
        params[RewardRedeemedAttributes.processingFeeAbVariant.rawValue] = processingFeeAbVariant
            params[RewardRedeemedAttributes.processingFeeEligible.rawValue] = processingFeeEligibility
            countOfEachCodeByValue.forEach { (key, count) ->
                 params.put(key, count.toString())
            }
            params["version"] = 1
        commonEventService.logAppEvent("reward_redeemed", params)
    } catch (e:Exception){
            val crashLogger: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashLogger.recordException(e)
        }
    }

    fun sendCitySelectedEvent(
        cityName: String,
        channel: String?,
        campaign: String? = null,
        feature: String? = null,
        referrerFirstName: String? = null,
        isValidPromoCode: Boolean = false
    ) {
        val params = hashMapOf<String, Any?>()
        params[CitySelectedAttributes.CityName.rawValue] = cityName
        channel?.let { params[CitySelectedAttributes.BranchChannel.rawValue] = it }
        campaign?.let { params[CitySelectedAttributes.BranchCampaign.rawValue] = it }
        feature?.let { params[CitySelectedAttributes.BranchFeature.rawValue] = it }
        referrerFirstName?.let { params[CitySelectedAttributes.ReferrerFirstName.rawValue] = it }
        params[CitySelectedAttributes.ValidPromoCode.rawValue] = isValidPromoCode
        params.put("version", 1)
        commonEventService.logAppEvent(
            "city_selected",
            params
        )
    }
}
