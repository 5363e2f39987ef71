/*
 * Builds a login request from the user's phone number, password, unique id and IP address, then
 * submits it through the onboarding repo. On success it saves the account fields and auth token,
 * then reports the result on a shared flow. setPhoneNumber must be called first, because it
 * creates the request that the other setters fill in; those setters return the view model so calls
 * can be chained. After a successful login, a Dranebex token is requested with this view model as
 * the callback, and the token is re-emitted on its own flow.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.LoginRequest
import com.bribenor.data.dto.PhoneNumber
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.BuildConfig
import com.vc.voco.core.models.legacy.OnBoardingRepo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OnBoardingLoginViewModel(
    private val onBoardingRepo: OnBoardingRepo,
    private val accountRepo: AccountRepo,
    private val authRepo: AuthRepo
) : ViewModel(), ApiCallbacks {

    var loginRequest: LoginRequest? = null

    /**
     * These flows have no replay, so a result emitted while nothing is collecting is lost, and
     * emit suspends until current collectors take the value.
     */
    private val _loginSharedFlow = MutableSharedFlow<Resource<Boolean>>()
    val loginSharedFlow = _loginSharedFlow.asSharedFlow()
    private val _dranebexTokenSharedFlow = MutableSharedFlow<String>()
    val dranebexTokenSharedFlow = _dranebexTokenSharedFlow.asSharedFlow()

    var loginIPChainingEvent = MutableStateFlow("")

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        // Only DranebexTokenData responses are handled, and a null token is dropped without
        // emitting.
        if (apiResponse is DranebexTokenData) {
            // A coroutine is needed because emit suspends, while this callback is an ordinary
            // function.
            viewModelScope.launch {
                apiResponse.token?.let {
                    _dranebexTokenSharedFlow.emit(it)
                }
            }
        }
    }

    fun setPhoneNumber(phoneNumber: String) {
        // Builds a fresh request each time, so any password, unique id or IP set earlier is
        // discarded; call this before the chained setters.
        loginRequest = LoginRequest(BuildConfig.VERSION_CODE).apply {
            this.phoneNumber = phoneNumber
        }
    }

    /*
     * Setup helpers for login entity before login process
     */
    fun setPassword(password: String): OnBoardingLoginViewModel {
        // If setPhoneNumber has not run yet, the request is null and the password is dropped
        // without error.
        loginRequest?.password = password
        return this
    }

    fun setUniqueId(id: String): OnBoardingLoginViewModel {
        loginRequest?.uniqueId = id
        return this
    }

    fun setIpAddress(ip: String): OnBoardingLoginViewModel {
        loginRequest?.ipAddress = ip
        return this
    }



    fun getPhoneNumber(): PhoneNumber {
        // Returns an empty PhoneNumber when no request exists; otherwise it copies only the number
        // and country code.
        return PhoneNumber().also {
            loginRequest?.let {local ->
                it.phoneNumber = local.phoneNumber
                it.phoneNumberCountryCode = local.phoneNumberCountryCode
            }
        }
    }

    fun login(request: LoginRequest?=null) {
        // An explicitly passed request takes precedence over the one built by the setters.
        val loginRequest = request ?: this.loginRequest
        viewModelScope.launch {
            // With no request at all, the coroutine ends and nothing is emitted, so collectors see
            // no result.
            if (loginRequest == null) return@launch
            // Loading emits nothing, and a Success whose account or token is null also emits
            // nothing.
            onBoardingRepo.tryLogin(loginRequest).let { loginResult ->
                when (loginResult) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        //save user data
                        loginResult.data.account?.let { account ->
                            loginResult.data.token?.let { token ->
                                onBoardingRepo.saveUserId(account.id)
                                    .saveUserFirstName(account.firstName)
                                    .saveUserLastName(account.lastName)
                                    .savePhoneNumber(account.phoneNumber.phoneNumber.toString())
                                    .saveEmail(account.email.email)
                                    .saveReferralLink(account.referralLink)
                                    .saveReferralGiver(account.referralGiverAmount)
                                    .saveReferralReceiver(account.referralReceiverAmount)
                                    .saveNotificationToken(account.notificationToken)
                                    .saveSelectedCityId(account.preferredCityId.toString())
                                // The token is stored only after every profile field, and only
                                // when both account and token were present.
                                authRepo.saveToken(token)
                                //remove all previous credentials
                                loginResult.data.clearSensitiveData()
                                accountRepo.saveUserExternalId(loginResult.data.account?.externalId)
                                // Login success is emitted before the Dranebex token is requested,
                                // so collectors never wait on that second call.
                                _loginSharedFlow.emit(Resource.Success(true))

                                // The result of this call comes back through onApiSuccess or
                                // onApiFailure, not through the return value.
                                onBoardingRepo.fetchDranebexToken(this@OnBoardingLoginViewModel)
                            }
                        }
                    }
                    is Resource.Failure -> {
                        // The repository's throwable is passed through unchanged so collectors can
                        // inspect the cause.
                        _loginSharedFlow.emit(Resource.Failure(loginResult.throwable))
                    }
                }
            }
        }
    }


    fun getPrefUserId(): String {
        return onBoardingRepo.getPrefUserId()
    }

    /**
     * A failed token request emits on neither flow.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
    }
}
