package com.vc.voco.features.onboarding.views

import android.view.View
import com.bribenor.data.dto.VerificationCode
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.collectLatest

/**
 * Observe the verification code shared flow and handle the value
 */
internal suspend fun LoginPhoneNumberFragment.observeVerificationCodes(view: View) {
    // Runs until cancelled. The view is passed through so that a failed code can restart login.
    textCodeViewModel.fourDigitCodeSentSharedFlow.collectLatest { result: Resource<VerificationCode> ->
        handleVerificationCode(result, view)
    }
}
