/*
 * Runs account deletion for a two-page deletion screen and reports the outcome through a shared
 * flow. Both page addresses are fixed at construction from the auth repository's environment
 * checks. A caller-supplied logout callback is stored here and handed back on request.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val accountRepo: AccountRepo,
    authRepo: AuthRepo
) : ViewModel() {
    val deleteAccountObservable = MutableSharedFlow<Resource<Boolean>>()
    var isSecondUrlLoaded = false
    private var forceLogoutCallback: (() -> Unit)? = null

    /**
     * UAT is checked before staging, so if both report true the UAT page wins; secondUrl is picked
     * in the same order.
     */
    val firstUrl = if (authRepo.isUAT()) {
        "https://dev.app.example/deleteAccount/page1"
    } else if (authRepo.isStaging()) {
        "https://staging.app.example/deleteAccount/page1"
    } else {
        "https://app.example/deleteAccount/page1"
    }

    val secondUrl = if (authRepo.isUAT()) {
        "https://dev.app.example/deleteAccount/page2"
    } else if (authRepo.isStaging()) {
        "https://staging.app.example/deleteAccount/page2"
    } else {
        "https://app.example/deleteAccount/page2"
    }

    fun getForceLogoutCallback(): (() -> Unit)? = forceLogoutCallback

    fun setForceLogoutCallback(forceLogout: () -> Unit) {
        forceLogoutCallback = forceLogout
    }

    fun initiateAccountDeletion() {
        // The repository call runs on the IO dispatcher inside viewModelScope, so clearing the
        // view model cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountRepo.initiateAccountDeletion()
            // Success becomes true and failure keeps its throwable, while any other Resource state
            // emits nothing. The flow has no replay, so only collectors active at emit time
            // receive the result.
            when (result) {
                is Resource.Success -> {
                    deleteAccountObservable.emit(Resource.Success(true))
                }

                is Resource.Failure -> {
                    deleteAccountObservable.emit(Resource.Failure(result.throwable))
                }

                else -> {}
            }
        }
    }
}
