/*
 * Builds argument-free navigation directions away from the entree screen; the private constructor
 * leaves the companion factory as the only entry point.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SelectEntreeFragmentDirections private constructor() {
  companion object {
    fun actionSelectEntreeFragmentToTimeToEatFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectEntreeFragment_to_timeToEatFragment)
  }
}
