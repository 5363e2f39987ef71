/*
 * Wraps SeatedAPIManger calls and SeatedPrefManager storage used during onboarding: sign-up,
 * login, phone checks, password reset, city and cuisine lookups, preferences and referral data.
 * Network methods pass the caller's ApiCallbacks straight to the API manager. Several of them
 * first read the stored access token and make no call at all when it is null. The save methods
 * each write preference keys and return the repo so writes can be chained. The getPref readers
 * turn a missing key into an empty string. Keys written here, such as city_id and user_id, are
 * read back by fetchCuisine and the getters.
 */
package com.vc.voco.core.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.features.onboarding.models.CodeVerificationRequest
import com.vc.voco.features.onboarding.models.LoginRequest
import com.vc.voco.features.onboarding.models.PhoneNumber
import com.vc.voco.features.onboarding.models.PreferencesRequest
import com.vc.voco.features.onboarding.models.ResetPasswordRequest
import com.vc.voco.features.onboarding.models.SignUpRequest

import java.util.HashMap

class OnBoardingRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) :
    BaseRepo(apiManager, prefManager) {
    /**
     * With no stored access token, getBrands is never called and the callbacks are handed to
     * nothing.
     */
    fun fetchBrandsData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        val token: String? = prefManager.getAccessToken()
        token?.let { apiManager.getBrands(apiCallbacks, queryParam, it) }
    }

    fun trySignUp(apiCallbacks: ApiCallbacks, request: SignUpRequest) {
        apiManager.trySignUp(apiCallbacks, request)
    }

    fun tryLogin(apiCallbacks: ApiCallbacks, request: LoginRequest) {
        apiManager.tryLogin(apiCallbacks, request)
    }

    /**
     * The request is made only when both isUAT() and isStaging() from BaseRepo return false.
     * Otherwise the method returns without any call.
     */
    fun fetchDranebexToken(apiCallbacks: ApiCallbacks, accessToken: String) {
        if (!isUAT() && !isStaging()) {
            apiManager.getDranebexToken(apiCallbacks, accessToken)
        }
    }

    /**
     * Unlike fetchBrandsData, this passes the stored token through without a null check.
     */
    fun fetchCities(apiCallbacks: ApiCallbacks) {
        apiManager.getCities(apiCallbacks, prefManager.getAccessToken())
    }

    fun phoneValidation(apiCallbacks: ApiCallbacks, phoneNumber: PhoneNumber) {
        apiManager.phoneValidation(apiCallbacks, phoneNumber)
    }

    fun codeVerification(
        apiCallbacks: ApiCallbacks,
        codeVerificationRequest: CodeVerificationRequest, id: String
    ) {
        apiManager.codeVerification(apiCallbacks, codeVerificationRequest, id)
    }

    /**
     * Returning this allows chains such as savePhoneNumber(n).saveEmail(e).saveUserId(id).
     */
    fun savePhoneNumber(number: String): OnBoardingRepo {
        prefManager.put("phone_number", number)
        return this
    }

    fun saveEmail(email: String): OnBoardingRepo {
        prefManager.put("email", email)
        return this
    }

    /**
     * Besides user_id, this also sets is_ever_logged_in to true. No method in this class clears
     * that flag.
     */
    fun saveUserId(id: String): OnBoardingRepo {
        prefManager.put("user_id", id)
        prefManager.put("is_ever_logged_in", true)
        return this
    }

    fun saveUserFirstName(name: String): OnBoardingRepo {
        prefManager.put("first_name", name)
        return this
    }

    fun saveUserLastName(name: String): OnBoardingRepo {
        prefManager.put("last_name", name)
        return this
    }

    fun saveSelectedCityId(id: String): OnBoardingRepo {
        prefManager.put("city_id", id)
        return this
    }

    /**
     * A null token writes nothing, so any previously stored notification_token is kept.
     */
    fun saveNotificationToken(notificationToken: String?): OnBoardingRepo {
        notificationToken?.let {
            prefManager.put("notification_token", it)
        }
        return this
    }


    fun resetPasswordOtp(apiCallbacks: ApiCallbacks, phoneNumber: PhoneNumber) {
        apiManager.resetPasswordOtp(apiCallbacks, phoneNumber)
    }

    fun resetPassword(apiCallBacks: ApiCallbacks, request: ResetPasswordRequest, id: String) {
        apiManager.resetPassword(apiCallBacks, request, id)
    }

    /**
     * Builds the query map from the stored city_id, falling back to "2" when none is stored. For
     * example, after saveSelectedCityId("5") the map is {cityId=5}. The call is skipped without an
     * access token.
     */
    fun fetchCuisine(apiCallBacks: ApiCallbacks) {
        val map = HashMap<String, String>()
        val cityId =
            prefManager.getString("city_id", "2")
        map.put("cityId", cityId!!)
        val token: String?  = prefManager.getAccessToken()
        token?.let { apiManager.getSearchFilters(apiCallBacks, map, it) }
    }

    /**
     * The request is dropped when no access token is stored.
     */
    fun savePreferences(apiCallBacks: ApiCallbacks, request: PreferencesRequest) {
        val token: String? = prefManager.getAccessToken()
        token?.let { apiManager.savePreferences(apiCallBacks, request, it) }
    }

    /**
     * A missing user_id becomes "" through the elvis operator, and the other getPref readers
     * behave the same way.
     */
    fun getPrefUserId(): String {
        return prefManager.getString("user_id") ?: ""
    }

    fun getPrefUserFirstName(): String {
        return prefManager.getString("first_name") ?: ""
    }

    fun getPrefUserLastName(): String {
        return prefManager.getString("last_name") ?: ""
    }

    fun getPrefUserEmail(): String {
        return prefManager.getString("email") ?: ""
    }

    fun getPrefUserPhoneNumber(): String {
        return prefManager.getString("phone_number") ?: ""
    }


    fun saveReferralLink(referralLink: String): OnBoardingRepo {
        prefManager.put("referral_link", referralLink)
        return this
    }

    /**
     * The amount is stored as a Float under referral_giver_amount. saveReferralReceiver does the
     * same under its own key.
     */
    fun saveReferralGiver(referralGiverAmount: Float): OnBoardingRepo {
        prefManager.put("referral_giver_amount", referralGiverAmount)
        return this
    }

    fun saveReferralReceiver(referralReceiverAmount: Float): OnBoardingRepo {
        prefManager.put("referral_receiver_amount", referralReceiverAmount)
        return this
    }

    /**
     * The URL travels as the only entry, keyed "url", in the map given to the API manager.
     */
    fun fetchPromoCodeByReferrerLink(apiCallbacks: ApiCallbacks, url: String) {
        val map = HashMap<String, String>()
        map["url"] = url

        apiManager.tryFetchingPromoCodeByReferrerLink(apiCallbacks, map)
    }

    /**
     * No access token is read here; cityId goes to the API manager unchanged.
     */
    fun getPopularRestaurantsByCity(apiCallbacks: ApiCallbacks, cityId: Int) {
        apiManager.getPopularRestaurantsByCity(apiCallbacks, cityId)
    }
}
