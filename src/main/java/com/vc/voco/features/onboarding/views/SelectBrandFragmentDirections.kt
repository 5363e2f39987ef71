/*
 * Provides an argument-free navigation action from the select-brand fragment to the offer-on-house
 * fragment, wrapping its action id.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SelectBrandFragmentDirections private constructor() {
    companion object {
        fun actionSelectBrandFragmentToOfferOnHouseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectBrandFragment_to_offerOnHouseFragment)
    }
}
