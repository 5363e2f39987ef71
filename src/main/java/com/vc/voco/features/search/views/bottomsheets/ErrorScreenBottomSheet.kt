/*
 * Shows an error bottom sheet for a network failure. The factory places the error model in the
 * arguments and keeps an optional click listener in a field, and setup reads the error back and
 * logs a crash-screen event. The view gets a looping pulse animation. The okay button closes the
 * sheet before forwarding the click to that listener.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.inject

class ErrorScreenBottomSheet : SeatedBottomSheetDialogFragment(true) {
    companion object {
        const val TAG = "ErrorScreenBottomSheet"
        const val SEATED_ERROR: String = "seated_error"

        /**
         * The listener is held only in a field; only the serializable error goes through the
         * arguments Bundle.
         */
        fun newInstance(seatedError: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) =
            ErrorScreenBottomSheet().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putSerializable(SEATED_ERROR, seatedError)
                }
            }
    }

    private val commonEventUtility: CommonEventUtility by inject()
    private var listener: View.OnClickListener? = null

    override fun setUp(view: View) {
        // Requires the SEATED_ERROR argument set by newInstance; without it the non-null cast
        // throws.
        val err = arguments?.getSerializable(SEATED_ERROR) as SeatedNetworkErrorModel
        fireEvents(err)
    }

    private fun fireEvents(seatedError: SeatedNetworkErrorModel) {
        // The message falls back to "Unknown Error" when null. Latitude and longitude are passed
        // as null when no location has been retrieved.
        commonEventUtility.logCrashScreenViewedEvent(
            seatedError.endPoint.toString(),
            seatedError.errorCode,
            seatedError.message ?: "Unknown Error",
            SeatedLocationServices.lastRetrievedLocation()?.latitude,
            SeatedLocationServices.lastRetrievedLocation()?.longitude
        )
    }

    override fun initViews(view: View) {
        playAnimation(view)
    }

    override fun setListeners(view: View) {
        val okayButton: View = view.findViewById(R.id.okayButton)
        okayButton.setOnSafeClickListener {
            // The sheet is dismissed before the listener runs, so the listener's work happens
            // after the dismiss request.
            dismissAllowingStateLoss()
            listener?.onClick(it)
        }
    }

    override fun setObservers(view: View) {

    }

    override fun getLayout(): Int = R.layout.bottom_sheet_error_screen

    private fun playAnimation(view: View) {
        val exclamationMark = view.findViewById<View>(R.id.exclamationMark)
        val blinkingCircleOuterView = view.findViewById<View>(R.id.blinkingCircleOuter)
        val blinkingCircleMiddleView = view.findViewById<View>(R.id.blinkingCircleMiddle)
        val blinkingCircleInnerView = view.findViewById<View>(R.id.blinkingCircleInner)

        // Scale keyframes for the exclamation mark go from 1 to 1.2 and back to 1, a pulse to 120%
        // size.
        val properties = listOf(
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)
        )
        val animatorSet = AnimatorSet()

        // The exclamation mark pulses for 400 ms, starting one second after the set starts.
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(exclamationMark, *properties.toTypedArray())
        animator1.duration = 400
        animator1.interpolator = LinearInterpolator()
        animator1.startDelay = 1000

        // Each circle grows from 30% to 110% of its size while fading from opaque to invisible
        // over 2000 ms. The outer, middle and inner circles start at 2000, 3000 and 4000 ms, so
        // they ripple out one second apart.
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(
            blinkingCircleOuterView,
            PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        animator2.duration = 2000
        animator2.interpolator = LinearInterpolator()
        animator2.startDelay = 2000

        val animator3 = ObjectAnimator.ofPropertyValuesHolder(
            blinkingCircleMiddleView,
            PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        animator3.duration = 2000
        animator3.interpolator = LinearInterpolator()
        animator3.startDelay = 3000

        val animator4 = ObjectAnimator.ofPropertyValuesHolder(
            blinkingCircleInnerView,
            PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1.1f),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        animator4.duration = 2000
        animator4.interpolator = LinearInterpolator()
        animator4.startDelay = 4000


        // All four animators start together with the set, and their own start delays stagger them.
        // One run ends when the inner circle finishes at 4000 + 2000 = 6000 ms.
        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4).after(0)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            // Hides all three circles when a run starts, so none shows before its delayed animator
            // sets it to alpha 1 and fades it out.
            override fun onAnimationStart(animation: Animator) {
                blinkingCircleOuterView.alpha = 0f
                blinkingCircleMiddleView.alpha = 0f
                blinkingCircleInnerView.alpha = 0f
            }

            // Each loop repeats the whole 6000 ms sequence, including the one-second wait before
            // the exclamation pulse.
            override fun onAnimationEnd(animation: Animator) {
                // Restart the set so the animation keeps looping while the sheet is still added
                if (isAdded) animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }
}
