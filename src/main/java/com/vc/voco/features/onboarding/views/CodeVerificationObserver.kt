/*
 * Collects code-verification results from the fragment's text-code view model. Success opens the
 * dashboard and failure shows the error. Before that, each emission restores the continue button
 * and hides the progress bar.
 */
package com.vc.voco.features.onboarding.views

import com.bribenor.data.resource.Resource
import com.vc.voco.databinding.FragmentPasswordBinding
import kotlinx.coroutines.flow.collectLatest

// The fragment's binding is not public, so it is handed in as a provider.
internal class CodeVerificationObserver(
    private val fragment: PasswordFragment,
    private val binding: () -> FragmentPasswordBinding
) {

    suspend operator fun invoke() {
        // The reset happens before the branch, so even a Loading emission re-enables the button.
        // collectLatest cancels an unfinished handler when a newer result arrives.
        fragment.textCodeViewModel.codeVerificationSharedFlow.collectLatest { resource ->
            binding().fragmentContinueButton.isEnabled = true
            fragment.hideProgressBar()
            when (resource) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    fragment.goToDashboard()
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
