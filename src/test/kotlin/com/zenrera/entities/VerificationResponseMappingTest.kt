/*
 * Checks how a card verification answer maps to an error type, through the parser directly and
 * then through the handler that reports to a listener. The parser case covers a success, each
 * known code, an unknown code and a failure with no body. The handler case checks that each call,
 * in order, reaches the listener once.
 */
package com.zenrera.entities

import app.callbacks.VerificationListener
import card.verification.VerificationResponseHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the answer to a card verification becomes its error type, or none on success. */
class VerificationResponseMappingTest {

    /**
     * Builds an error answer shaped as {"error":{"code":code}}.
     */
    private fun error(code: String) = JSONObject().put("error", JSONObject().put("code", code))

    @Test
    fun verificationAnswersMapToTheirErrorTypes() {
        // No exception and a body with no error means success, shown as a null error type.
        val parser = VerificationResponseParser()
        assertNull(parser.parseResult(null, JSONObject()).errorType)
        // Each code is sent with a failed call, so only the body's code chooses the type.
        fun type(code: String) = parser.parseResult(Exception("HTTP error"), error(code)).errorType
        assertEquals(VerificationErrorType.CARD_NOT_FOUND, type("card-not-found"))
        assertEquals(VerificationErrorType.VERIFICATION_NOT_FOUND, type("verification-not-found"))
        assertEquals(VerificationErrorType.INCORRECT_AMOUNT, type("verification-incorrect-amount"))
        // Two different codes share INCORRECT_AMOUNT.
        assertEquals(VerificationErrorType.INCORRECT_AMOUNT, type("card-consent-authentication-code-incorrect"))
        assertEquals(VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED, type("verification-max-attempts-reached"))
        assertEquals(VerificationErrorType.CARD_ALREADY_VERIFIED, type("card-already-verified"))
        assertEquals(VerificationErrorType.UNAUTHORIZED, type("Unauthorized"))
        assertEquals(VerificationErrorType.GENERIC_ERROR, type("verification-error-generic"))
        // Both an unknown code and a failure with no body give UNEXPECTED.
        assertEquals(VerificationErrorType.UNEXPECTED, type("other"))
        assertEquals(VerificationErrorType.UNEXPECTED, parser.parseResult(Exception("offline"), null).errorType)

        // onError never receives null, so each null in the list marks an onCancel call.
        val outcomes = mutableListOf<VerificationErrorType?>()
        val handler = VerificationResponseHandler()
        handler.setListener(object : VerificationListener {
            override fun onError(errorType: VerificationErrorType) { outcomes.add(errorType) }
            override fun onCancel() { outcomes.add(null) }
        })
        // A successful answer reaches the listener through onCancel, not through onError.
        handler.parseResult(null, JSONObject())
        handler.parseResult(Exception("HTTP error"), error("verification-max-attempts-reached"))
        // A failed call whose body has no error object is reported as UNEXPECTED.
        handler.parseResult(Exception("HTTP error"), JSONObject())
        handler.parseResult(Exception("offline"), null)
        assertEquals(
            listOf(null, VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED, VerificationErrorType.UNEXPECTED, VerificationErrorType.UNEXPECTED),
            outcomes
        )
    }
}
