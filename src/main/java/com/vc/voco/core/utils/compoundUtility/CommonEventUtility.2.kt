package com.vc.voco.core.utils.compoundUtility

import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import java.util.HashMap
import org.koin.core.component.KoinComponent

/**
 * Builds a parameter map for each analytics event and hands it to commonEventService.logAppEvent.
 * Every event shown here includes a "version" key.
 */
class CommonEventUtility(
    private val commonEventService: CommonEventService,
    private val amplitudeUtility: AmplitudeUtility,
    private val brazeUtility: BrazeUtility,
    private val prefManager: SeatedPrefManager
) : KoinComponent {

    fun logNewUserSignUp() {
        val params = mutableMapOf<String, Any>()
        params["version"] = 1
        commonEventService.logAppEvent("new_user_signup", params)
    }

    fun logRestaurantShareTapEvent(
        restaurant: Restaurant,
        selectedModalityType: String,
        pickerDate: String? = null,
        pickerTime: String? = null,
        pickerPartySize: Int? = null
    ) {
        // The business id, name, city and modality are always present, while each picker field is
        // added only when it is non-null.
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessId.rawValue] = restaurant.id
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessName.rawValue] = restaurant.name
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessCity.rawValue] = restaurant.city.name
        params[CommonEventConstants.RestaurantShareTapEventParameters.selectedModality.rawValue] = selectedModalityType
        pickerDate?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerDate.rawValue] = it
        }
        pickerTime?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerTime.rawValue] = it
        }
        pickerPartySize?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerPartySize.rawValue] = it
        }
        // Written after the other keys, so this value wins if any parameter constant's rawValue is
        // also "version".
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_share_tap", params)

    }

    fun logRestaurantShareCompletedEvent(
        businessId: Int?,
        businessName: String?,
        businessCity: String?,
        selectedModalityType: String?,
        pickerDate: String?,
        pickerTime: String?,
        pickerPartySize: Int?,
        sharedThrough: String?
    ) {
        // Every argument is optional. When all of them are null, the event still goes out carrying
        // only version = 1.
        val params = mutableMapOf<String, Any>()
        businessId?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessId.rawValue] = it
        }
        businessName?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessName.rawValue] = it
        }
        businessCity?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessCity.rawValue] = it
        }
        selectedModalityType?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.selectedModality.rawValue] = it
        }
        pickerDate?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerDate.rawValue] = it
        }
        pickerTime?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerTime.rawValue] = it
        }
        pickerPartySize?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerPartySize.rawValue] = it
        }
        sharedThrough?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.sharedThrough.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_share_completed", params)
    }

    fun sendCitySelectorTapEvent(fromCity: String, toCity: String) {
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.CitySelectorTapEventParameters.fromCity.rawValue] = fromCity
        params[CommonEventConstants.CitySelectorTapEventParameters.toCity.rawValue] = toCity
        params["version"] = 1
        commonEventService.logAppEvent("city_selector_tap", params)
    }


    /**
     * A null referringParams still logs the install, with version as the only parameter.
     */
    fun logNewUserInstallEvent(referringParams: Bundle?) {
        val params = mutableMapOf<String, Any>()
        // This event uses version 2, while every other event in this class sends version 1.
        params["version"] = 2
        referringParams?.let {
             // From API 33 (TIRAMISU) the typed getSerializable overload is used, and older
             // versions fall back to the deprecated untyped call with a safe cast. Either way, an
             // "actionValue" entry that is missing or not a HashMap gives null, and the event is
             // then logged without any Branch attributes.
             val branchParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 it.getSerializable("actionValue", HashMap::class.java)
             } else {
                 @Suppress("DEPRECATION")
                 it.getSerializable("actionValue") as? HashMap<*, *>
             }
            // Only the feature, channel and campaign keys are copied, and each one is skipped when
            // absent. Campaign is converted with toString(), but feature and channel keep whatever
            // type the Branch map holds. For example, a map with only feature and campaign yields
            // branch feature, branch campaign (as a string) and version 2.
            branchParams?.let {brParams ->
                brParams[BranchConstants.AnalyticsTagsKeys.feature.rawValue]?.let { feature ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchFeature.rawValue] = feature
                }
                brParams[BranchConstants.AnalyticsTagsKeys.channel.rawValue]?.let { channel ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchChannel.rawValue] = channel
                }
                brParams[BranchConstants.AnalyticsTagsKeys.campaign.rawValue]?.let { campaign ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchCampaign.rawValue] = campaign.toString()
                }
            }
        }
        commonEventService.logAppEvent("new_user_install", params)
    }

    fun logSignUpLoginScreenViewEvent(branchChannel: String? = null, branchFeature: String? = null, branchCampaign: String? = null, cmsTemplate: String? = null, splashScreenVariant: String? = null) {
        // The map allows null values, but only non-null arguments are ever put into it, so absent
        // values are omitted rather than sent as null.
        val params = mutableMapOf<String, Any?>()

        splashScreenVariant?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.splashScreenVariant.rawValue] = it }
        branchChannel?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchChannel.rawValue] = it }
        cmsTemplate?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.cmsTemplate.rawValue] = it }
        branchFeature?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchFeature.rawValue] = it }
        branchCampaign?.let{ params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchCampaign.rawValue] = it }
        params["version"] = 1

        commonEventService.logAppEvent("signup_login_screen_view", params)
    }

    /** Sign up / login button click
     * splash_screen_variant (default)
     * branch_channel (default)
     * cms_template (default)
     * **/

     fun logSignUpLoginButtonClickEvent(branchChannel: String? = null, cmsTemplate: String? = null, splashScreenVariant: String? = null) {
        // As above, only non-null arguments become keys. Calling with no arguments logs just
        // version = 1.
        val params = mutableMapOf<String, Any?>()

        splashScreenVariant?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.splashScreenVariant.rawValue] = it }
        branchChannel?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.branchChannel.rawValue] = it }
        cmsTemplate?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.cmsTemplate.rawValue] = it }
        params["version"] = 1

        commonEventService.logAppEvent("signup_login_button_click", params)
    }

    // Walk-in
    fun logWalkInInfoScreenView(source: String) {
        val params = mutableMapOf<String, Any>(
            CommonEventConstants.WalkInInfoScreenViewEventParameters.source.rawValue to source
        )
        params["version"] = 1
        commonEventService.logAppEvent("walk_in_info_screen_view", params)
    }

    // Reward Received Screen
    fun logRewardReceivedScreenView(userCohort: String, rewardAmount: Long) {
        val params = mutableMapOf<String, Any>(
            CommonEventConstants.RewardSplitRewardReceivedParameters.userCohort.rawValue to userCohort,
            CommonEventConstants.RewardSplitRewardReceivedParameters.rewardAmount.rawValue to rewardAmount
        )
        params["version"] = 1
        commonEventService.logAppEvent(
            "reward_received_screen_view",
            params
        )
    }

    // Reward Here Screen
    fun sendRewardHereScreenViewEvent(
        rewardPlusPromoValue: Long,
        splitOptionAvailable: String,
        currentSeatedBalance: Int,
        modality: RewardSplitProductType?,
        partySize: Long?,
        productID: Int?,
        origin: CommonEventConstants.RewardsSplitYouEarnedOrigin?
    ) {
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.RewardSplitRewardHereParameters.rewardPlusPromoValue.rawValue] = rewardPlusPromoValue
        params[CommonEventConstants.RewardSplitRewardHereParameters.splitOptionAvailable.rawValue] = splitOptionAvailable
        // currentSeatedBalance is an Int, while the reward value is a Long, and each is logged
        // with its own type.
        params[CommonEventConstants.RewardSplitRewardHereParameters.currentSeatedBalance.rawValue] = currentSeatedBalance

        modality?.let {
            // The modality's rawValue is lowercased before sending, so the reported value never
            // matches the enum's rawValue casing when that has capitals.
            params[CommonEventConstants.RewardSplitRewardHereParameters.modality.rawValue] = it.rawValue.lowercase()
        }
        partySize?.let {
            params[CommonEventConstants.RewardSplitRewardHereParameters.partySize.rawValue] = it
        }
        // A non-null productID is dropped unless modality is dineIn, and a null modality drops it
        // too. No order ID is ever sent on this event.
        productID?.let {
            // The product ID is only reported as a reservation ID for dine-in.
            if (modality == RewardSplitProductType.dineIn) {
                params[CommonEventConstants.RewardSplitRewardHereParameters.reservationID.rawValue] = it
            }
        }

        // The origin is logged as its rawValue and omitted when null.
        origin?.let {
            params[CommonEventConstants.RewardSplitRewardHereParameters.origin.rawValue] = it.rawValue
        }
        params["version"] = 1

        commonEventService.logAppEvent(
            "reward_here_screen_view",
            params
        )
    }

    // Add recipient screen
    fun logAddRecipientsScreenView(
        numberRecipientsPrePopulated: Int?,
        source: CommonEventConstants.RewardSplitAddRecipientScreenSource
    ) {
        val params = mutableMapOf<String, Any>()
        // A null count is omitted, but zero is still sent.
        numberRecipientsPrePopulated?.let {
            params[CommonEventConstants.RewardSplitAddRecipientsParameters.numberRecipientsPrePopulated.rawValue] = it
        }
        // The source is always present, logged as its enum rawValue.
        params[CommonEventConstants.RewardSplitAddRecipientsParameters.source.rawValue] = source.rawValue
        params["version"] = 1

            commonEventService.logAppEvent("add_recipients_screen_view", params)
    }

    // Recipient Summary Screen
        fun logRecipientSummaryScreenView(
            countTotalRecipients: Int,
            numberRecipientsPrePopulated: Int
        ) {
        val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientSummaryParameters.countTotalRecipients.rawValue] = countTotalRecipients
                // A count of zero or below is left out rather than sent. For example, (3, 0) logs
                // only countTotalRecipients = 3 and version = 1. This differs from
                // logAddRecipientsScreenView, which omits the count only when it is null.
                if (numberRecipientsPrePopulated > 0) {
                    this[CommonEventConstants.RewardSplitRecipientSummaryParameters.numberRecipientsPrePopulated.rawValue] =
                        numberRecipientsPrePopulated
                }
                this["version"] = 1
            }
        commonEventService.logAppEvent(
                "recipient_summary_screen_view",
                params
            )
        }

    /**
     * event to track recipient Added in reward split
     *
     * @param screen: Screen on which user interacted
     * @param source: Source of selection
     * @param numberOfRecipients: Number of total recipients
     */

        fun logRecipientAdded(
            screen: CommonEventConstants.RewardSplitRecipientAddedScreen,
            source: CommonEventConstants.RewardSplitRecipientAddedSource,
            numberOfRecipients: Int
        ) {
            // All three values are mandatory, so this event always carries four keys.
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.screen.rawValue] = screen.rawValue
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.source.rawValue] = source.rawValue
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.numberOfRecipients.rawValue] = numberOfRecipients
                this["version"] = 1
            }
            commonEventService.logAppEvent("recipient_added", params)
        }

        /**
         * The screen enum used for adding recipients is reused here, and its rawValue goes under
         * the "source" key for removals.
         */
        fun logRecipientRemoved(
            source: CommonEventConstants.RewardSplitRecipientAddedScreen,
            numberOfRecipients: Int
        ) {
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientRemovedParameters.source.rawValue] = source.rawValue
                this[CommonEventConstants.RewardSplitRecipientRemovedParameters.numberOfRecipients.rawValue] = numberOfRecipients
                this["version"] = 1
            }
            commonEventService.logAppEvent("recipient_removed", params)
        }


        fun logRewardSent(
            source: String,
            splitType: CommonEventConstants.RewardSplitRewardSentSplitType,
            rewardValueKept: Long,
            rewardValueSent: Long,
            countTotalRecipients: Int,
            countExistingUserRecipients: Int,
            countNewUserRecipients: Int,
            countRecipientsAddedFromContacts: Int,
            countRecipientsAddedManually: Int,
            productType: RewardSplitProductType,
            productID: Int
        ) {
            // Every field is required on this event, so unlike the screen-view events, the map
            // always holds the full set of keys plus version.
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRewardSentParameters.source.rawValue] = source
                this[CommonEventConstants.RewardSplitRewardSentParameters.splitType.rawValue] = splitType.rawValue
                this[CommonEventConstants.RewardSplitRewardSentParameters.rewardValueKept.rawValue] = rewardValueKept
                this[CommonEventConstants.RewardSplitRewardSentParameters.rewardValueSent.rawValue] = rewardValueSent
                this[CommonEventConstants.RewardSplitRewardSentParameters.countTotalRecipients.rawValue] = countTotalRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countExistingUserRecipients.rawValue] =
                    countExistingUserRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countNewUserRecipients.rawValue] =
                    countNewUserRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countRecipientsAddedFromContacts.rawValue] =
                    countRecipientsAddedFromContacts
                this[CommonEventConstants.RewardSplitRewardSentParameters.countRecipientsAddedManually.rawValue] =
                    countRecipientsAddedManually
                // Exactly one of reservationID or orderID is set, chosen by productType, and both
                // carry the same productID.
                if (productType == RewardSplitProductType.dineIn) {
                    this[CommonEventConstants.RewardSplitRewardSentParameters.reservationID.rawValue] = productID
                } else {
                    this[CommonEventConstants.RewardSplitRewardSentParameters.orderID.rawValue] = productID
                }
                this["version"] = 1
            }

            commonEventService.logAppEvent("reward_sent", params)
        }
}
