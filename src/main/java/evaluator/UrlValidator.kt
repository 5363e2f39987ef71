/*
 * Checks a URL, returning an error type, or null if it passes.
 */
package evaluator

import com.zenrera.entities.FidelErrorType

internal interface UrlValidator {
    fun validateUrl(url: String): FidelErrorType?
}
