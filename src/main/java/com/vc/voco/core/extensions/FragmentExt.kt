/*
 * Fragment helpers that work on the hosting activity's window, fragment manager, vibrator and
 * error handling. They read or toggle the screen-capture protection flag, show dialogs and report
 * failures to Crashlytics, forward network errors to the base activity, play a short vibration,
 * and style the status bar for each screen. The window helpers reach the window through the
 * nullable activity, so they do nothing while the fragment has no activity.
 */
package com.vc.voco.core.extensions

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.features.homeActivation.views.fragment.HomeFragment
import com.vc.voco.features.onboarding.views.GetStartedFragment
import com.vc.voco.features.onboarding.views.OnBoardingCMSFragment
import com.vc.voco.features.rewards.views.RewardsFragment
import com.vc.voco.features.search.views.SearchFragment
import com.vc.voco.features.splash.SplashScreenVariant2Fragment

/**
 * With no activity or window, flags fall back to 0 and the result is false. Infix and binds
 * tighter than !=, so the masked bits are what get compared with 0.
 */
fun Fragment.isFlagSecureSet(): Boolean {
    val window = activity?.window

    val layoutParams = window?.attributes
    val flags = layoutParams?.flags ?: 0

    return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
}

/**
 * Using FLAG_SECURE as both the value and the mask changes only that bit and keeps every other
 * window flag.
 */
fun Fragment.setSecureFlag(enable: Boolean) {
    if (enable) {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Showing through childFragmentManager ties the sheet to this fragment. An IllegalStateException
 * is recorded instead of thrown, and the sheet is then not shown. Other exceptions still
 * propagate.
 */
fun Fragment.openBottomSheet(bottomSheet: BottomSheetDialogFragment, TAG: String) {
    try {
        bottomSheet.show(this.childFragmentManager, TAG)
    } catch (e: IllegalStateException) {
        FirebaseCrashlytics.getInstance()
            .recordException(Throwable("Failed to open bottom sheet with tag $TAG: $e"))
    }
}

/**
 * Behaves the same as openBottomSheet for any DialogFragment, including the "bottom sheet" wording
 * in the recorded message.
 */
fun Fragment.openDialogSheet(bottomSheet: DialogFragment, TAG: String) {
    try {
        bottomSheet.show(this.childFragmentManager, TAG)
    } catch (e: IllegalStateException) {
        FirebaseCrashlytics.getInstance()
            .recordException(Throwable("Failed to open bottom sheet with tag $TAG: $e"))
    }
}

/**
 * The error is handled only when the host is a SeatedBaseActivity. Otherwise nothing happens.
 */
fun Fragment.doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
    val baseActivity = activity as? SeatedBaseActivity
    baseActivity?.doOnError(error, listener)
}

/**
 * The duration is in milliseconds, with a default pulse of 50 ms.
 */
fun Fragment.performHapticFeedback(duration: Long = 50L) {
    // Before S, a missing vibrator returns from the function early. On S and later, a missing
    // manager gives null and the also block is skipped. Either way there is no vibration.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vibratorManager?.defaultVibrator
    } else {
        // For older devices, use the deprecated service constant
        @Suppress("DEPRECATION")
        context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    }

    vibrator?.also {
        // On O and later, a one-shot effect at the default amplitude carries the duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For newer devices, use VibrationEffect
            val vibrationEffect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
            it.vibrate(vibrationEffect)
        } else {
            // For older devices, use the deprecated method
            @Suppress("DEPRECATION")
            it.vibrate(duration)
        }
    }

}

/**
 * Assigning systemUiVisibility replaces every system UI flag. The six listed screens get no flags,
 * which turns off the light-status-bar request. Every other fragment sets only LIGHT_STATUS_BAR,
 * which asks for dark icons on a light bar.
 */
fun Fragment.updateStatusBar() {
    val decorView = this.activity?.window?.decorView
    // Light status bar icons everywhere except on these screens
    if (this is GetStartedFragment || this is SearchFragment || this is OnBoardingCMSFragment || this is HomeFragment || this is SplashScreenVariant2Fragment || this is RewardsFragment) {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    } else {
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    when {
        // These screens draw behind a translucent status bar
        this is GetStartedFragment || this is SearchFragment || this is SplashScreenVariant2Fragment || this is HomeFragment || this is RewardsFragment -> {
            // Adding the translucent flag leaves statusBarColor as it was last set.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // OnBoardingCMSFragment shares the first group's icon flags but is not translucent, so it
        // gets an opaque black bar.
        this is OnBoardingCMSFragment -> {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.window?.statusBarColor = Color.BLACK
        }

        else -> {
            // Every unlisted fragment gets an opaque white bar, matching the light-status-bar
            // request set above.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity?.window?.statusBarColor = Color.WHITE
        }
    }
}
