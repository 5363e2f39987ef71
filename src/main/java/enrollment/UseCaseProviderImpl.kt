/*
 * Builds a CardVerificationConfigurationHandler on each call from a ContextRouter on the given
 * context and a composite of two evaluators.
 */
package enrollment

import android.content.Context
import app.routing.ContextRouter
import app.verification.CardVerificationConfigurationHandler
import app.verification.CardVerificationHandler
import evaluator.CompositeErrorEvaluator
import evaluator.DeviceSecurityErrorEvaluator
import evaluator.SdkConfigurationErrorEvaluator

class UseCaseProviderImpl : UseCaseProvider {
    override fun createUseCaseProvider(context: Context): CardVerificationHandler {
        // The SDK configuration check comes before device security here, the reverse of the order
        // in ErrorEvaluatorFactoryImpl, and there is no program configuration check.
        val evaluators =
            listOf(
                SdkConfigurationErrorEvaluator(),
                DeviceSecurityErrorEvaluator(context),
            )
        val evaluatorContainer = CompositeErrorEvaluator(evaluators)
        val router = ContextRouter(context)
        return CardVerificationConfigurationHandler(evaluatorContainer, router)
    }
}
