package app.routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenrera.Fidel
import com.zenrera.entities.FidelResult
import com.zenrera.view.IntroductionActivity
import evaluator.ErrorEvaluator

/**
 * Opens the introduction of the card linking flow, unless the evaluator reports an error, which
 * goes to Fidel.onResult instead.
 */
class IntroRouterImpl(private val errorEvaluator: ErrorEvaluator) : IntroRouter {
    override fun navigate(context: Context) {
        val error = errorEvaluator.evaluate()
        if (error != null) {
            Fidel.onResult?.onResultAvailable(FidelResult.Error(error))
            return
        }
        val intent = Intent(context, IntroductionActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
