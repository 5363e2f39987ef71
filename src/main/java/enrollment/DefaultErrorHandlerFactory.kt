/*
 * Builds an IntroRouterImpl for a context, giving it an evaluator that the injected factory
 * creates for that same context.
 */
package enrollment

import android.content.Context
import app.routing.IntroRouter
import app.routing.IntroRouterImpl

class DefaultErrorHandlerFactory(
    private val errorEvaluatorFactory: ErrorEvaluatorFactory,
) : ErrorHandlerFactory {
    override fun createErrorHandler(context: Context): IntroRouter {
        return IntroRouterImpl(errorEvaluatorFactory.createEvaluator(context))
    }
}
