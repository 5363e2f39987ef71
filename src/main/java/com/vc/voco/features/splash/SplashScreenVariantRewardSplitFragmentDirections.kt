/*
 * Wraps the splash screen's login navigation action id in a NavDirections object that carries no
 * arguments.
 */
package com.vc.voco.features.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class SplashScreenVariantRewardSplitFragmentDirections private constructor() {
  companion object {
    public fun fragmentSplashScreenVariantRewardSplitToLoginPhoneNumberFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.fragment_splash_screen_variant_reward_split_to_LoginPhoneNumberFragment)
  }
}
