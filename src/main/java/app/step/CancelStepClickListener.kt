/*
 * Turns a click or a direct cancel call into a UserCanceled error result. cancel builds the error
 * with the step description and the current time. finishWithError reports it to the observer given
 * through setObserver, then ends the flow through the router.
 */
package app.step

import android.view.View
import app.contract.CancellableStep
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import com.zenrera.entities.abstraction.OnResultObserver
import java.util.Date
import routing.FinishingRouter

class CancelStepClickListener(
    private val stepDescription: String,
    private val finishingRouter: FinishingRouter
) : CancellableStep, View.OnClickListener {
    /**
     * Null until setObserver is called. While it is null, the error result is dropped but the
     * router still finishes.
     */
    private var observer: OnResultObserver? = null

    override fun cancel() {
        finishWithError(
            FidelError(
                FidelErrorType.UserCanceled,
                "User canceled $stepDescription.",
                Date().time
            )
        )
    }

    fun finishWithError(error: FidelError) {
        observer?.onResultAvailable(FidelResult.Error(error))
        finishingRouter.finish()
    }

    fun setObserver(observer: OnResultObserver?) {
        this.observer = observer
    }

    override fun onClick(v: View?) {
        cancel()
    }
}
