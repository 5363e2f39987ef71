/*
 * Collects results of sending the six-digit reset code. Success continues the fragment's password
 * reset and failure shows the error.
 */
package com.vc.voco.features.onboarding.views

import com.bribenor.data.resource.Resource
import com.vc.voco.databinding.FragmentPasswordBinding
import kotlinx.coroutines.flow.collectLatest

// The fragment's binding is not public, so it is handed in as a provider.
internal class ResetPasswordOtpObserver(
    private val fragment: PasswordFragment,
    private val binding: () -> FragmentPasswordBinding
) {

    suspend operator fun invoke() {
        // Each emission, Loading included, first re-enables the continue button and hides the
        // progress bar. collectLatest cancels a still-running handler when a newer result arrives.
        fragment.textCodeViewModel.sixDigitCodeSentSharedFlow.collectLatest { resource ->
            binding().fragmentContinueButton.isEnabled = true
            fragment.hideProgressBar()
            when (resource) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    fragment.resetPassword()
                }
                is Resource.Failure -> {
                    fragment.showError(t = resource.throwable)
                }
                else -> {

                }
            }
        }
    }
}
