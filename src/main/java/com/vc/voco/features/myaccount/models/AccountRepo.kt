/*
 * Gives the account screens one entry point for account network calls and for account fields kept
 * in local preferences. Network methods get a token, either through the inherited getToken() or
 * straight from prefManager.getAccessToken(), and pass it with the caller's ApiCallbacks to
 * apiManager. When that token is null, the request is skipped and nothing here calls the
 * callbacks, so callers must not rely on a reply in that case. Save methods each write one
 * preference key and return the repo, so several writes can be chained. The matching getters read
 * the same key strings back, with a default when the key is unset.
 */
package com.vc.voco.features.myaccount.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.models.PromoPostBody
import com.vc.voco.core.models.ThirdPartyPromoPostBody
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks

class AccountRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) :
    BaseRepo(apiManager, prefManager) {
    /**
     * Uses the inherited getToken() instead of the access token that most other calls read
     * directly; fetchPromo, getUserBalance and fetchUserLatestReward do the same.
     */
    fun fetchPurchase(apiCallbacks: ApiCallbacks) {
        val token = getToken()
        if (token != null) {
            apiManager.getPurchases(apiCallbacks, token)
        }
    }

    /**
     * The request map goes to apiManager as given, and nothing here checks its keys or values.
     */
    fun updateUser(apiCallbacks: ApiCallbacks, request: MutableMap<String, String>) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.updateUser(apiCallbacks, request, accessToken)
        }
    }

    fun getUserAccount(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getUserAccount(apiCallbacks, accessToken)
        }
    }

    fun fetchPromo(apiCallbacks: ApiCallbacks, queryParam: MutableMap<String, String>) {
        val token = getToken()
        if (token != null) {
            apiManager.getPromos(apiCallbacks, queryParam, token)
        }
    }

    /**
     * Returns this so saves can chain, e.g. repo.saveEmail(e).saveUserId(id); the key string must
     * stay identical to the one getUserReferralLink reads.
     */
    fun saveReferralLink(referralLink: String): AccountRepo {
        prefManager.put("referral_link", referralLink)
        return this
    }

    fun saveReferralGiver(referralGiverAmount: Float): AccountRepo {
        prefManager.put("referral_giver_amount", referralGiverAmount)
        return this
    }

    fun saveReferralReceiver(referralReceiverAmount: Float): AccountRepo {
        prefManager.put("referral_receiver_amount", referralReceiverAmount)
        return this
    }

    fun saveEmail(email: String): AccountRepo {
        prefManager.put("email", email)
        return this
    }

    fun saveUserId(userId: String): AccountRepo {
        prefManager.put("user_id", userId)
        return this
    }

    fun saveUserFirstName(name: String): AccountRepo {
        prefManager.put("first_name", name)
        return this
    }

    fun saveUserLastName(name: String): AccountRepo {
        prefManager.put("last_name", name)
        return this
    }

    fun saveCityId(cityId: String): AccountRepo {
        prefManager.put("city_id", cityId)
        return this
    }

    fun savePhoneNumber(phoneNumber: String): AccountRepo {
        prefManager.put("phone_number", phoneNumber)
        return this
    }

    /**
     * Stored as a Double under "balance", and getBalance reads it back as an Int.
     */
    fun saveBalance(balance: Double): AccountRepo {
        prefManager.put("balance", balance)
        return this
    }

    /**
     * A null token leaves any previously stored value in place instead of clearing it;
     * saveAdjustId and saveLocationPermissionStatus behave the same way.
     */
    fun saveNotificationToken(notificationToken: String?): AccountRepo {
        if (notificationToken != null)
            prefManager.put("notification_token", notificationToken)
        return this
    }

    fun saveAdjustId(adjustId: String?): AccountRepo {
        if (adjustId != null)
            prefManager.put("adjust_id", adjustId)
        return this
    }

    fun saveLocationPermissionStatus(permissionStatus: String?): AccountRepo {
        if (permissionStatus != null)
            prefManager.put("location_permission", permissionStatus)
        return this
    }

    /**
     * toInt() truncates toward zero, so a stored 12.9 gives 12 and -3.7 gives -3; with nothing
     * stored, the result is whatever getDouble returns by default.
     */
    fun getBalance(): Int{
        return prefManager.getDouble("balance").toInt()
    }

    fun fetchBalanceHistory(apiCallbacks: ApiCallbacks, queryParam: MutableMap<String, String>) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getBalanceHistory(apiCallbacks, queryParam, accessToken)
        }
    }

    fun fetchFavoritesData(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getFavoriteBusinesses(apiCallbacks, accessToken)
        }
    }

    /**
     * The ?.let form works like the explicit null checks elsewhere: a null access token skips the
     * request.
     */
    fun fetchReviewsData(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken()
        accessToken?.let {
            apiManager.getReviews(apiCallbacks, it)
        }
    }

    fun addPromo(apiCallbacks: ApiCallbacks, promoPostBody: PromoPostBody) {
        val accessToken = prefManager.getAccessToken()
        accessToken?.let {
            apiManager.postPromoAdded(apiCallbacks, promoPostBody, it)
        }
    }
    fun addThirdPartyPromo(apiCallbacks: ApiCallbacks, promoThirdPartyPostBody: ThirdPartyPromoPostBody) {
        val accessToken = prefManager.getAccessToken()
        accessToken?.let {
            apiManager.postThirdPartyPromo(apiCallbacks, promoThirdPartyPostBody, it)
        }
    }

    fun fetchUserPromoCode(apiCallbacks: ApiCallbacks, queryParam: MutableMap<String, String>) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getUserPromo(apiCallbacks, queryParam, accessToken)
        }
    }

    fun fetchUserReferralBalance(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getUserReferralBalance(apiCallbacks, accessToken)
        }
    }

    fun fetchReferralPromoCodeUses(
        apiCallbacks: ApiCallbacks,
        queryParam: MutableMap<String, String>
    ) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getReferralPromoCodeUses(apiCallbacks, queryParam, accessToken)
        }
    }

    fun fetchPartnerStatusRewards(
        apiCallbacks: ApiCallbacks,
        queryParam: MutableMap<String, String>
    ) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.getPartnerStatusRewards(apiCallbacks, queryParam, accessToken)
        }
    }

    /**
     * With a null access token no request is made and apiCallbacks is never reached, so a caller
     * that finishes logout only inside the callback has to handle this case itself.
     */
    fun tryLogout(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken()
        if (accessToken != null) {
            apiManager.tryLogout(apiCallbacks, accessToken)
        }
    }

    fun getUserBalance(apiCallbacks: ApiCallbacks) {
        val token = getToken()
        if (token != null) {
            apiManager.getUserBalance(apiCallbacks, token)
        }
    }

    fun getEmail(): String? {
        return prefManager.getString("email")
    }

    fun getPhoneNumber(): String? {
        return prefManager.getString("phone_number")
    }


    fun saveLocation(apiCallbacks: ApiCallbacks, request: MutableMap<String, String>) {
        val accessToken = prefManager.getAccessToken()
        accessToken?.let {
            apiManager.saveLocation(apiCallbacks, request, it)
        }
    }

    /**
     * Falls back to the supplied default when "referral_link" was never saved, but the return type
     * stays nullable as prefManager declares it.
     */
    fun getUserReferralLink(): String? {
        return prefManager.getString("referral_link", "")
    }

    /**
     * Returns 0f until saveReferralGiver has stored an amount; the receiver amount below works the
     * same way with its own key.
     */
    fun getUserReferralGiverAmount(): Float {
        return prefManager.getFloat("referral_giver_amount",0f)
    }

    fun getUserReferralReceiverAmount(): Float {
        return prefManager.getFloat("referral_receiver_amount",0f)
    }

    fun purchaseBrandRewardRedeem(apiCallbacks: ApiCallbacks, rewardCodeId: Int) {
        val accessToken = prefManager.getAccessToken()
        accessToken?.let {
            apiManager.purchaseBrandRewardRedeem(apiCallbacks, rewardCodeId, it)
        }
    }

    fun fetchUserLatestReward(apiCallbacks: ApiCallbacks, query: MutableMap<String, String>) {
        val token = getToken()
        token?.let {
            apiManager.getUserLatestReward(apiCallbacks, query, it)
        }
    }

    /**
     * Sends no token, so this request goes out even when the user has no stored token; a null
     * segment is passed through unchanged.
     */
    fun getThirdPartyPromoReward(apiCallBack: ApiCallbacks, partner: String, segment: String?) {
        apiManager.getThirdPartyPromoReward(apiCallBack, partner, segment)
    }

    /**
     * Runs only when isUAT() and isStaging() both return false, and then only with a non-null
     * access token; in every other case the callbacks get nothing.
     */
    fun getDranebexToken(apiCallbacks: ApiCallbacks) {
        if (!isUAT() && !isStaging()) {
            val accessToken = prefManager.getAccessToken()
            if (accessToken != null) {
                apiManager.getDranebexToken(apiCallbacks, accessToken)
            }
        }
    }

    /**
     * Builds a fresh map holding only the "code" entry and sends it without any token; for
     * example, code "ABC" gives {code=ABC}.
     */
    fun isPromoCodeValid(apiCallbacks: ApiCallbacks, code: String) {
        val queryParam: MutableMap<String, String> = HashMap()
        queryParam["code"] = code
        apiManager.promoCodeValidation(apiCallbacks, queryParam)
    }

    /**
     * Nothing in this class writes this key, so with no stored value it reads false.
     */
    fun isEverLoggedIn(): Boolean {
        return prefManager.getBoolean("is_ever_logged_in", false)
    }
    fun isRewardEarnedAnnounced(): Boolean {
        return prefManager.getBoolean("is_reward_earned_announced", false)
    }
    fun setRewardEarnedAnnouncedKey() {
        prefManager.put("is_reward_earned_announced", false)
    }
    fun isDineInReceiptApprovedWithFreePass(): Boolean {
        return prefManager.getBoolean("is_dine_in_receipt_approved_with_free_pass", false)
    }
    fun setDineInReceiptApprovedWithFreePass() {
        prefManager.put("is_dine_in_receipt_approved_with_free_pass", false)
    }
    fun isSahReceiptApprovedWithFreePass(): Boolean {
        return prefManager.getBoolean("is_sah_receipt_approved_with_free_pass", false)
    }

    fun setSahReceiptApprovedWithFreePass() {
        prefManager.put("is_sah_receipt_approved_with_free_pass", false)
    }
    fun isSahGuideLines(): Boolean {
        return prefManager.getBoolean("is_sah_guidelines", false)
    }

    fun setSahGuideLines() {
        prefManager.put("is_sah_guidelines", false)
    }

    fun isDineInGuideLines(): Boolean {
        return prefManager.getBoolean("is_dine_in_guidelines", false)
    }

    fun setDineInGuideLines() {
        prefManager.put("is_dine_in_guidelines", false)
    }

    fun isOnboardingRewardEducationShown(): Boolean {
        return prefManager.getBoolean("onboarding_rewards_education_key", false)
    }

    /**
     * Writes true, so from then on isOnboardingRewardEducationShown returns true for this
     * preference store.
     */
    fun setOnboardingRewardEducationShown() {
        prefManager.put("onboarding_rewards_education_key", true)
    }
}
