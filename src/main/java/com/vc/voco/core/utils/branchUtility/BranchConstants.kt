/*
 * Holds the fixed strings used for Branch links and for the screens those links open. Each enum
 * wraps one string in rawValue. Callers read rawValue, not the entry name, so an entry can be
 * renamed without changing what is sent, while editing its string changes the key or text itself.
 */
package com.vc.voco.core.utils.branchUtility

object BranchConstants {

    enum class BranchAnalyticsFeatureTypes(val rawValue : String){
        rdpShare("rdp_share"),
        shareableList("shareable_list")
    }

    enum class RewardEducationBottomSheetDataKeys(val rawValue : String){
        isFromNormalPushNotification("isFromNormalPushNotification"),
        deeplink("deeplink")
    }
    enum class InviteGuestKeys(val rawValue : String){
        reservationId("resId"),
        referralLink("refLink")
    }
    enum class RewardSplitRecipientSheetDataKeys(val rawValue: String) {
        rewardAmount("reward_amount"),
        senderFirstName("sender_first_name")
    }

    /**
     * Mixes the link's campaign name, title, description and image with the control parameter keys
     * that BranchUtility adds to the reward split link.
     */
    enum class SplitCompleteDeeplinkParamKeys(val rawValue: String) {
        campaignName("Reward Splitting"),
        linkTitle("Your Example Rewards are waiting"),
        linkDescription("Claim them in the app!"),
        linkImageUrl("https://assets.example/images/marketing-assets/SplitRewards_SMSImage+(1).png"),
        senderFirstName("sender_first_name"),
        userId("user_id"),
        senderReferralLink("sender_referral_link"),
        fireAppSessionStart("fire_app_session_start"),
        cmsSplash("cms_splash")
    }

    enum class AnalyticsTagsKeys(val rawValue : String){
        channel("~channel"),
        feature("~feature"),
        campaign("~campaign")
    }

    enum class ChannelNames(val rawValue : String){
        referral("Referral"),
        rewardsSplitting("reward_split")
    }

    enum class InviteGuestChannel(val rawValue : String){
        reservationHostDetail("Reservation_Host_Detail"),
        reservationHostState("Reservation_Host_State"),
        inviteGuests("Invite_Guests")
    }

    /**
     * BranchUtility.validateSplitterDeeplinkParams reads reward_amount, product_id and
     * product_type through these keys; party_size is not read there.
     */
    enum class RewardSheetV2Params(val rawValue : String){
        reward_amount("reward_amount"),
        party_size("party_size"),
        product_id("product_id"),
        product_type("product_type")
    }

}
