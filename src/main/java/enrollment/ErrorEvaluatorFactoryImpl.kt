/*
 * Creates a new CompositeErrorEvaluator on each call, holding two evaluators in order. The first
 * is a device security evaluator for the context. The second is a program configuration evaluator
 * built from an SDK configuration evaluator, a URL validator and an SDK config. Nothing is cached
 * between calls.
 */
package enrollment

import android.content.Context
import evaluator.CompositeErrorEvaluator
import evaluator.DeviceSecurityErrorEvaluator
import evaluator.ErrorEvaluator
import evaluator.ProgramConfigurationErrorEvaluator
import evaluator.SdkConfigurationErrorEvaluator
import evaluator.UrlValidatorImpl
import app.radio.FidelSdkConfig

class ErrorEvaluatorFactoryImpl : ErrorEvaluatorFactory {
    override fun createEvaluator(context: Context): ErrorEvaluator =
        CompositeErrorEvaluator(
            listOf(
                DeviceSecurityErrorEvaluator(context),
                ProgramConfigurationErrorEvaluator(
                    SdkConfigurationErrorEvaluator(),
                    UrlValidatorImpl(),
                    FidelSdkConfig(),
                ),
            ),
        )
}
