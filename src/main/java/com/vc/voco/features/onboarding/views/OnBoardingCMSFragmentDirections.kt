/*
 * Provides an argument-free navigation action from the onboarding CMS fragment to the phone-number
 * login fragment, built from its action id.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class OnBoardingCMSFragmentDirections private constructor() {
    companion object {
        fun actionOnBoardingCMSFragmentToLoginPhoneNumberFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onBoardingCMSFragment_to_LoginPhoneNumberFragment)
    }
}
