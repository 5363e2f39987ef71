package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.dto.AddCodeButtonEventObject
import com.bribenor.data.dto.BrandDetailScreenEventObject
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.CheckOutPreviewEventObject
import com.bribenor.data.dto.ExperiencesDetailScreenEventObject
import com.vc.voco.core.Constants.NotificationSubscriptionGroups
import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.AddCodeButtonTapEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.BrandDetailScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CarouselPropertiesAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CheckoutPreviewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ExperienceDetailScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.HomeScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPageViewedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPageViewedOrigin
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPreferences
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationsPreferencesAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ProcessingFeeInfoSheetViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardTapViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListCreatedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListSource
import org.koin.core.component.KoinComponent

/**
 * Each public method builds a new map on every call and passes it to
 * commonEventService.logAppEvent; this class holds no other state.
 */
class CommonEventUtility(private val commonEventService: CommonEventService):KoinComponent {



    /**
     * send notification page viewed event
     */

    fun sendNotificationPageViewedEvent(origin: NotificationPageViewedOrigin,emailPreference: NotificationPreferences,pushPreference: NotificationPreferences,transactionSmsPreference: NotificationPreferences,promotionalSmsPreference: NotificationPreferences){
        val map = HashMap<String,Any?>()
        map[NotificationPageViewedAttributes.origin.rawValue] = origin.rawValue
        map[NotificationPageViewedAttributes.promotional_email_preference.rawValue] = emailPreference.rawValue
        map[NotificationPageViewedAttributes.push_preference.rawValue] = pushPreference.rawValue
        // The key order here differs from the parameter order: transactionSmsPreference is the
        // fourth argument and promotionalSmsPreference the fifth, so positional callers must
        // follow the signature.
        map[NotificationPageViewedAttributes.promotional_sms_preference.rawValue] = promotionalSmsPreference.rawValue
        map[NotificationPageViewedAttributes.transactional_sms_preference.rawValue] = transactionSmsPreference.rawValue
        // Every event from this class carries "version" = 1, which is written last in each
        // payload.
        map["version"] = 1
        commonEventService.logAppEvent("notifications_page_viewed",map)
    }


    /**
     * send sms subscription updated event
     */

    fun sendSmsSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        val map = HashMap<String,Any?>()
        // SMS, email and push updates share these two attribute keys; only the event name tells
        // the channels apart.
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("sms_subscription_updated",map)
    }


    /**
     * send email subscription updated event
     */

    fun sendEmailSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        val map = HashMap<String,Any?>()
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("email_subscription_updated",map)
    }


    /**
     * send push subscription updated event
     */

    fun sendPushSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        val map = HashMap<String,Any?>()
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("push_subscription_updated",map)
    }

        /**
     * send home screen viewed event
     */

    fun sendHomeScreenViewedEvent(selectedCity:String,isContentCardVisible: Boolean,isDefaultContentCard: Boolean){
        val map = HashMap<String,Any?>()
        map[HomeScreenViewedEventAttributes.citySelected.rawValue] = selectedCity
        // These flags are sent as the strings "yes"/"no", not as booleans as in the rewards tab
        // event.
        map[HomeScreenViewedEventAttributes.isContentCardVisible.rawValue] = if(isContentCardVisible) "yes" else "no"
        map[HomeScreenViewedEventAttributes.isDefaultContentCard.rawValue] = if(isDefaultContentCard) "yes" else "no"
        // This attribute is always "filter_view" and does not depend on any argument.
        map[HomeScreenViewedEventAttributes.ABVariantMapFilterView.rawValue] = "filter_view"
        map["version"] = 1
        commonEventService.logAppEvent("home_screen_viewed",map)
    }


    /**
     * adds the carousel position attributes that are present
     */

    private fun populateCarouselProperties( carouselProperties: CarouselProperties? = null,params:HashMap<String,Any?> ):HashMap<String,Any?>{
        carouselProperties?.let{ data->
            data.carouselPosition?.let {
                params[CarouselPropertiesAttributes.carouselPosition.rawValue] = it
            }
            data.cardPositionInCarousel?.let {
                params[CarouselPropertiesAttributes.cardPosition.rawValue] = it
            }
        }
        return params
    }

    /**
     * call reward tab viewed event
     */

    fun sendRewardTabsViewed(isEmptyState:Boolean,
                             countApprovedReceiptsDi: Int,
                             countRejectedReceiptsDi: Int,
                             countPendingReceiptsDi: Int,
                             countPendingTransactions: Int,
                             countApprovedTransactions: Int
    ){
        val map = HashMap<String,Any?>()
        map[RewardTapViewedEventAttributes.countApprovedReceiptsDi.rawValue] = countApprovedReceiptsDi
        // isEmptyState is sent as a raw Boolean, while the count attributes are sent as Ints.
        map[RewardTapViewedEventAttributes.isEmptyState.rawValue] = isEmptyState
        map[RewardTapViewedEventAttributes.countRejectedReceiptsDi.rawValue] = countRejectedReceiptsDi
        map[RewardTapViewedEventAttributes.countPendingReceiptsDi.rawValue] = countPendingReceiptsDi
        map[RewardTapViewedEventAttributes.countPendingTransactions.rawValue] = countPendingTransactions
        map[RewardTapViewedEventAttributes.countApprovedTransactions.rawValue] = countApprovedTransactions
        map["version"] = 1
        commonEventService.logAppEvent("rewards_tab_viewed",map)
    }


    /**
     *
     * call brand detail screen viewed event
     */

    fun sendBrandDetailScreenViewed(brandDetailScreenEventObject: BrandDetailScreenEventObject){
        val params = HashMap<String,Any?>()

        params[BrandDetailScreenViewedEventAttributes.brandId.rawValue] = brandDetailScreenEventObject.brandId
        params[BrandDetailScreenViewedEventAttributes.brandName.rawValue] = brandDetailScreenEventObject.brandName
        params[BrandDetailScreenViewedEventAttributes.rewardBalance.rawValue] = brandDetailScreenEventObject.rewardBalance

        // Order is added only when non-null, so the key is absent rather than mapped to null.
        brandDetailScreenEventObject.order?.let {
            params[BrandDetailScreenViewedEventAttributes.order.rawValue] = it
        }

        params[BrandDetailScreenViewedEventAttributes.processingFeeAbVariant.rawValue] = brandDetailScreenEventObject.processingFeeAbVariant
        params[BrandDetailScreenViewedEventAttributes.processingFeeEligible.rawValue] = brandDetailScreenEventObject.processingFeeEligible

        // Denomination entries are merged after the fixed attributes, so an entry whose key
        // matches one of them replaces that value; "version" is written afterwards and so is never
        // replaced.
        brandDetailScreenEventObject.availabilityOfEachDenominationByValue.forEach { (key, value) ->
            params[key] = value
        }

        // Written after the denomination merge so that a merged key can never change the version.
        params["version"] = 1
        commonEventService.logAppEvent("brand_detail_screen_viewed",params)
    }


    /**
     *  call experience  detail screen viewed event
     */

    fun sendExperienceDetailScreenViewed(experienceDetailScreenEventObject: ExperiencesDetailScreenEventObject){

        val params = HashMap<String,Any?>()
        params[ExperienceDetailScreenViewedEventAttributes.experienceId.rawValue] = experienceDetailScreenEventObject.experienceId
        params[ExperienceDetailScreenViewedEventAttributes.experienceName.rawValue] = experienceDetailScreenEventObject.experienceName
        params[ExperienceDetailScreenViewedEventAttributes.rewardBalance.rawValue] = experienceDetailScreenEventObject.rewardBalance
        params[ExperienceDetailScreenViewedEventAttributes.processingFeeAbVariant.rawValue] = experienceDetailScreenEventObject.processingFeeAbVariant
        // Order is added only when non-null, so the key is absent rather than mapped to null.
        experienceDetailScreenEventObject.order?.let {
            params[ExperienceDetailScreenViewedEventAttributes.order.rawValue] = it
        }
        params[ExperienceDetailScreenViewedEventAttributes.processingFeeEligible.rawValue] = experienceDetailScreenEventObject.processingFeeEligible
        params["version"] = 1

        commonEventService.logAppEvent("experience_detail_screen_viewed",params)
    }


    /**
     *  send checkout preview continue tap event
     */

    fun sendCheckoutPreviewContinueTap(checkOutPreviewEventObject: CheckOutPreviewEventObject){
        val params = HashMap<String,Any?>()
        // Experience id and name go in together and only when the name is non-empty, so an id with
        // a blank name is not sent.
        if(checkOutPreviewEventObject.experienceName.isNotEmpty()){
            params[CheckoutPreviewEventAttributes.experienceId.rawValue] = checkOutPreviewEventObject.experienceId
            params[CheckoutPreviewEventAttributes.experienceName.rawValue] = checkOutPreviewEventObject.experienceName
        }
        // Brand id and name follow the same rule as the experience fields: an empty brand name
        // drops the brand id too.
        if(checkOutPreviewEventObject.brandName.isNotEmpty()){
            params[CheckoutPreviewEventAttributes.brandId.rawValue] = checkOutPreviewEventObject.brandId
            params[CheckoutPreviewEventAttributes.brandName.rawValue] = checkOutPreviewEventObject.brandName
        }
        params[CheckoutPreviewEventAttributes.rewardBalance.rawValue] = checkOutPreviewEventObject.rewardBalance
        params[CheckoutPreviewEventAttributes.processingFeeAbVariant.rawValue] = checkOutPreviewEventObject.processingFeeAbVariant
        params[CheckoutPreviewEventAttributes.processingFee.rawValue] = checkOutPreviewEventObject.processingFee
        params[CheckoutPreviewEventAttributes.processingFeeEligible.rawValue] = checkOutPreviewEventObject.processingFeeEligible

        // Code counts are merged after the fixed attributes and each value is sent as an Int; a
        // key that matches a fixed attribute name replaces it, while "version" below always ends
        // as 1.
        checkOutPreviewEventObject.countOfEachCodeByValue.forEach { (key, value) ->
            params[key] = value.toInt()
        }

        // Written after the code-count merge so the version stays 1 whatever keys were merged.
        params["version"] = 1
        commonEventService.logAppEvent("checkout_preview_continue_tap",params)
    }


    /**
     * send processing fee info sheet viewed event
     */

    fun sendProcessingFeeInfoSheetViewedTap(processingFeeInfoSheetViewedEventObject: ProcessingFeeInfoSheetViewedEventObject){

        val params = HashMap<String,Any?>()

        // Experience id and name are added only for a non-empty name; an empty name leaves both
        // keys out.
        if(processingFeeInfoSheetViewedEventObject.experienceName.isNotEmpty()){
            params[ProcessingFeeInfoSheetViewEventAttributes.experienceId.rawValue] = processingFeeInfoSheetViewedEventObject.experienceId
            params[ProcessingFeeInfoSheetViewEventAttributes.experienceName.rawValue] = processingFeeInfoSheetViewedEventObject.experienceName
        }

        if(processingFeeInfoSheetViewedEventObject.brandName.isNotEmpty()){
            params[ProcessingFeeInfoSheetViewEventAttributes.brandId.rawValue] = processingFeeInfoSheetViewedEventObject.brandId
            params[ProcessingFeeInfoSheetViewEventAttributes.brandName.rawValue] = processingFeeInfoSheetViewedEventObject.brandName
        }

        params[ProcessingFeeInfoSheetViewEventAttributes.rewardBalance.rawValue] = processingFeeInfoSheetViewedEventObject.rewardBalance
        params[ProcessingFeeInfoSheetViewEventAttributes.processingFeeAbVariant.rawValue] = processingFeeInfoSheetViewedEventObject.processingFeeAbVariant
        params[ProcessingFeeInfoSheetViewEventAttributes.processingFee.rawValue] = processingFeeInfoSheetViewedEventObject.processingFee
        params[ProcessingFeeInfoSheetViewEventAttributes.brandId.rawValue] = processingFeeInfoSheetViewedEventObject.brandId
        params[ProcessingFeeInfoSheetViewEventAttributes.brandName.rawValue] = processingFeeInfoSheetViewedEventObject.brandName
        // Code counts are written after every fixed key, so a colliding key replaces that value;
        // each count is sent as an Int.
        processingFeeInfoSheetViewedEventObject.countOfEachCodeByValue.forEach { (key, value) ->
            params[key] = value.toInt()
        }
        // Written after the code-count merge so the version stays 1 whatever keys were merged.
        params["version"] = 1

        commonEventService.logAppEvent("processing_fee_info_sheet_viewed",params)
    }

    /**
     * code button tap
     */

    fun sendCodeButtonTap(addCodeButtonEventObject: AddCodeButtonEventObject){
        val params = HashMap<String,Any?>()

        params[AddCodeButtonTapEventAttributes.brandId.rawValue] = addCodeButtonEventObject.brandId
        params[AddCodeButtonTapEventAttributes.brandName.rawValue] = addCodeButtonEventObject.brandName
        params[AddCodeButtonTapEventAttributes.denomination.rawValue] = addCodeButtonEventObject.denomination
        params[AddCodeButtonTapEventAttributes.rewardBalance.rawValue] = addCodeButtonEventObject.rewardBalance
        params[AddCodeButtonTapEventAttributes.insufficientsFunds.rawValue] = addCodeButtonEventObject.insufficientFund
        params[AddCodeButtonTapEventAttributes.processingFeeAbVariant.rawValue] = addCodeButtonEventObject.processingFeeAbVariant
        params[AddCodeButtonTapEventAttributes.processingFee.rawValue] = addCodeButtonEventObject.processingFee
        params[AddCodeButtonTapEventAttributes.processingFeeEligible.rawValue] = addCodeButtonEventObject.processingFeeEligible

        params["version"] = 1
        commonEventService.logAppEvent("add_code_button_tap",params)
    }



    /**
     * send shareable list created event
     */

    fun sendShareableListCreated(shareableListId: Long?,shareableListName: String?,source: ShareableListSource){
        val map = HashMap<String,Any?>()
        // Id and name are each left out when null; an empty name is still sent.
        shareableListId?.let {
            map[ShareableListCreatedAttributes.shareableListId.rawValue] = shareableListId
        }
        shareableListName?.let {
            map[ShareableListCreatedAttributes.shareableListName.rawValue] = shareableListName
        }
        map[ShareableListCreatedAttributes.source.rawValue] = source.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("shareable_list_created",map)
    }


    /**
     * call shareable lists tab viewed
     */

    fun sendShareableListTabViewed(){
        // This event carries no attributes besides the version.
        val map = HashMap<String,Any?>()
        map["version"] = 1
        commonEventService.logAppEvent("shareable_list_tab_viewed",map)
    }

}
