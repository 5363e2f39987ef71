/*
 * Provides an argument-free navigation action from the select-city fragment to the select-brand
 * fragment, wrapping its action id.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SelectCityFragmentDirections private constructor() {
    companion object {
        fun actionSelectCityFragmentToSelectBrandFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectCityFragment_to_selectBrandFragment)
    }
}
