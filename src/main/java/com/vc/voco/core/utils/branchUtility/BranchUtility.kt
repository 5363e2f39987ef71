/*
 * Builds short Branch links for the reward split flow and checks the parameters such a link brings
 * back. createSplitCompleteDeeplink first rejects missing sender data. It then pairs a
 * BranchUniversalObject from createBranchUniversalObjectForDeeplink with LinkProperties from
 * createBranchLinkPropertiesForRewardSplitComplete, and reports the generated URL or the error
 * through callbacks. validateSplitterDeeplinkParams works on the incoming parameter map and
 * rewrites its reward amount in place.
 */
package com.vc.voco.core.utils.branchUtility

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.api.NetworkErrors
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.Modality
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.utils.branchUtility.BranchConstants.RewardSheetV2Params
import com.vc.voco.core.utils.branchUtility.BranchConstants.SplitCompleteDeeplinkParamKeys

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

import kotlin.math.roundToLong

/**
 * The stored context is used only to generate the short URL.
 */
class BranchUtility(val context: Context) {

    /**
     * Null description or image URL leaves that field unset rather than setting it empty.
     */
    fun createBranchUniversalObjectForDeeplink(
        title: String,
        description: String? = null,
        imageUrl: String? = null
    ): BranchUniversalObject {
        val branchUniversalObject = BranchUniversalObject()
        branchUniversalObject.setTitle(title)
        if (description != null) {
            branchUniversalObject.setContentDescription(description)
        }
        if (imageUrl != null) {
            branchUniversalObject.setContentImageUrl(imageUrl)
        }
        return branchUniversalObject
    }

    /**
     * Channel and feature both take the same BrazeCMSType value. The control parameters carry the
     * sender id, first name and referral link, plus two flags fixed to the string "true".
     */
    fun createBranchLinkPropertiesForRewardSplitComplete(
        senderUserId: String,
        senderFirstName: String,
        senderReferralLink: String
    ): LinkProperties {
        val linkProperties = LinkProperties()

        linkProperties.setChannel(BrazeCMSType.rewardSplit.rawValue)
        linkProperties.setFeature(BrazeCMSType.rewardSplit.rawValue)
        linkProperties.setCampaign(SplitCompleteDeeplinkParamKeys.campaignName.rawValue)

        linkProperties.addControlParameter(
            SplitCompleteDeeplinkParamKeys.cmsSplash.rawValue, "true"
        )

        linkProperties.addControlParameter(
            SplitCompleteDeeplinkParamKeys.fireAppSessionStart.rawValue, "true"
        )

        linkProperties.addControlParameter(
            SplitCompleteDeeplinkParamKeys.senderReferralLink.rawValue,
            senderReferralLink
        )
        linkProperties.addControlParameter(SplitCompleteDeeplinkParamKeys.userId.rawValue, senderUserId)
        linkProperties.addControlParameter(
            SplitCompleteDeeplinkParamKeys.senderFirstName.rawValue,
            senderFirstName
        )
        return linkProperties
    }

    fun createSplitCompleteDeeplink(
        senderUserId: Int?,
        senderFirstName: String?,
        senderReferralLink: String?,
        onSuccess : (deeplink: String) -> Unit,
        onFailure : (SeatedNetworkErrorModel?, BranchError?) -> Unit
    ) {
        // Any one missing field fails the whole call with a preset error and a null BranchError,
        // before any link object is built.
        if(senderFirstName == null || senderUserId == null || senderReferralLink == null){
            onFailure(NetworkErrors.missingUserDataForSplitterDeeplink,null)
            return
        }
        val buo = createBranchUniversalObjectForDeeplink(
            title = SplitCompleteDeeplinkParamKeys.linkTitle.rawValue,
            description = SplitCompleteDeeplinkParamKeys.linkDescription.rawValue,
            imageUrl = SplitCompleteDeeplinkParamKeys.linkImageUrl.rawValue
        )
        val lp = createBranchLinkPropertiesForRewardSplitComplete(
            senderUserId.toString(), senderFirstName, senderReferralLink
        )

        // The result arrives only through this callback. If it gets neither an error nor a URL,
        // neither onSuccess nor onFailure runs.
        buo.generateShortUrl(
            context,
            lp,
        ) { url, error ->
            if (error != null) {
                onFailure(null,error)
            }else if (url != null) {
                onSuccess(url)
            }
        }
    }

    /**
     * Returns false when reward_amount is 0.5 or less, rounds to 0 or is not a number, when
     * product_id is present but not an integer, or when product_type is not the dine-in modality.
     * A missing reward_amount or product_id is skipped. On true, the map's reward_amount holds the
     * rounded whole number.
     */
    fun validateSplitterDeeplinkParams(parameterArgs: HashMap<String,String>): Boolean {
        try {
            parameterArgs[RewardSheetV2Params.reward_amount.rawValue]?.let { rewardAmount->
                val rewardAmountDouble = rewardAmount.toDouble()
                if (rewardAmountDouble <= 0.5) {
                    return false
                } else {
                    // Subtract 0.1 before rounding the reward amount
                    val actualRewardAmount = rewardAmountDouble-0.1
                    // Example: "3.55" becomes 3.45 and rounds to 3, stored as "3". "0.55" passes
                    // the first check, but 0.45 rounds to 0 and is rejected below.
                    val roundedRewardAmount = actualRewardAmount.roundToLong()
                    if (roundedRewardAmount <= 0) {
                        return false
                    }
                    parameterArgs[RewardSheetV2Params.reward_amount.rawValue] = roundedRewardAmount.toString()
                }
            }
            // The parsed value is discarded; the call only lets a non-integer id throw into the
            // catch.
            parameterArgs[RewardSheetV2Params.product_id.rawValue]?.toInt()

            val isProductTypeValid =
                parameterArgs[RewardSheetV2Params.product_type.rawValue] == Modality.DINE_IN.rawValue
            if (!isProductTypeValid) {
                return false
            }
        } catch (e: NumberFormatException) {
            // Only number parsing failures reach here. The recorded message holds the whole map,
            // with reward_amount already rewritten if the failure was in product_id.
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("Reward Splitting Sheet Couldn't be Displayed. Here are the deeplink params\n $parameterArgs"))
            return false
        }
        return true
    }
}
