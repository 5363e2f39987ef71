/*
 * A single-method contract that turns a Context into an ErrorEvaluator, so a lambda can implement
 * it.
 */
package enrollment

import android.content.Context
import evaluator.ErrorEvaluator

fun interface ErrorEvaluatorFactory {
    fun createEvaluator(context: Context): ErrorEvaluator
}
