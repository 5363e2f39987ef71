/*
 * Provides NavDirections for the two argument-free actions leaving the phone-number login screen:
 * one to the password screen and one to the text-code screen.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class LoginPhoneNumberFragmentDirections private constructor() {
  companion object {
    fun actionLoginPhoneNumberFragmentToPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPhoneNumberFragment_to_passwordFragment)

    fun actionLoginPhoneNumberFragmentToTextCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPhoneNumberFragment_to_textCodeFragment)
  }
}
