/*
 * Defines analytics event-name constants and enums for Firebase logging. Each enum with a rawValue
 * pairs a constant with a string that can differ from its name, so NewYork carries "New York
 * City".
 */
package com.vc.voco.core.utils.firebaseUtility

object FirebaseConstants {
    const val NEW_USER_SIGN_UP = "new_user_signup"
    const val BUSINESS_VIEWED = "business_viewed"
    const val DINE_IN_BUSINESS_VIEWED = "dine_in_business_viewed"
    const val IN_APP_REVIEW_ATTEMPT_TRIGGERED = "in_app_review_attempt_triggered"

    enum class CitySelectedName(val rawValue: kotlin.String) {
        Boston("Boston"),
        NewYork("New York City"),
        Atlanta("Atlanta"),
        Philadelphia("Philadelphia"),
        Chicago("Chicago"),
        Dallas("Dallas")
    }

    /**
     * FirebaseEventCondition has no rawValue, so its three choices are told apart only by their
     * constant names.
     */
    enum class FirebaseEventCondition {
        Log,
        LogWithoutParams,
        DoNotLog;
    }

    enum class NewUserInstallAttributes(val rawValue: kotlin.String) {
        branchChannel("branch_channel"),
        branchFeature("branch_feature"),
        branchCampaign("branch_campaign")
    }

    enum class InAppReviewEventTriggered(val rawValue: kotlin.String) {
        rewardRedeemed("reward_redeemed"),
        dineInReceiptApproved("dine_in_receipt_approved")
    }

}
