/*
 * Updates the user's email through a callback-style repository call and reports the result as a
 * LiveData Resource. updateUser registers this view model as the callback. onApiSuccess or
 * onApiFailure then posts the outcome, and the new email is saved locally only on success.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.Account
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource

class ManageAccountViewModel(
    private val accountRepo: AccountRepo
) : ViewModel(), ApiCallbacks {
    private var forceLogoutCallback: (() -> Unit)? = null
    val observable = MutableLiveData<Resource<Boolean>>()

    fun getForceLogoutCallback(): (() -> Unit)? = forceLogoutCallback

    /**
     * Only an Account response counts as success. Any other response type is recorded in
     * Crashlytics and surfaced as a generic failure.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is Account -> {
                accountRepo.saveEmail(apiResponse.email.email)
                // postValue lets the callback run on any thread. Values posted in quick succession
                // before the main thread applies them collapse to the last one.
                observable.postValue(Resource.Success(true))
            }

            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Unexpected response:$apiResponse"))
                observable.postValue(Resource.Failure(Throwable("Something went wrong! Try again later.")))
            }
        }
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        // A failure is posted only for UPDATE_USER; other identifiers leave the observable
        // unchanged.
        when (apiIdentifier) {
            ApiIdentifier.UPDATE_USER -> {
                observable.postValue((Resource.Failure(error)))
            }

            else -> {}
        }
    }

    fun updateUser(email: String) {
        val map = HashMap<String, String>()
        map["email"] = email
        accountRepo.updateUser(this, map)
    }

    fun getEmail() = accountRepo.getEmail()

    /**
     * A missing phone number becomes an empty string.
     */
    fun getPhoneNumber() = accountRepo.getPhoneNumber().orEmpty()

    fun setForceLogoutCallback(forceLogout: () -> Unit) {
        forceLogoutCallback = forceLogout
    }
}
