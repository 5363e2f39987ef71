package evaluator

import com.zenrera.entities.FidelError

/**
 * Implementations return null when nothing is wrong, otherwise the error to report.
 */
internal interface ErrorEvaluator {
    fun evaluate(): FidelError?
}
