/*
 * Runs two phone-code flows and reports each result on a SharedFlow. Registration calls
 * getFourDigitCode and then verifyFourDigitCode. Password reset calls getSixDigitCode, then
 * verifySixDigitCode, then resetPassword. State passes between steps only through
 * phoneVerificationCode and resetPasswordOtpResponse, so each step depends on an earlier call
 * having succeeded. After a successful reset, the account and token are stored and a token fetch
 * is started whose result arrives through the ApiCallbacks methods.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.CodeVerificationRequest
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.PhoneNumber
import com.bribenor.data.dto.ResetPassword
import com.bribenor.data.dto.ResetPasswordOtpResponse
import com.bribenor.data.dto.ResetPasswordRequest
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.models.legacy.OnBoardingRepo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnBoardingCodeViewModel(private val onBoardingRepo: OnBoardingRepo, private val authRepo: AuthRepo) : ViewModel(), ApiCallbacks {

    /**
     * These flows use the MutableSharedFlow defaults: no replay and no buffer. A value emitted
     * while nothing is collecting is lost, and emit suspends until every active collector has
     * taken the value.
     */
    private val _fourDigitCodeSentSharedFlow = MutableSharedFlow<Resource<VerificationCode>>()
    val fourDigitCodeSentSharedFlow: SharedFlow<Resource<VerificationCode>> = _fourDigitCodeSentSharedFlow.asSharedFlow()

    private val _sixDigitCodeSentSharedFlow = MutableSharedFlow<Resource<ResetPasswordOtpResponse>>()
    val sixDigitCodeSentSharedFlow: SharedFlow<Resource<ResetPasswordOtpResponse>> = _sixDigitCodeSentSharedFlow.asSharedFlow()

    /**
     * verifyFourDigitCode, verifySixDigitCode and resetPassword all report on this one flow, so a
     * collector sees the outcomes of all three steps in the order they finish.
     */
    private val _codeVerificationSharedFlow = MutableSharedFlow<Resource<VerificationCode>>()
    val codeVerificationSharedFlow: SharedFlow<Resource<VerificationCode>> = _codeVerificationSharedFlow.asSharedFlow()

    private val _dranebexTokenSharedFlow = MutableSharedFlow<String>()
    val dranebexTokenSharedFlow: SharedFlow<String> = _dranebexTokenSharedFlow.asSharedFlow()

    /**
     * Holds a default instance until getFourDigitCode succeeds. If verifyFourDigitCode runs before
     * that, it sends this default's id.
     */
    private var phoneVerificationCode: VerificationCode = VerificationCode()
    /**
     * Assigned only when getSixDigitCode succeeds. If verifySixDigitCode or resetPassword reads it
     * before then, the read throws UninitializedPropertyAccessException.
     */
    private lateinit var resetPasswordOtpResponse: ResetPasswordOtpResponse

    fun getFourDigitCode(phoneNumber: PhoneNumber) {

        viewModelScope.launch {
            // A Loading result emits nothing, so collectors only ever see Success or Failure.
            when (val apiResult = onBoardingRepo.phoneValidation(phoneNumber)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Kept so that verifyFourDigitCode can send its id.
                    phoneVerificationCode = apiResult.data
                    _fourDigitCodeSentSharedFlow.emit(apiResult)
                }
                is Resource.Failure -> {
                    // The throwable is wrapped in a new Failure instead of re-emitting apiResult.
                    _fourDigitCodeSentSharedFlow.emit(Resource.Failure(apiResult.throwable))
                }
            }
        }
    }

    fun getSixDigitCode(phoneNumber: PhoneNumber, carrierName: String) {

        viewModelScope.launch {
            // This sets the carrier on the caller's own PhoneNumber object before the request is
            // sent.
            phoneNumber.phoneNumberCarrier = carrierName
            when (val apiResult = onBoardingRepo.resetPasswordOtp(phoneNumber)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    resetPasswordOtpResponse = apiResult.data
                    _sixDigitCodeSentSharedFlow.emit(apiResult)
                }
                is Resource.Failure -> {
                    _sixDigitCodeSentSharedFlow.emit(Resource.Failure(apiResult.throwable))
                }
            }
        }
    }

    fun verifyFourDigitCode(code: String) {
        val codeVerificationRequest = CodeVerificationRequest(code, "REGISTRATION")

        viewModelScope.launch {
            // The id passed here comes from the code stored by the last successful
            // getFourDigitCode or verifyFourDigitCode.
            when (val apiResult = onBoardingRepo.codeVerification(codeVerificationRequest, phoneVerificationCode.id)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Replaces the stored code with the verified one. resetPassword later emits
                    // this same value as its success payload.
                    phoneVerificationCode = apiResult.data
                    _codeVerificationSharedFlow.emit(apiResult)
                }
                is Resource.Failure -> {
                    _codeVerificationSharedFlow.emit(Resource.Failure(apiResult.throwable))
                }
            }
        }
    }

    fun verifySixDigitCode(code: String) {
        val codeVerificationRequest = CodeVerificationRequest(code, "RESET_PASSWORD")

        viewModelScope.launch {
            // The read happens inside the coroutine, so a missing getSixDigitCode result throws
            // within viewModelScope rather than at the call site.
            when (val apiResult = onBoardingRepo.codeVerification(codeVerificationRequest, resetPasswordOtpResponse.passwordOtpResponse.id)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Storing the verified response supplies the id and
                    // resetPasswordVerificationCode that resetPassword sends.
                    resetPasswordOtpResponse.passwordOtpResponse = apiResult.data
                    _codeVerificationSharedFlow.emit(apiResult)
                }
                is Resource.Failure -> {
                    _codeVerificationSharedFlow.emit(Resource.Failure(apiResult.throwable))
                }
            }
        }
    }

    fun resetPassword(password: ResetPassword) {
        // This changes the caller's ResetPassword object. Because the read runs synchronously, the
        // call fails at once if no OTP response has been stored.
        password.userId = resetPasswordOtpResponse.account.id
        val resetPasswordRequest = ResetPasswordRequest()
        resetPasswordRequest.resetPassword = password
        resetPasswordRequest.guestVerification = CodeVerificationRequest(resetPasswordOtpResponse.passwordOtpResponse.resetPasswordVerificationCode, "RESET_PASSWORD")

        viewModelScope.launch {
            when (val apiResult = onBoardingRepo.resetPassword(resetPasswordRequest, resetPasswordOtpResponse.passwordOtpResponse.id)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // If account or token is null, the success is swallowed: nothing is saved and
                    // no flow emits.
                    if (apiResult.data.account != null && apiResult.data.token != null) {
                        // Each save returns the repo, which lets the calls chain. Values passed
                        // through string templates become text, so a null value becomes the string
                        // "null".
                        onBoardingRepo
                            .saveUserId(apiResult.data.account!!.id)
                            .saveUserFirstName(apiResult.data.account!!.firstName)
                            .saveUserLastName(apiResult.data.account!!.lastName)
                            .saveReferralLink(apiResult.data.account!!.referralLink)
                            .saveReferralGiver(apiResult.data.account!!.referralGiverAmount)
                            .saveReferralReceiver(apiResult.data.account!!.referralReceiverAmount)
                            .saveNotificationToken(apiResult.data.account!!.notificationToken)
                            .savePhoneNumber("${apiResult.data.account!!.phoneNumber.phoneNumber}")
                            .saveEmail(apiResult.data.account!!.email.email)
                            .saveSelectedCityId("${apiResult.data.account!!.preferredCityId}")

                        // The token and account fields are all read here, before
                        // clearSensitiveData runs on the response.
                        authRepo.saveToken(apiResult.data.token!!)
                        apiResult.data.clearSensitiveData()

                        // Emits in a separate coroutine so that a slow collector cannot hold up
                        // fetchDranebexToken.
                        viewModelScope.launch {
                            // The payload is the registration-side phoneVerificationCode, not the
                            // reset response.
                            _codeVerificationSharedFlow.emit(Resource.Success(phoneVerificationCode))
                        }

                        // This ViewModel is passed as the ApiCallbacks, so the outcome of the
                        // fetch arrives through onApiSuccess or onApiFailure.
                        onBoardingRepo.fetchDranebexToken(this@OnBoardingCodeViewModel)
                    }
                }
                is Resource.Failure -> {
                    _codeVerificationSharedFlow.emit(Resource.Failure(apiResult.throwable))
                }
            }
        }
    }

    /**
     * Only DranebexTokenData is handled. Any other response type, or a null token, emits nothing.
     * The emit runs in a new coroutine because this callback cannot suspend.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is DranebexTokenData -> {
                apiResponse.token?.let {
                    viewModelScope.launch {
                        _dranebexTokenSharedFlow.emit(it)
                    }
                }
            }
        }
    }

    /**
     * A failed token fetch emits nothing, so dranebexTokenSharedFlow stays silent.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
    }
}
