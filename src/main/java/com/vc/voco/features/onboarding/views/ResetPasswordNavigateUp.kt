/*
 * Moves the navigation controller found for the given view up one destination.
 */
package com.vc.voco.features.onboarding.views

import android.view.View
import androidx.navigation.Navigation

internal object ResetPasswordNavigateUp {

    operator fun invoke(view: View) {
        with(Navigation.findNavController(view)) {
            navigateUp()
        }
    }
}
