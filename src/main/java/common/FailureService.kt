package common

import android.app.Activity
import routing.FinishingRouter

/**
 * Ends the flow by finishing the activity it is on, on the UI thread: verification results arrive
 * on a background thread.
 */
class FailureService(private val activity: Activity) : FinishingRouter {
    override fun finish() {
        activity.runOnUiThread { activity.finish() }
    }
}
