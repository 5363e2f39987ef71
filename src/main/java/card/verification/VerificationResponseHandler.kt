/*
 * Receives the raw result of a verification request and reports it to the VerificationListener
 * given through setListener, translating server error codes into VerificationErrorType values.
 */
package card.verification

import fidel.api.ResponseCallback
import app.callbacks.VerificationListener
import com.zenrera.entities.VerificationErrorType
import org.json.JSONException
import org.json.JSONObject

class VerificationResponseHandler : ResponseCallback {
    /**
     * Stays null until setListener is called, and every callback before then is dropped.
     */
    private var listener: VerificationListener? = null

    private fun toErrorType(code: String): VerificationErrorType {
        // Exact, case-sensitive match; any unlisted code maps to UNEXPECTED.
        return when (code) {
            "verification-max-attempts-reached" -> VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED
            "verification-not-found" -> VerificationErrorType.VERIFICATION_NOT_FOUND
            "verification-incorrect-amount" -> VerificationErrorType.INCORRECT_AMOUNT
            "Unauthorized" -> VerificationErrorType.UNAUTHORIZED
            "verification-error-generic" -> VerificationErrorType.GENERIC_ERROR
            "card-not-found" -> VerificationErrorType.CARD_NOT_FOUND
            "card-already-verified" -> VerificationErrorType.CARD_ALREADY_VERIFIED
            else -> VerificationErrorType.UNEXPECTED
        }
    }

    private fun handleErrorBody(errorBody: JSONObject?) {
        if (errorBody == null) {
            listener?.onError(VerificationErrorType.UNEXPECTED)
            return
        }
        // Expects a body shaped like {"error":{"code":...}}; a missing object or code throws
        // JSONException and is reported as UNEXPECTED.
        try {
            val error = errorBody.getJSONObject("error")
            val code = error.getString("code")
            listener?.onError(toErrorType(code))
        } catch (e: JSONException) {
            listener?.onError(VerificationErrorType.UNEXPECTED)
        }
    }

    fun setListener(listener: VerificationListener?) {
        this.listener = listener
    }

    override fun parseResult(e: Exception?, result: JSONObject?) {
        // Only a null exception with a non-null body reaches onCancel; an exception with a body
        // still takes the error path, and a null body gives UNEXPECTED.
        if (e == null && result != null) {
            listener?.onCancel()
        } else {
            handleErrorBody(result)
        }
    }
}
