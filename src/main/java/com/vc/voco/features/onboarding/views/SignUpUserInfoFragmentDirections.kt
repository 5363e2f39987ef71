/*
 * Builds navigation directions out of the user info screen, each wrapping only an action id and no
 * arguments.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SignUpUserInfoFragmentDirections private constructor() {
  companion object {
    fun actionUserInfoFragmentToSelectCityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userInfoFragment_to_selectCityFragment)

    /**
     * Like the city action, navigating with this passes an empty argument bundle.
     */
    fun actionUserInfoFragmentToLoginPhoneNumber(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userInfoFragment_to_loginPhoneNumber)
  }
}
