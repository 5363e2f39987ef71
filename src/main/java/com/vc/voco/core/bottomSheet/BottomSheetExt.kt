/*
 * Helpers for hosting a view or Compose content in a bottom-sheet dialog fragment, and for opening
 * and closing dialog fragments. setupBottomSheet wraps the window callback, optionally rounds the
 * view's corners, sets it as the dialog content, and then finds the sheet's BottomSheetBehavior.
 * It sizes the sheet, expands it and attaches a callback that dismisses it. openSingleTop skips
 * showing a fragment whose class name is already present, and closeActivityLevelFragment removes
 * one by tag.
 */
package com.vc.voco.core.bottomSheet

import android.content.res.Resources
import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vc.voco.core.Constants
import com.vc.voco.core.extensions.setRoundedCorners
import com.vc.voco.core.listeners.UserInteractionAwareCallback

// Dismisses the sheet once it is hidden or collapsed.
private val BottomSheetDialogFragment.dismissCallbacks: BottomSheetBehavior.BottomSheetCallback
    get() = object : BottomSheetBehavior.BottomSheetCallback() {
        // The getter builds a new callback object on each access, so an added instance cannot
        // later be removed by reading this property again.
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) this@dismissCallbacks.dismissAllowingStateLoss()
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) this@dismissCallbacks.dismissAllowingStateLoss()
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
        }
    }

/**
 * Reads the layout params of the view's parent, which hosts the BottomSheetBehavior; if the parent
 * is missing or either cast fails, the callback is silently skipped.
 */
private fun View.getParentLayoutParams(callback: (CoordinatorLayout.LayoutParams, BottomSheetBehavior<*>) -> Unit) {
    val layoutParams = (parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
    val bottomSheetBehavior = layoutParams?.behavior as? BottomSheetBehavior<*>

    if (layoutParams != null && bottomSheetBehavior != null) {
        callback(layoutParams, bottomSheetBehavior)
    }
}

/**
 * Wraps the window's existing callback, and does nothing when the dialog has no window or the
 * fragment has no activity.
 */
private fun setUserInteractionAwareCallback(dialog: Dialog, activity: FragmentActivity?) {
    dialog.window?.let { window ->
        activity?.let { activity ->
            window.callback = when {
                else -> UserInteractionAwareCallback(window.callback, activity)

            }
        }
    }
}

private fun BottomSheetDialogFragment.setBottomSheetBehavior(
    view: View,
    fullHeight: Boolean = true,
    adjustHeight: Boolean = true
) {
    view.getParentLayoutParams { layoutParams, bottomSheetBehavior ->
        if (fullHeight)
            // Uses the full screen height from system metrics, minus the adjustment dimension;
            // e.g. 2000 px screen and a 100 px dimension give a 1900 px sheet.
            layoutParams.height =
                (Resources.getSystem().displayMetrics.heightPixels - (if (adjustHeight) resources.getDimensionPixelSize(
                    Constants.HEIGHT_ADJUSTMENT_BOTTOM_SHEET
                ) else 0))

        // Because collapsing now dismisses the sheet, a drag down to the peek height closes the
        // dialog instead of resting there.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(dismissCallbacks)
    }
}

fun BottomSheetDialogFragment.setupBottomSheet(
    dialog: Dialog,
    view: View,
    roundedCorners: Boolean = true,
    fullHeight: Boolean = true,
    adjustHeight: Boolean = true
) {
    setUserInteractionAwareCallback(dialog, activity)
    when {
        roundedCorners -> view.setRoundedCorners()
    }
    // Must run before setBottomSheetBehavior, since the behavior is found through the parent the
    // dialog gives this view.
    dialog.setContentView(view)

    setBottomSheetBehavior(view, fullHeight, adjustHeight)
}

fun BottomSheetDialogFragment.setupBottomSheet(
    dialog: Dialog,
    roundedCorners: Boolean = true,
    fullHeight: Boolean = true,
    adjustHeight: Boolean = true,
    content: @Composable () -> Unit
) {
    // requireContext throws if the fragment is not attached.
    val view = ComposeView(requireContext()).apply {
        setContent(content)
    }
    setupBottomSheet(dialog, view, roundedCorners, fullHeight, adjustHeight)
}

fun BottomSheetDialogFragment.openSingleTop(fragmentManager: FragmentManager) {
    // The tag is the simple class name, so any fragment in the manager whose class has the same
    // simple name blocks showing this one.
    val TAG = this::class.simpleName
    if (fragmentManager.fragments.any { it::class.simpleName == TAG }) {
        return
    }
    show(fragmentManager, TAG)
}

fun DialogFragment.openSingleTop(fragmentManager: FragmentManager) {
    val TAG = this::class.simpleName
    if (fragmentManager.fragments.any { it::class.simpleName == TAG }) {
        return
    }
    show(fragmentManager, TAG)
}

/**
 * Looks the tag up in the activity's manager; nothing happens if the fragment is detached or no
 * fragment has that tag.
 */
fun Fragment.closeActivityLevelFragment(tag: String) {
    activity?.supportFragmentManager?.let { fm ->
        fm.findFragmentByTag(tag)?.let { fragment ->
            when (fragment) {
                is BottomSheetDialogFragment -> {
                    fragment.dismiss()
                }

                is DialogFragment -> {
                    fragment.dismiss()
                }

                else -> {
                    // Fragments that are not dialogs are removed with a plain transaction.
                    fm.beginTransaction().remove(fragment).commit()
                }
            }
        }
    }
}
