/*
 * Builds argument-free navigation directions from the text code screen to the user info or
 * password screen.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class TextCodeFragmentDirections private constructor() {
  companion object {
    fun actionTextCodeFragmentToUserInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_textCodeFragment_to_userInfoFragment)

    /**
     * Only the action id is stored, so the nav graph decides the destination.
     */
    fun actionTextCodeFragmentToPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_textCodeFragment_to_passwordFragment)
  }
}
