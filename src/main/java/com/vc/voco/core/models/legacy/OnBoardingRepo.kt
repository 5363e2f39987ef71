/*
 * Wraps the onboarding network calls and local preference reads and writes behind one repository.
 * Each suspend method runs one ApiInterface call inside toResource and returns its Resource
 * result, while fetchDranebexToken instead queues a callback-based call through ApiExecutor. Most
 * save methods write one or two keys into SeatedPrefManager and return this so they can be
 * chained. fetchCuisine, getPrefUserId and isEverLoggedIn read keys written by saveSelectedCityId
 * and saveUserId, so those saves must run first for the stored values to apply.
 */
package com.vc.voco.core.models.legacy

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.BrandsData
import com.bribenor.data.dto.City
import com.bribenor.data.dto.CodeVerificationRequest
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.LoginRequest
import com.bribenor.data.dto.LoginResponse
import com.bribenor.data.dto.PhoneNumber
import com.bribenor.data.dto.PreferencesRequest
import com.bribenor.data.dto.PreferencesResponse
import com.bribenor.data.dto.PromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.ResetPasswordOtpResponse
import com.bribenor.data.dto.ResetPasswordRequest
import com.bribenor.data.dto.SearchFiltersResponse
import com.bribenor.data.dto.SignupUserDTO
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

/**
 * Holds the preference store, the service interface, a Context that ApiExecutor needs for queuing,
 * and authRepo, which is used only for the environment check.
 */
class OnBoardingRepo(
    private val prefManager: SeatedPrefManager,
    private val seatedServices: ApiInterface,
    private val context: Context,
    private val authRepo: AuthRepo
) {
    suspend fun fetchBrandsData(queryParam: Map<String, String>): Resource<BrandsData> {
        return toResource { seatedServices.getBrands(queryParam) }
    }

    suspend fun trySignUp(request: SignupUserDTO): Resource<LoginResponse> {
        return toResource { seatedServices.signUp(request) }
    }

    suspend fun tryLogin(request: LoginRequest): Resource<LoginResponse> {
        return toResource { seatedServices.login(request) }
    }

    /**
     * Results arrive only through apiCallbacks, tagged GET_DRANEBEX_TOKEN. When the environment
     * check skips the request, nothing is queued and no callback ever fires, so callers must not
     * wait on one.
     */
    fun fetchDranebexToken(apiCallbacks: ApiCallbacks) {
        // The Dranebex token is only requested outside UAT and staging
        if (!authRepo.isUAT() && !authRepo.isStaging()) {
            val call = seatedServices.getDranebexToken()
            val apiExecutor = ApiExecutor<DranebexTokenData>()
            apiExecutor.addCallToQueue(
                context,
                call,
                apiCallbacks,
                ApiIdentifier.GET_DRANEBEX_TOKEN
            )
        }
    }

    suspend fun fetchCities(): Resource<List<City?>> {
        return toResource { seatedServices.getCities() }
    }

    suspend fun phoneValidation(phoneNumber: PhoneNumber): Resource<VerificationCode> {
        return toResource { seatedServices.phoneValidation(phoneNumber) }
    }

    suspend fun codeVerification(
        codeVerificationRequest: CodeVerificationRequest,
        id: String
    ): Resource<VerificationCode> {
        // The service takes the id first and the request second, the reverse of this method's
        // parameters.
        return toResource { seatedServices.codeVerification(id, codeVerificationRequest) }
    }

    fun savePhoneNumber(number: String): OnBoardingRepo {
        prefManager.put("phone_number", number)
        return this
    }

    fun saveEmail(email: String): OnBoardingRepo {
        prefManager.put("email", email)
        return this
    }

    /**
     * Besides the id, this also sets the is_ever_logged_in flag that isEverLoggedIn reads. Nothing
     * in this class clears it again.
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
     * A null token leaves any previously stored token unchanged instead of clearing it.
     */
    fun saveNotificationToken(notificationToken: String?): OnBoardingRepo {
        if (notificationToken != null) {
            prefManager.put("notification_token", notificationToken)
        }
        return this
    }

    suspend fun resetPasswordOtp(phoneNumber: PhoneNumber): Resource<ResetPasswordOtpResponse> {
        return toResource { seatedServices.resetPasswordOtpCode(phoneNumber) }
    }

    suspend fun resetPassword(
        request: ResetPasswordRequest,
        id: String
    ): Resource<LoginResponse> {
        // As in codeVerification, the id comes before the request in the service call.
        return toResource { seatedServices.resetPassword(id, request) }
    }

    suspend fun fetchCuisine(): Resource<SearchFiltersResponse> {
        return toResource {
            // The params are built inside the toResource block, so city_id is read when the call
            // runs and reflects the latest saveSelectedCityId.
            val params = HashMap<String, String>()
            // Falls back to city "2" both when no city has been saved and when the store returns
            // null.
            params["cityId"] = prefManager.getString("city_id", "2") ?: "2"
            seatedServices.getSearchFilters(params)
        }
    }

    suspend fun savePreferences(
        request: PreferencesRequest
    ): Resource<PreferencesResponse> {
        return toResource { seatedServices.savePreferences(request) }
    }

    fun getPrefUserId(): String {
        // Returns an empty string rather than null when no user id has been saved, so callers
        // should check for emptiness.
        return prefManager.getString("user_id") ?: ""
    }

    fun saveReferralLink(referralLink: String): OnBoardingRepo {
        prefManager.put("referral_link", referralLink)
        return this
    }

    fun saveReferralGiver(referralGiverAmount: Float): OnBoardingRepo {
        prefManager.put("referral_giver_amount", referralGiverAmount)
        return this
    }

    fun getOnBoardingEducationViewShown(): Boolean {
        return prefManager.getBoolean("onboarding_education_shown", false)
    }

    /**
     * Unlike the other save methods, this returns Unit and cannot be chained.
     */
    fun saveOnBoardingEducationViewShown(value: Boolean) {
        prefManager.put("onboarding_education_shown", value)
    }

    fun saveReferralReceiver(referralReceiverAmount: Float): OnBoardingRepo {
        prefManager.put("referral_receiver_amount", referralReceiverAmount)
        return this
    }

    suspend fun getUserReferralCode(url: String): Resource<PromoCodeByReferrerLinkResponse> {
        return toResource {
            val params = HashMap<String, String>().apply {
                // The referrer link is sent as the single "url" entry of the parameter map.
                put("url", url)
            }

            seatedServices.fetchPromoCodeByReferrerLink(params)
        }
    }


    /**
     * Reads the flag on every access. It stays false until saveUserId has run at least once.
     */
    val isEverLoggedIn: Boolean
        get() = prefManager.getBoolean("is_ever_logged_in", false)
}
