package common

import android.app.Activity
import routing.FinishingRouter

/**
 * Ends the flow by finishing the activity it is on.
 */
class FailureService(private val activity: Activity) : FinishingRouter {
    override fun finish() {
        activity.finish()
    }
}
