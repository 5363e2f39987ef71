/*
 * Supplies a StepFinishListener by assembling a CardVerificationStarter. Its shared-preferences
 * secret store, context router and factory-made evaluator are all built anew from the given
 * context on each call.
 */
package enrollment

import android.content.Context
import app.callbacks.StepFinishListener
import card.verification.SharedPrefsSecretStore
import app.routing.ContextRouter
import app.verification.CardVerificationStarter

class DefaultErrorHandlerProvider(
    private val errorEvaluatorFactory: ErrorEvaluatorFactory,
) : ErrorHandlerProvider {
    override fun createErrorHandlerProvider(context: Context): StepFinishListener =
        CardVerificationStarter(
            SharedPrefsSecretStore(context),
            ContextRouter(context),
            errorEvaluatorFactory.createEvaluator(context),
        )
}
