/*
 * Animator listener that hides a progress bar when its animation ends and ignores the other
 * events.
 */
package com.vc.voco.features.search.views

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

internal class MapResultsProgressHideListener(
    private val progressBar: ProgressBar,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        // Intentionally blank.
    }

    override fun onAnimationEnd(animator: Animator) {
        // GONE also removes the bar from layout. A cancelled animation still reaches here, because
        // Android's Animator calls onAnimationEnd after onAnimationCancel.
        progressBar.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
        // Intentionally blank.
    }

    override fun onAnimationRepeat(animator: Animator) {
        // Intentionally blank.
    }
}
