/*
 * Switches the activity to the account screen by selecting its bottom-navigation tab, and gives
 * that screen to the caller once shown. The shown screen is found as the first visible child of
 * the nav host, checked at once and again after the next back-stack change. Also navigates while
 * popping the back stack.
 */
package com.vc.voco.core.navigation

import android.app.Activity
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vc.voco.R
import com.vc.voco.features.myaccount.views.MyAccountFragment

private fun getBottomNavigationView(activity: Activity): BottomNavigationView? {
    return activity.findViewById(R.id.bottom_nav_view)
}

private fun getNavHostFragment(activity: FragmentActivity): Fragment? {
    return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment))
}

/**
 * Null when the nav host is missing or none of its children is visible.
 */
private fun getVisibleFragment(activity: FragmentActivity): Fragment? {
    return getNavHostFragment(activity)?.childFragmentManager?.fragments?.firstOrNull {
        it.isVisible
    }
}

fun FragmentActivity.navigateToMyAccountFragment(
    onSuccess: (MyAccountFragment) -> Unit
) {
    // One-shot listener: reports the account screen once it is shown, then unregisters itself.
    val listener = object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // If another screen is visible, onSuccess is skipped, yet the listener still
            // unregisters, so it is not called later.
            val fragment = getVisibleFragment(this@navigateToMyAccountFragment) as? MyAccountFragment
            fragment?.let { onSuccess(it) }
            getNavHostFragment(this@navigateToMyAccountFragment)
                ?.childFragmentManager
                ?.removeOnBackStackChangedListener(this)
        }
    }

    // With the account screen already shown, selecting its tab causes no back-stack change, so
    // report directly.
    (getVisibleFragment(this) as? MyAccountFragment)?.let {
        onSuccess(it)
        return
    }

    // Registered before the tab changes, so a back-stack change caused by the selection is not
    // missed.
    getNavHostFragment(this)
        ?.childFragmentManager
        ?.addOnBackStackChangedListener(listener)

    getBottomNavigationView(this)
        ?.selectedItemId =  R.id.navigation_account
}

/**
 * Inclusive pop also removes popUpTo: stack A, B, C with popUpTo B becomes A, then destinationId.
 */
fun NavController.navigateAndPopInclusive(
    @IdRes destinationId: Int,
    @IdRes popUpTo: Int,
    bundle: Bundle? = null
) =
    navigate(
        destinationId,
        bundle,
        NavOptions.Builder()
            .setPopUpTo(popUpTo, true)
            .build()
    )
