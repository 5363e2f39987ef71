/*
 * Wraps the splash-to-phone-login action id in an argument-free NavDirections, a typed alternative
 * to the raw id the fragment navigates with.
 */
package com.vc.voco.features.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SplashScreenVariant2FragmentDirections private constructor() {
  companion object {
    fun actionSplashScreenVariant2FragmentToLoginPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SplashScreenVariant2Fragment_to_LoginPhoneNumberFragment)
  }
}
