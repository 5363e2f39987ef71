/*
 * A check returning the error it finds, or null if none.
 */
package evaluator

import com.zenrera.entities.FidelError

interface ErrorEvaluator {
    fun evaluate(): FidelError?
}
