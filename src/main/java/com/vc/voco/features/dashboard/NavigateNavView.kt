/*
 * Navigates to a destination after popping the back stack back to home, which stays on the stack;
 * a null controller does nothing.
 */
package com.vc.voco.features.dashboard

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.vc.voco.R

internal fun navigateNavView(navController: NavController?, destinationId: Int) = navController?.let {
    val navOptions = NavOptions.Builder()
    navOptions.setPopUpTo(R.id.navigation_home, false)
    it.navigate(destinationId, null, navOptions.build())
}
