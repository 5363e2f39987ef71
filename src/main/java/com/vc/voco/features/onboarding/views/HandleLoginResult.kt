/*
 * Handles a login Resource. It hides the progress bar first. Success fires the session-start event
 * and goes to the dashboard, and failure branches on the error's status code.
 */
package com.vc.voco.features.onboarding.views

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

fun LoginPhoneNumberFragment.handleLoginResult(result: Resource<Boolean>) {
    hideProgressBar()
    when (result) {
        is Resource.Loading -> {
        }

        is Resource.Success -> {
            fireAppSessionStartEvent()
            goToDashboard()
        }

        is Resource.Failure -> {
            // The failure's throwable is cast to SeatedNetworkErrorModel here and again for
            // doOnError, so the status lookup expects that type.
            val errorModel = result.throwable as SeatedNetworkErrorModel
            val statusCode = getErrorStatusCode(errorModel)
            // A 400 response means no account exists for this number yet
            if (statusCode == 400) {
                updateViewForNewAccount()
            } else {
                doOnError(result.throwable as SeatedNetworkErrorModel)
            }
        }
    }
}
