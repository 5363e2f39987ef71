/*
 * Keeps the signed-in user's account data in two places. Network requests go through the injected
 * ApiInterface, and small local values go into SeatedPrefManager under the private keys listed at
 * the bottom of the class. Two kinds of request exist side by side: callback methods hand a Call
 * to ApiExecutor with an ApiIdentifier, and suspend methods wrap the service call in toResource.
 * The save methods that return AccountRepo can be chained, but nothing here forces any order of
 * calls. One fetched value is never written to preferences by this class itself; callers store it
 * with the save methods.
 */
package com.bribenor.data.repository

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.Account
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.NotificationSetting
import com.bribenor.data.dto.PromoPostBody
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.toResource

/**
 * authRepo is read only by getDranebexToken, to skip that request on UAT and staging builds, and
 * context is passed only to ApiExecutor.
 */
class AccountRepo(
    private val prefManager: SeatedPrefManager,
    private val seatedServices: ApiInterface,
    private val context: Context,
    private val authRepo: AuthRepo
) {
    /**
     * The callback overload calls the service's updateUser and reports through apiCallbacks tagged
     * UPDATE_USER; the suspend overload below calls updateUser2 instead.
     */
    fun updateUser(apiCallbacks: ApiCallbacks, request: Map<String, String>) {
        val call = seatedServices.updateUser(request)
        ApiExecutor<Account>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.UPDATE_USER)
    }

    suspend fun updateUser(request: Map<String, String>) =
        toResource { seatedServices.updateUser2(request) }

    suspend fun getUserAccount() =
        toResource { seatedServices.getUserAccount() }

    /**
     * Returns this so values can be saved in one chain, e.g.
     * saveReferralLink(link).saveReferralGiver(5f).saveReferralReceiver(2.5f).
     */
    fun saveReferralLink(referralLink: String): AccountRepo {
        prefManager.put(REFERRAL_LINK, referralLink)
        return this
    }
    fun saveReferralGiver(referralGiverAmount: Float): AccountRepo {
        prefManager.put(REFERRAL_GIVER_AMOUNT, referralGiverAmount)
        return this
    }
    fun saveReferralReceiver(referralReceiverAmount: Float): AccountRepo {
        prefManager.put(REFERRAL_RECEIVER_AMOUNT, referralReceiverAmount)
        return this
    }
    /**
     * A null status writes nothing, so any status saved earlier stays in place.
     */
    fun saveLocationPermissionStatus(permissionStatus: String?) {
        permissionStatus?.let { prefManager.put(LOCATION_PERMISSION_STATUS, it) }
    }
    /**
     * A status that was never saved comes back as an empty string rather than null.
     */
    fun getLocationPermissionStatus() = prefManager.getString(LOCATION_PERMISSION_STATUS) ?: ""
    fun saveEmail(email: String): AccountRepo = this.apply { prefManager.put(ACCOUNT_EMAIL, email) }
    /**
     * As with the location status, a null id writes nothing and keeps any id stored earlier.
     */
    fun saveUserExternalId(externalID: String?): AccountRepo = this.apply {
        externalID?.let {
            prefManager.put(ACCOUNT_EXTERNAL_ID, it)
        }
    }
    /**
     * The balance is stored as a Double but getBalance reads it back as an Int.
     */
    fun saveBalance(balance: Double): AccountRepo = this.apply { prefManager.put(ACCOUNT_BALANCE, balance) }
    fun getEmail() = prefManager.getString(ACCOUNT_EMAIL)
    fun getPhoneNumber() = prefManager.getString(ACCOUNT_PHONE_NUMBER)
    fun getUserReferralLink() = prefManager.getString(REFERRAL_LINK, "")
    /**
     * A null token is skipped, and the repo is still returned so the chain can go on.
     */
    fun saveNotificationToken(notificationToken: String?): AccountRepo  = this.apply { notificationToken?.let { prefManager.put(USER_NOTIFICATION_TOKEN, it) } }
    fun getNotificationToken() = prefManager.getString(USER_NOTIFICATION_TOKEN) ?: ""
    /**
     * toInt truncates toward zero: a stored 12.9 reads as 12 and -3.7 as -3. Values beyond the Int
     * range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
     */
    fun getBalance(): Int = prefManager.getDouble(ACCOUNT_BALANCE).toInt()
    fun getUserReferralGiverAmount() = prefManager.getFloat(REFERRAL_GIVER_AMOUNT, 0f)
    fun getUserReferralReceiverAmount() = prefManager.getFloat(REFERRAL_RECEIVER_AMOUNT, 0f)
    fun getUserExternalId() = prefManager.getString(ACCOUNT_EXTERNAL_ID)
    /**
     * Writes false under the same key that isRewardEarnedAnnounced reads, and that reader also
     * defaults to false.
     */
    fun setRewardEarnedAnnouncedKey() = prefManager.put(REWARD_EARNED_ANNOUNCED, false)
    /**
     * Reads the same key that setIsFirstEverLoginParameter writes; its stored name is kept exactly
     * as it appears in the companion.
     */
    fun getIsFirstEverLoginParameter() = prefManager.getBoolean(IS_FIRST_EVER_LOGIN_PARAMET)
    fun setDineInGuideLines() = prefManager.put(IS_DINE_IN_GUIDELINES, false)

    /**
     * A null, empty or whitespace-only segment such as "  " selects the endpoint without a
     * segment. Any other value is sent together with the partner name.
     */
    suspend fun getThirdPartyPromoReward(partner: String, segment: String?) = toResource {
        if (segment.isNullOrBlank()) {
            seatedServices.getThirdPartyBranchReferralPromoAmountWithoutSegment(thirdPartyName = partner)
        } else {
            seatedServices.getThirdPartyBranchReferralPromoAmountWithSegment(partner = partner, segment = segment)
        }
    }
    /**
     * On UAT or staging the method returns before queuing anything, so apiCallbacks gets no call
     * at all for GET_DRANEBEX_TOKEN.
     */
    fun getDranebexToken(apiCallbacks: ApiCallbacks) {
        if (authRepo.isUAT() || authRepo.isStaging()) return
        val call = seatedServices.getDranebexToken()
        ApiExecutor<DranebexTokenData>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.GET_DRANEBEX_TOKEN)
    }

    suspend fun addPromo(promoPostBody: PromoPostBody) =
        toResource { seatedServices.postPromo(promoPostBody) }

    suspend fun getUserBalance() =
        toResource { seatedServices.getBalance() }


    suspend fun fetchReviewsData() = toResource { seatedServices.getReviews() }

    /**
     * The code is sent as the single entry of a map under the key "code", e.g. {"code":
     * "WELCOME10"}.
     */
    suspend fun isPromoCodeValid(code: String) = toResource {
        val promoCodeMap = HashMap<String, String>()
        promoCodeMap["code"] = code
        seatedServices.promoCodeValidation(promoCodeMap)
    }

    fun isEverLoggedIn() =
        prefManager.getBoolean(IS_EVER_LOGGED_IN, false)

    fun isRewardEarnedAnnounced() =
        prefManager.getBoolean(REWARD_EARNED_ANNOUNCED, false)

    fun isDineInGuideLines() =
        prefManager.getBoolean(IS_DINE_IN_GUIDELINES, false)

    /**
     * Despite the "show" prefix, this returns the stored flag as is and gives false until
     * setRewardSplitRecipientExperienceSheet has stored a value.
     */
    fun showRewardSplitRecipientExperienceSheet(): Boolean = prefManager.getBoolean(
        IS_REWARD_SPLIT_EXPERIENCE_SHEET_SHOWN, false
    )

    fun setRewardSplitRecipientExperienceSheet(flag: Boolean) {
        prefManager.put(IS_REWARD_SPLIT_EXPERIENCE_SHEET_SHOWN, flag)
    }

    /**
     * Reads the flag written by setRewardSheetV2NoSplitCTASheet and gives false when nothing was
     * stored.
     */
    fun showRewardSheetV2NoSplitCTASheet(): Boolean = prefManager.getBoolean(
        REWARD_V2_NO_SPLIT_CTA_DIALOG, false)

    fun setRewardSheetV2NoSplitCTASheet(flag: Boolean) {
        prefManager.put(REWARD_V2_NO_SPLIT_CTA_DIALOG, flag)
    }

    /**
     * Same pattern for the split variant: false until setRewardSheetV2SplitCTASheet stores true.
     */
    fun showRewardSheetV2SplitCTASheet(): Boolean = prefManager.getBoolean(
        REWARD_V2_SPLIT_CTA_DIALOG, false
    )

    fun setRewardSheetV2SplitCTASheet(flag: Boolean) {
        prefManager.put(REWARD_V2_SPLIT_CTA_DIALOG, flag)
    }
    
    /**
     * The map is handed straight to prefManager.put, and getRewardSheetV2SplitCTASheetParameter
     * reads the same key back with getString. The stored text is therefore whatever form put gives
     * a HashMap.
     */
    fun setRewardSheetV2CTASheetParameter(parameter: HashMap<String, String>) {
       prefManager.put(REWARD_V2_SPLIT_CTA_DIALOG_PARAMETER, parameter)
    }

    fun getRewardSheetV2SplitCTASheetParameter(): String? {
        return prefManager.getString(REWARD_V2_SPLIT_CTA_DIALOG_PARAMETER)
    }

    suspend fun fetchNotificationPreferences() = toResource {
        seatedServices.fetchNotificationPreferences()
    }

    suspend fun updateNotificationPreferences(notificationSetting: NotificationSetting) = toResource {
        seatedServices.updateNotificationPreferences(notificationSetting = notificationSetting)
    }

    /**
     * Only makes the server request; no local preference is cleared here.
     */
    suspend fun initiateAccountDeletion() = toResource {
        seatedServices.initiateAccountDeletion()
    }

    fun setIsFirstEverLoginParameter(isFirstEverLogin: Boolean) = prefManager.put(IS_FIRST_EVER_LOGIN_PARAMET, isFirstEverLogin)

    suspend fun fetchBalanceHistory(queryParam: Map<String, String>)
    = toResource { seatedServices.getBalanceHistory(queryParam) }

    suspend fun cancelTransaction(id: Int)
    = toResource { seatedServices.cancelTransaction(id) }

    /**
     * Only calls the logout endpoint; the values stored in preferences by this class stay in
     * place.
     */
    suspend fun tryLogout() = toResource { seatedServices.logout() }

    suspend fun saveLocation(request: Map<String, String>) = toResource {
        seatedServices.saveLocation(request)
    }

    suspend fun fetchPromo(queryParam: Map<String, String>)
    = toResource { seatedServices.getPromos(queryParam) }

    suspend fun fetchShareableListSubscriptions(queryParam: Map<String, String>)
            = toResource { seatedServices.getShareableListSubscriptions(queryParam) }

    suspend fun fetchShareableList(id: Int)
            = toResource { seatedServices.getShareableList(id) }

    suspend fun fetchShareShareableListReferralLink(queryParam: Map<String, @JvmSuppressWildcards Any>)
            = toResource { seatedServices.fetchShareShareableListReferralLink(queryParam) }

    suspend fun fetchPurchase()
            = toResource { seatedServices.getPurchases() }

    suspend fun fetchReferralPromoCodeUses (queryParam: Map<String, String>)
            = toResource { seatedServices.getReferralPromoCodeUses(queryParam) }

    suspend fun fetchPartnerStatusRewards (queryParam: Map<String, String>)
            = toResource { seatedServices.getPartnerStatusRewards(queryParam) }

    suspend fun addShareableSubscription (queryParam: Map<String, String>)
            = toResource { seatedServices.addShareableListSubscription(queryParam) }

    suspend fun fetchShareableListBusinesses (queryParam: Map<String, String>)
            = toResource { seatedServices.getShareableListBusinesses(queryParam) }

    suspend fun editShareableList (shareableId: Int, request: Map<String, String>)
            = toResource { seatedServices.editShareableList(shareableId, request) }

    suspend fun deleteShareable (shareableId: Int)
            = toResource { seatedServices.deleteShareableList(shareableId) }

    suspend fun removeShareableSubscription (queryParam: Map<String, String>)
            = toResource { seatedServices.removeShareableListSubscription(queryParam) }

    suspend fun removeFromShareable (queryParam: Map<String, String>)
            = toResource { seatedServices.removeFromShareableList(queryParam) }

    suspend fun addBusinessToShareableList(queryParam: Map<String, String>)
            = toResource { seatedServices.addBusinessToShareableList(queryParam) }

    suspend fun purchaseBrandRewardRedeem(rewardCodeId: Int)
            = toResource { seatedServices.purchaseBrandRewardRedeem(rewardCodeId) }

    /**
     * Uses the same wildcard suppression as the referral-link fetch above, so the map's values can
     * be of any type.
     */
    suspend fun createShareableList(queryParam: Map<String, @JvmSuppressWildcards Any>)
            = toResource { seatedServices.createShareableList(queryParam) }

    /**
     * These strings are the keys of data already stored on devices. Renaming one leaves the old
     * value unreadable under the new key, and two constants sharing a string would overwrite each
     * other.
     */
    private companion object {
        const val REFERRAL_LINK = "referral_link"
        const val REFERRAL_GIVER_AMOUNT = "referral_giver_amount"
        const val REFERRAL_RECEIVER_AMOUNT = "referral_receiver_amount"
        const val LOCATION_PERMISSION_STATUS = "location_permission"
        const val ACCOUNT_EMAIL = "email"
        const val ACCOUNT_EXTERNAL_ID = "external_id"
        const val ACCOUNT_BALANCE = "balance"
        const val ACCOUNT_PHONE_NUMBER = "phone_number"
        const val USER_NOTIFICATION_TOKEN = "notification_token"
        const val REWARD_EARNED_ANNOUNCED = "is_reward_earned_announced"
        const val IS_DINE_IN_GUIDELINES = "is_dine_in_guidelines"
        const val IS_EVER_LOGGED_IN = "is_ever_logged_in"
        const val IS_REWARD_SPLIT_EXPERIENCE_SHEET_SHOWN = "show_reward_split_recipient_experience_sheet"
        const val REWARD_V2_NO_SPLIT_CTA_DIALOG = "show_rewards_sheet_v2_no_split_cta"
        const val REWARD_V2_SPLIT_CTA_DIALOG = "show_rewards_sheet_v2_split_cta"
        /**
         * The getter and setter for the split-sheet parameter both use this constant, so the value
         * round-trips under its literal string whatever its wording.
         */
        const val REWARD_V2_SPLIT_CTA_DIALOG_PARAMETER = "show_rewards_sheet_v2_no_split_cta_parameter"
        /**
         * Both getIsFirstEverLoginParameter and setIsFirstEverLoginParameter go through this
         * constant, so they always read and write the same entry.
         */
        const val IS_FIRST_EVER_LOGIN_PARAMET = "has_cuisine_filter_quiz_shown"
    }
}
