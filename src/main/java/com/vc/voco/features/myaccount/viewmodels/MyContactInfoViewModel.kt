/*
 * Updates the signed-in user's email through AccountRepo and reports the outcome as a Boolean
 * Notification on observable; it also exposes the stored email and phone number. updateUser sends
 * the request. onApiSuccess saves the returned email locally and emits true, and onApiFailure
 * emits the error, but only for UPDATE_USER.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.myaccount.models.AccountRepo
import com.vc.voco.features.onboarding.models.Account
import io.reactivex.rxjava3.core.Notification

class MyContactInfoViewModel(
    private val accountRepo: AccountRepo
) : BaseViewModel(accountRepo) {

    val observable = MutableLiveData<Notification<Boolean>>()

    fun updateUser(email: String) {
        val queryParam = hashMapOf<String, String>()
        queryParam["email"] = email
        accountRepo.updateUser(this, queryParam)
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is Account){
            accountRepo.saveEmail(apiResponse.email.email)
            observable.postValue(Notification.createOnNext(true))
        } else {
            // A success payload that is not an Account is logged to Crashlytics and turned into an
            // error, so observers still get an emission instead of none.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Unexpected response:$apiResponse"))
            observable.postValue(Notification.createOnError(Throwable("Something went wrong! Try again later.")))
        }
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.UPDATE_USER -> observable.postValue(Notification.createOnError(error as Throwable))
            else -> {}
        }
    }

    /**
     * Returns an empty string when the repository has no email, so callers need no null check;
     * phoneNumber follows the same rule.
     */
    val email : String
    get() {
        return accountRepo.getEmail()?:""
    }

    val phoneNumber : String
    get() {
        return accountRepo.getPhoneNumber()?:""
    }

}
