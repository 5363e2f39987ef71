/*
 * Holds navigation directions for a no-argument action from this screen to entree selection. The
 * private constructor leaves the companion factory as the only entry point.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.vc.voco.R

class OfferOnHouseFragmentDirections private constructor() {
  companion object {
    fun actionOfferOnHouseFragmentToSelectEntreeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerOnHouseFragment_to_selectEntreeFragment)
  }
}
