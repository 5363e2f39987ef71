/*
 * Collects a user's sign-up details into one mutable SignUpRequest through the profile, phone and
 * Adjust setters, then sends it with trySignUp and handles the repository's replies in
 * onApiSuccess and onApiFailure. A successful login response is written field by field into the
 * repository, then success is posted to the sign-up LiveData and a chat token fetch is started,
 * whose result comes back through onApiSuccess. City and reward preferences are sent separately,
 * and both sign-up and preference outcomes are reported on the same LiveData. The referral promo
 * lookup stores its result in Session for later reading.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.MutableLiveData
import com.adjust.sdk.Adjust
import com.facebook.AccessToken
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.enums.LoginType
import com.vc.voco.core.models.DranebexTokenData
import com.vc.voco.core.models.OnBoardingRepo
import com.vc.voco.core.models.PromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.Session
import com.vc.voco.features.onboarding.models.Email
import com.vc.voco.features.onboarding.models.LoginResponse
import com.vc.voco.features.onboarding.models.PhoneNumber
import com.vc.voco.features.onboarding.models.PreferencesRequest
import com.vc.voco.features.onboarding.models.PreferencesResponse
import com.vc.voco.features.onboarding.models.SignUpRequest
import io.reactivex.rxjava3.core.Notification
import org.koin.core.component.KoinComponent

class OnBoardingSignUpViewModel(private val onBoardingRepo: OnBoardingRepo) : BaseViewModel(
    onBoardingRepo
), KoinComponent {

    /**
     * Set only by signUpObservable(), which must run before any sign-up or preference reply
     * arrives, since both callbacks post to this field; each call creates a fresh LiveData and
     * replaces the previous one.
     */
    private lateinit var signUpObservable: MutableLiveData<Notification<Boolean>>
    fun signUpObservable() = MutableLiveData<Notification<Boolean>>().apply {
        signUpObservable = this
    }

    private var selectedCityId: String? = null
    private var selectedRewardIds: List<String>? = null


    /**
     * Only sign-up and preference failures are reported, as an error Notification on the shared
     * LiveData; failures from other requests are dropped here.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.SIGN_UP, ApiIdentifier.UPDATE_PREFERENCES -> {
                signUpObservable.postValue(Notification.createOnError(error))
            }
            else -> {}
        }
    }

    /**
     * Stays 0 unless a login response carries a promo code, in which case it takes that code's
     * amount.
     */
    var signUpPromoReward: Int? = 0

    var signUpRequest: SignUpRequest = SignUpRequest()

    var dranebexTokenObservable: MutableLiveData<Notification<String>> = MutableLiveData()

    /**
     * Responses are matched by type, not by identifier, so one callback serves sign-up,
     * preferences, referral promo and chat token requests.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is LoginResponse) {
            // Nothing is saved or posted unless both account and token are present.
            apiResponse.account?.let { account ->
                apiResponse.token?.let { token ->
                    onBoardingRepo
                        .saveUserId(account.id)
                        .saveUserFirstName(account.firstName)
                        .saveUserLastName(account.lastName)
                        .saveReferralLink(account.referralLink)
                        .saveReferralGiver(account.referralGiverAmount)
                        .saveReferralReceiver(account.referralReceiverAmount)
                        .saveNotificationToken(account.notificationToken)
                        .savePhoneNumber(account.phoneNumber.phoneNumber.toString())
                        .saveEmail(account.email.email)
                        .saveSelectedCityId(account.preferredCityId.toString())
                        .saveToken(token)
                        .saveSeatingPreference()

                    apiResponse.promoCode?.let {
                        signUpPromoReward = it.amount
                    }

                    // Success is posted before the chat token fetch starts; that token arrives
                    // later as DranebexTokenData.
                    signUpObservable.postValue(Notification.createOnNext(true))

                    // perform chat token fetch
                    onBoardingRepo.fetchDranebexToken(this, token)
                }
            }
        }

        // The city id echoed by the server, not the one sent, is what gets stored.
        if (apiResponse is PreferencesResponse) {
            onBoardingRepo.saveSelectedCityId(apiResponse.preferredCityId)
            signUpObservable.postValue(Notification.createOnNext(true))
        }

        if (apiResponse is PromoCodeByReferrerLinkResponse) {
            Session.signUpPromo = apiResponse.referralCode
        }

        // The callback for the chat token fetch started after login; a null token posts nothing.
        if (apiResponse is DranebexTokenData) {
            apiResponse.token?.let { token ->
                dranebexTokenObservable.postValue(Notification.createOnNext(token))
            }
        }



    }

    fun trySignUp() {
        onBoardingRepo.trySignUp(this, signUpRequest)
    }

    /**
     * Writes the Facebook id and token into both the Facebook-specific and the generic third-party
     * fields; the login type becomes the lowercased enum name.
     */
    fun setFacebookProfile(email: String, profile: Profile, token: AccessToken) {
        signUpRequest.account.email = Email(email)
        signUpRequest.account.firstName = profile.firstName.orEmpty()
        signUpRequest.account.lastName = profile.lastName.orEmpty()
        signUpRequest.account.facebookUserId = profile.id
        signUpRequest.account.facebookAuthToken = token.token
        signUpRequest.account.thirdPartyAuthToken = token.token
        signUpRequest.account.thirdPartyUserId = profile.id
        signUpRequest.account.userAccountLoginType = LoginType.Facebook.name.lowercase()
    }

    /**
     * Requires email, idToken and id to be non-null, or the !! operators throw.
     */
    fun setGoogleProfile(account: GoogleSignInAccount) {
        signUpRequest.account.email = Email(account.email!!)
        signUpRequest.account.firstName = account.givenName ?: ""
        signUpRequest.account.lastName = account.familyName ?: ""
        signUpRequest.account.thirdPartyAuthToken = account.idToken!!
        signUpRequest.account.thirdPartyUserId = account.id!!
        signUpRequest.account.userAccountLoginType = LoginType.Google.name.lowercase()
    }

    /**
     * The carrier must be set after the new PhoneNumber is assigned, or it would be written to the
     * object being replaced.
     */
    fun setPhoneNumber(phoneNumber: String, carrierName: String) {
        signUpRequest.account.phoneNumber = PhoneNumber(phoneNumber)
        signUpRequest.account.phoneNumber.phoneNumberCarrier = carrierName
    }

    fun fetchSignUpDetails(): SignUpRequest {
        return signUpRequest
    }

    /**
     * A blank password or promo leaves any earlier value in the request in place, so a social
     * sign-up keeps its prior state.
     */
    fun setProfile(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        promo: String,
        uniqueId: String,
    ) {
        signUpRequest.account.email = Email(email)
        signUpRequest.account.firstName = firstName
        signUpRequest.account.lastName = lastName
        if(password.isNotBlank()) {
            signUpRequest.account.password = password
        }
        signUpRequest.account.uniqueId = uniqueId
        if (promo.isNotBlank()) {
            signUpRequest.promoCode = promo
        }
        /**
         * If a Branch registration link is stored in the session,
         * send it along with the sign-up request.
         */
        if (Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo.isNotBlank()) {
            signUpRequest.account.branchRegistrationLink = Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo
        }
    }

    /**
     * If Adjust has no ad id yet, a non-fatal exception is recorded and the request keeps its
     * previous adjustId.
     */
    fun setAdjustId() {
        val adjustId = Adjust.getAdid()
                ?: run{
                    FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Adjust.getAdid() is null on Login"))
                    return
                }
        signUpRequest.account.adjustId =  adjustId
    }

    /**
     * For example, 12 is stored locally as "12" and sent; the reply then saves the server's city
     * id through onApiSuccess.
     */
    fun savePrefCity(selectedCityId: Int) {
        val request = PreferencesRequest()
        request.preferredCityId = selectedCityId.toString()
        this.selectedCityId = selectedCityId.toString()
        onBoardingRepo.savePreferences(this, request)
    }

    fun savePrefBrand(brands: List<String>) {
        val request = PreferencesRequest()
        request.preferredRewardIds = brands
        selectedRewardIds = brands
        onBoardingRepo.savePreferences(this, request)
    }

    fun getInputPhoneNumber(): PhoneNumber {
        return signUpRequest.account.phoneNumber
    }

    fun getSelectedCityId(): String {
        return selectedCityId ?: ""
    }

    /**
     * Resets only the request; the selected city and reward ids are kept.
     */
    fun clearData() {
        signUpRequest = SignUpRequest()
    }

    fun getSelectedRewardIds(): List<String> {
        return selectedRewardIds ?: listOf()
    }

    fun getPrefUserId(): String? = onBoardingRepo.getPrefUserId()
    fun getPrefUserFirstName(): String? = onBoardingRepo.getPrefUserFirstName()
    fun getPrefUserLastName(): String? = onBoardingRepo.getPrefUserLastName()
    fun getPrefUserEmail(): String? = onBoardingRepo.getPrefUserEmail()
    fun getPrefUserPhoneNumber(): String? = onBoardingRepo.getPrefUserPhoneNumber()

    /**
     * The result arrives in onApiSuccess and lands in Session.signUpPromo, which
     * fetchSignUpPromoCode then reads.
     */
    fun fetchPromoCodeByReferrerLink(url: String){
        onBoardingRepo.fetchPromoCodeByReferrerLink(this, url)
    }

    fun fetchSignUpPromoCode() : String?{
        return Session.signUpPromo
    }

}
