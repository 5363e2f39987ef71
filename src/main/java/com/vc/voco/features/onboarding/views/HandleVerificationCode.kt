/*
 * Handles the result of sending a verification code. It hides the progress bar, then on success
 * notifies the fragment and logs the phone-number event, and on failure shows the error and logs
 * it with the message.
 */
package com.vc.voco.features.onboarding.views

import android.view.View
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.resource.Resource

/**
 * Process the verification code
 */
internal fun LoginPhoneNumberFragment.handleVerificationCode(result: Resource<VerificationCode>, view: View) {
    hideProgressBar()
    when (result) {
        is Resource.Loading -> {
        }

        is Resource.Success -> {
            onVerificationCodeSent()
            commonEventUtility.logPhoneNumberEntered()
        }

        is Resource.Failure -> {
            showError(result.throwable)
            val errorModel = result.throwable as SeatedNetworkErrorModel
            val statusCode = getErrorStatusCode(errorModel)
            // Only status 120012 also calls startLogin with the original view; other failures just
            // show the error and log it.
            if (statusCode == 120012) {
                startLogin(view)
            }
            // message is nullable, so a failure without a message is logged as the text "null".
            commonEventUtility.logPhoneNumberEntered(result.throwable.message.toString())
        }
    }
}
