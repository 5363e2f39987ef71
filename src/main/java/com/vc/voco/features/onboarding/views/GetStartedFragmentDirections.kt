/*
 * Provides NavDirections for the one argument-free action from the get-started screen to
 * phone-number login.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class GetStartedFragmentDirections private constructor() {
  companion object {
    fun actionGetStartedFragmentToLoginPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_getStartedFragment_to_LoginPhoneNumberFragment)
  }
}
