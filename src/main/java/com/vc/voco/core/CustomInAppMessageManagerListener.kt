package com.vc.voco.core

import android.app.Activity
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * In-app message manager listener set by the dashboard: a message waits while the activity that
 * registered the manager is finishing, otherwise it shows at once.
 */
class CustomInAppMessageManagerListener(private val activity: Activity) : IInAppMessageManagerListener {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        return if (activity.isFinishing) {
            InAppMessageOperation.DISPLAY_LATER
        } else {
            InAppMessageOperation.DISPLAY_NOW
        }
    }
}
