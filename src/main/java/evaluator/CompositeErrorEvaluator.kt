package evaluator

import com.zenrera.entities.FidelError

/**
 * Returns the first error reported by the given evaluators, checked in order.
 */
internal data class CompositeErrorEvaluator(
    private val errorEvaluators: List<ErrorEvaluator>,
) : ErrorEvaluator {
    override fun evaluate(): FidelError? {
        // Later evaluators are skipped once one returns an error; an empty list yields null.
        return errorEvaluators.firstNotNullOfOrNull { it.evaluate() }
    }
}
