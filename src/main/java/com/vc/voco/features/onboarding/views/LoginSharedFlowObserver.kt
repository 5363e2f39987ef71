/*
 * Reacts to each login result from the fragment's login view model. Success records a
 * session-start event and a phone login event, then opens the dashboard. Failure goes to the
 * fragment's error handler.
 */
package com.vc.voco.features.onboarding.views

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.enums.LoginType
import com.bribenor.data.resource.Resource
import com.vc.voco.databinding.FragmentPasswordBinding
import kotlinx.coroutines.flow.collectLatest

// The fragment's binding is not public, so it is handed in as a provider.
internal class LoginSharedFlowObserver(
    private val fragment: PasswordFragment,
    private val binding: () -> FragmentPasswordBinding
) {

    suspend operator fun invoke() {
        fragment.loginViewModel.loginSharedFlow.collectLatest { resource ->
            binding().fragmentContinueButton.isEnabled = true
            // The button and progress bar are reset for every emission, Loading included, before
            // the result is examined.
            fragment.hideProgressBar()

            when (resource) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    fragment.fireAppSessionStartEvent()
                    fragment.commonEventUtility.logLoginEvent(LoginType.Phone)
                    fragment.goToDashboard()
                }
                is Resource.Failure -> {
                    fragment.doOnError(resource.throwable as SeatedNetworkErrorModel)
                }
                else -> {

                }
            }
        }
    }
}
