package com.vc.voco.core.listeners

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window

/**
 * Wraps a dialog window's callback so touches and key presses inside the dialog still reach the
 * activity's onUserInteraction; every event is then passed on unchanged.
 */
class UserInteractionAwareCallback(
    private val callback: Window.Callback,
    private val activity: Activity
) : Window.Callback by callback {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            activity.onUserInteraction()
        }
        return callback.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            activity.onUserInteraction()
        }
        return callback.dispatchKeyEvent(event)
    }
}
