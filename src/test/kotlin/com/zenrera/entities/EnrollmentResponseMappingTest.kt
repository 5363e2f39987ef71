/*
 * Checks how answers from the enrolment and card consent calls become results or error types. A
 * fixed enrolment answer is built, one field is changed per case, and the parsed result is
 * compared field by field or as a whole. Enrolment goes through EnrollmentResponseListener, which
 * wraps the parser from card.verification. Consent goes through the EnrollmentResponseParser of
 * this package, which has the same simple name but is a different class.
 */
package com.zenrera.entities

import android.content.ContextWrapper
import app.contract.StringSource
import card.verification.CardIdValue
import common.CountriesUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** How the answers of the enrolment and card consent calls become results and error types. */
class EnrollmentResponseMappingTest {

    /**
     * Every string id resolves to the same text, so no case here depends on which message the
     * parser looks up.
     */
    private val strings = object : StringSource {
        override fun getString(resId: Int): String = "linking error"
        override fun getString(resId: Int, vararg args: Any): String = "linking error"
    }
    /**
     * CountriesUtil gets a ContextWrapper with no base context, so the parser must map the country
     * code without reaching for Android resources.
     */
    private val listener = EnrollmentResponseListener(
        card.verification.EnrollmentResponseParser(strings, CountriesUtil(ContextWrapper(null)))
    )

    /**
     * Builds an answer shaped as {"items":[card]} with one valid card. Each pair replaces that
     * key's value with put, even with a value of another type, such as a string for the boolean
     * "live".
     */
    private fun item(vararg changes: Pair<String, Any>): JSONObject {
        val item = JSONObject(
            """{"id":"card-1","accountId":"acc-1","programId":"prog-1","scheme":"visa",
               "created":"2026-03-05T18:30:00.000Z","countryCode":"GBR","lastNumbers":"4242",
               "firstNumbers":"424242","expYear":2029,"expMonth":7,"live":true,"metadata":{"userId":"7"}}"""
        )
        changes.forEach { (key, value) -> item.put(key, value) }
        return JSONObject().put("items", org.json.JSONArray().put(item))
    }

    /**
     * Builds an error answer shaped as {"error":{"code":code}}, which the parser reads to choose
     * the error type.
     */
    private fun error(code: String) = JSONObject().put("error", JSONObject().put("code", code))

    @Test
    fun aCreatedCardBecomesAnEnrollmentResult() {
        // With no exception and a readable item, the result carries the card and no error.
        val result = listener.parseResult(null, item())
        assertNull(result.error)
        val card = result.enrollmentResult!!
        assertEquals("card-1", card.cardId)
        assertEquals("acc-1", card.accountId)
        assertEquals("prog-1", card.programId)
        // The "created" text is parsed as UTC and kept as epoch milliseconds.
        assertEquals(1772735400000L, card.enrollmentDate)
        assertEquals(CardScheme.VISA, card.cardScheme)
        // The three-letter code "GBR" maps to the Country entry.
        assertEquals(Country.UNITED_KINGDOM, card.cardIssuingCountry)
        assertEquals(2029, card.cardExpirationYear)
        assertEquals(7, card.cardExpirationMonth)
        assertEquals("424242", card.cardFirstNumbers)
        assertEquals("4242", card.cardLastNumbers)
        assertEquals("7", card.metaData!!.getString("userId"))
        assertEquals(CardScheme.AMERICAN_EXPRESS, listener.parseResult(null, item("scheme" to "amex")).enrollmentResult!!.cardScheme)
        // A non-numeric lastNumbers does not fail the card. Only that field comes back null.
        assertNull(listener.parseResult(null, item("lastNumbers" to "42a2")).enrollmentResult!!.cardLastNumbers)
        // A "live" value that is not a boolean reads as false instead of failing.
        assertFalse(listener.parseResult(null, item("live" to "no")).enrollmentResult!!.isLive)
    }

    @Test
    fun anUnreadableCardOrAnErrorAnswerGivesItsErrorType() {
        // Whole results are compared, so an unreadable card must give both a null result and
        // UNEXPECTED.
        val unexpected = ApiResult.EnrollmentApiResult(null, EnrollmentErrorType.UNEXPECTED)
        // An unknown scheme, an unmapped country, a created time that cannot be parsed, an empty
        // items array and an exception with no body each fail in the same way.
        assertEquals(unexpected, listener.parseResult(null, item("scheme" to "discover")))
        assertEquals(unexpected, listener.parseResult(null, item("countryCode" to "FRA")))
        assertEquals(unexpected, listener.parseResult(null, item("created" to "yesterday")))
        assertEquals(unexpected, listener.parseResult(null, JSONObject().put("items", org.json.JSONArray())))
        assertEquals(unexpected, listener.parseResult(Exception("offline"), null))
        // Once the call has failed, the body's error code picks the type. An unknown code, or a
        // body with no error object, falls back to UNEXPECTED.
        val failed = Exception("HTTP error")
        assertEquals(EnrollmentErrorType.CARD_ALREADY_EXISTS, listener.parseResult(failed, error("map.already.exists")).error)
        assertEquals(EnrollmentErrorType.INVALID_PROGRAM_ID, listener.parseResult(failed, error("uuid")).error)
        assertEquals(EnrollmentErrorType.INVALID_SDK_KEY, listener.parseResult(failed, error("credential")).error)
        assertEquals(EnrollmentErrorType.INEXISTENT_PROGRAM, listener.parseResult(failed, error("item-exists")).error)
        assertEquals(EnrollmentErrorType.UNAUTHORIZED, listener.parseResult(failed, error("Unauthorized")).error)
        assertEquals(EnrollmentErrorType.UNEXPECTED, listener.parseResult(failed, error("card-expired")).error)
        assertEquals(EnrollmentErrorType.UNEXPECTED, listener.parseResult(failed, JSONObject()).error)
    }

    @Test
    fun aCardConsentGivesItsIdOrItsErrorType() {
        // This is the consent parser of this package, not the enrolment parser used by the
        // listener.
        val consents = EnrollmentResponseParser()
        val consent = JSONObject().put("items", org.json.JSONArray().put(JSONObject().put("id", "consent-1")))
        // A consent answer yields the first item's id, wrapped in CardIdValue, with no error.
        assertEquals(ApiResult.ConsentApiResult(CardIdValue("consent-1"), null), consents.parseResult(null, consent))
        // Consent errors come wrapped in FidelErrorType.EnrollmentError, and the cast unwraps the
        // type. These codes are passed with no exception, so the error object is read even when
        // the call did not fail.
        fun type(code: String) = (consents.parseResult(null, error(code)).error as FidelErrorType.EnrollmentError).type
        assertEquals(EnrollmentErrorType.CARD_CONSENT_INCORRECT_CARD_DETAILS_ERROR, type("card-consent-incorrect-card-details"))
        assertEquals(EnrollmentErrorType.CARD_CONSENT_PROCESSING_CHARGE_ERROR, type("card-consent-processing-charge"))
        assertEquals(EnrollmentErrorType.CARD_CONSENT_ISSUER_PROCESSING_CHARGE_ERROR, type("card-consent-issuer-processing-charge"))
        assertEquals(EnrollmentErrorType.CARD_CONSENT_CARD_LIMIT_EXCEEDED, type("card-consent-card-limit-exceeded"))
        assertEquals(EnrollmentErrorType.CARD_CONSENT_DUPLICATE_TRANSACTION_ERROR, type("card-consent-duplicate-card-transaction"))
        assertEquals(EnrollmentErrorType.CARD_CONSENT_INSUFFICIENT_FUNDS_ERROR, type("card-consent-insufficient-card-funds"))
        // Any other consent code gives the generic consent error.
        assertEquals(EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC, type("card-consent-other"))
        // A failed call with no body also gives the generic consent error, not UNEXPECTED as in
        // enrolment.
        assertEquals(
            FidelErrorType.EnrollmentError(EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC),
            consents.parseResult(Exception("offline"), null).error
        )
    }
}
