/*
 * Provides an argument-free navigation action from the password fragment to the text-code
 * fragment, wrapping its action id.
 */
package com.vc.voco.features.onboarding.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class PasswordFragmentDirections private constructor() {
    companion object {
        fun actionPasswordFragmentToTextCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_passwordFragment_to_textCodeFragment)
    }
}
