/*
 * Wires an IntroductionActivity with a Router and a cancel listener labelled "card verification".
 * The listener is observed by Fidel.onResult and serves as both the flow-closing action and the
 * toolbar close handler. Other activity types fail the cast.
 */
package initialization

import android.app.Activity
import app.step.CancelStepClickListener
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.view.IntroductionActivity
import common.FailureService
import common.Router
import ui.ToolbarBuilder

internal class IntroductionInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        val typedActivity = activity as IntroductionActivity
        typedActivity.router = Router()
        val closeButtonListener = CancelStepClickListener("card verification", FailureService(typedActivity))
        typedActivity.flowClosingAction = closeButtonListener
        closeButtonListener.setObserver(Fidel.onResult)
        ToolbarBuilder(R.string.fdl_intro_toolbar_title).setUp(activity, closeButtonListener)
    }
}
