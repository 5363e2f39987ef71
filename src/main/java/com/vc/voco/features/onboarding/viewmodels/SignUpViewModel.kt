/*
 * Collects sign-up details into one mutable SignupUserDTO over several onboarding steps, submits
 * it, stores the returned account fields and token, and then saves city and reward preferences.
 * The phone, profile and referral setters all write into userInfo, so they must run before
 * trySignUp reads it. trySignUp, savePrefCity and savePrefBrand all report on the same
 * signUpSharedFlow, so a collector can tell their events apart only by which call it made. A
 * second flow delivers the Dranebex token, which arrives through the ApiCallbacks methods. Promo
 * verification writes its result into Session instead of into this object.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.vc.voco.features.onboarding.models.Email
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.PhoneNumber
import com.bribenor.data.dto.PreferencesRequest
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SignupUserDTO
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.BuildConfig
import com.vc.voco.core.models.legacy.OnBoardingRepo
import com.vc.voco.core.session.Session
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class SignUpViewModel(
    internal val onBoardingRepo: OnBoardingRepo,
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
):  ViewModel(), KoinComponent, ApiCallbacks{
    /**
     * Both flows are created without replay, so any event emitted while nothing is collecting is
     * lost.
     */
    internal val  _signUpSharedFlow = MutableSharedFlow<Resource<Boolean>>()
    val signUpSharedFlow = _signUpSharedFlow.asSharedFlow()

    private val _dranebexTokenSharedFlow = MutableSharedFlow<String>()
    val dranebexTokenSharedFlow = _dranebexTokenSharedFlow.asSharedFlow()


    /**
     * Starts with only the version code set; clearData builds a fresh one the same way.
     */
    var userInfo: SignupUserDTO = SignupUserDTO(BuildConfig.VERSION_CODE)

    /**
     * savedCityId and savedRewardIds are set before the save request runs, so their getters return
     * the chosen values even when the save fails.
     */
    private var savedCityId: String? = null
    private var savedRewardIds: List<String>? = null
    /**
     * Stays at its previous value, 0 at first, unless the sign-up response carries a promo code.
     */
    var signUpPromoReward: Int? = 0

    fun trySignUp(){
        viewModelScope.launch {
            val signUpResult = onBoardingRepo.trySignUp(userInfo)
            when(signUpResult) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The response needs both an account and a token; if either is null, nothing
                    // is stored and no event is emitted.
                    signUpResult.data.account?.let { account ->
                        signUpResult.data.token?.let {
                            // Each save call returns the repo, which lets the calls chain, so
                            // every account field is stored before the token.
                            onBoardingRepo.saveUserId(account.id)
                                .saveUserFirstName(account.firstName)
                                .saveUserLastName(account.lastName)
                                .saveReferralLink(account.referralLink)
                                .saveReferralGiver(account.referralGiverAmount)
                                .saveReferralReceiver(account.referralReceiverAmount)
                                .saveNotificationToken(account.notificationToken)
                                .savePhoneNumber(account.phoneNumber.phoneNumber.toString())
                                .saveEmail(account.email.email)
                                .saveSelectedCityId(account.preferredCityId.toString())
                            authRepo.saveToken(it)

                            signUpResult.data.promoCode?.let { promo ->
                                signUpPromoReward = promo.amount
                            }

                            accountRepo.saveUserExternalId(signUpResult.data.account?.externalId)
                            // The success event goes out before the Dranebex token is requested.
                            // That token arrives later and separately through onApiSuccess.
                            _signUpSharedFlow.emit(Resource.Success(true))
                            // Passes this view model as the callback target, so the token comes
                            // back through onApiSuccess below.
                            onBoardingRepo.fetchDranebexToken(this@SignUpViewModel)
                        }
                    }



                }

                is Resource.Failure -> {
                    _signUpSharedFlow.emit(Resource.Failure(signUpResult.throwable))
                }
            }
        }


    }

    /**
     * Only a DranebexTokenData response is handled; any other response type, or a null token,
     * emits nothing. A coroutine is launched because emit suspends and this callback does not.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is DranebexTokenData -> {
                viewModelScope.launch {
                    apiResponse.token?.let { _dranebexTokenSharedFlow.emit(it) }
                }
            }
        }
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {

    }

    fun setPhoneNumber(phoneNumber: String, carrierName: String) {
        // A new PhoneNumber replaces the old one, so the carrier has to be set after it; setting
        // it first would put it on the object that gets discarded.
        userInfo.account.phoneNumber = PhoneNumber(phoneNumber)
        userInfo.account.phoneNumber.phoneNumberCarrier = carrierName
    }

    fun fetchSignUpDetails(): SignupUserDTO {
        return userInfo
    }

    /**
     *
     * Sets the profile details for user registration on the current sign-up data
     *
     */

    fun setProfile(firstName: String, lastName: String, email: String, password: String, promo: String, uniqueId: String) {
        // A blank password leaves any earlier password in place, while every other field is
        // overwritten.
        userInfo.apply {
            account.apply {
                this.email = Email(email)
                this.firstName = firstName
                this.lastName = lastName
                if (password.isNotBlank()){
                    this.password = password
                }
                this.uniqueId = uniqueId
            }

            // Overwrites any referral code that getUserReferralCodeAndVerify stored earlier.
            promoCode = promo


            // The Session registration link is copied only when it is not blank, so an earlier
            // link is kept otherwise.
            if (Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo.isNotBlank()){
                account.branchRegistrationLink = Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo
            }

        }
    }

    fun savePrefCity(selectedCityId: Int){
        viewModelScope.launch {
            val preferencesRequest = PreferencesRequest()
            preferencesRequest.preferredCityId = selectedCityId.toString()
            savedCityId = selectedCityId.toString()
            val updateResult = onBoardingRepo.savePreferences(preferencesRequest)
            when(updateResult) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // Stores the city id that the server returns, not the local selectedCityId.
                    onBoardingRepo.saveSelectedCityId(updateResult.data.preferredCityId)
                    _signUpSharedFlow.emit(Resource.Success(true))
                }
                is Resource.Failure -> {
                    _signUpSharedFlow.emit(Resource.Failure(updateResult.throwable))
                }
                // This branch is needed because the repo result can be null; a null result emits
                // nothing.
                null -> {}
            }
        }
    }

    fun savePrefBrand(brands: List<String>){
        val preferencesRequest = PreferencesRequest()
        preferencesRequest.preferredRewardIds = brands
        savedRewardIds = brands
        viewModelScope.launch {
            when (val updateResult = onBoardingRepo.savePreferences(preferencesRequest)) {
                is Resource.Success -> _signUpSharedFlow.emit(Resource.Success(true))
                is Resource.Failure -> _signUpSharedFlow.emit(Resource.Failure(updateResult.throwable))
                else -> {}
            }
        }
    }

    fun getInputPhoneNumber(): PhoneNumber {
        return userInfo.account.phoneNumber
    }

    fun getSelectedCityId(): String {
        // Returns an empty string when no city has been chosen since this view model was created.
        return savedCityId ?: ""
    }

    fun clearData(){
        // Only the sign-up data is reset; the saved city, reward ids and signUpPromoReward keep
        // their values.
        userInfo = SignupUserDTO(BuildConfig.VERSION_CODE)
    }

    fun getSelectedRewardIds(): List<String>{
        return savedRewardIds ?: emptyList()
    }

    fun getPrefUserId(): String?{
        return onBoardingRepo.getPrefUserId()
    }

    fun getUserReferralCodeAndVerify(url: String){
        viewModelScope.launch {
            when(val res = onBoardingRepo.getUserReferralCode(url)){
                is Resource.Success -> {
                    // The referral code becomes the promo code sent at sign-up, and it is then
                    // checked; that check's outcome goes only to Session.
                    userInfo.promoCode = res.data.referralCode
                    verifyAndApplyPromoIfValid(promoCode = res.data.referralCode)
                }
                is Resource.Loading -> {  }
                is Resource.Failure -> {  }
                null -> {}
            }
        }
    }

    /*
     * Validates the promo code and stores the returned code and its validity in the session
     */
    fun verifyAndApplyPromoIfValid(promoCode: String) {
        viewModelScope.launch {
            when(val promoVerification = accountRepo.isPromoCodeValid(promoCode)) {
                is Resource.Failure -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // A successful call with null data sets an empty promo and marks it invalid; a
                    // failure leaves Session unchanged.
                    Session.signUpPromo = promoVerification.data?.promoCode ?: ""
                    Session.isPromoValid = promoVerification.data?.promoCodeValid ?: false
                }
                null -> {}
            }
        }
    }

    fun isEverLoggedIn(): Boolean{
        return onBoardingRepo.isEverLoggedIn
    }

    /**
     * Returns whatever verifyAndApplyPromoIfValid last stored in Session.
     */
    fun fetchSignUpPromoCode(): String{
        return Session.signUpPromo
    }

    fun setIsFirstEverLoginParameter(flag: Boolean){
        accountRepo.setIsFirstEverLoginParameter(flag)
    }


}
