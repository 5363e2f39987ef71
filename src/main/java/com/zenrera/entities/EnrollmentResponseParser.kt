/*
 * Turns an enrollment or consent reply into a ConsentApiResult. A non-empty "items" array yields
 * the first item's id as a CardIdValue. Otherwise the error code under "error" is mapped to an
 * EnrollmentErrorType. Any JSON that cannot be read this way, an exception with no body, or no
 * input at all ends as the generic consent error.
 */
package com.zenrera.entities

import card.verification.CardIdValue
import card.verification.CardJsonField
import fidel.api.ResponseParser
import org.json.JSONException
import org.json.JSONObject

class EnrollmentResponseParser: ResponseParser<ApiResult.ConsentApiResult> {
    /**
     * Matches exact code strings; a null or unknown code, for example "card-consent-other",
     * becomes CARD_CONSENT_ERROR_GENERIC.
     */
    private fun mapErrorCode(code: String?): EnrollmentErrorType {
        return when(code) {
            "card-consent-incorrect-card-details" -> EnrollmentErrorType.CARD_CONSENT_INCORRECT_CARD_DETAILS_ERROR
            "card-consent-processing-charge" -> EnrollmentErrorType.CARD_CONSENT_PROCESSING_CHARGE_ERROR
            "card-consent-issuer-processing-charge" -> EnrollmentErrorType.CARD_CONSENT_ISSUER_PROCESSING_CHARGE_ERROR
            "card-consent-card-limit-exceeded" -> EnrollmentErrorType.CARD_CONSENT_CARD_LIMIT_EXCEEDED
            "card-consent-duplicate-card-transaction" -> EnrollmentErrorType.CARD_CONSENT_DUPLICATE_TRANSACTION_ERROR
            "card-consent-insufficient-card-funds" -> EnrollmentErrorType.CARD_CONSENT_INSUFFICIENT_FUNDS_ERROR
            else -> EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC
        }
    }

    private fun toEnrollmentError(type: EnrollmentErrorType = EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC): FidelErrorType.EnrollmentError {
        return FidelErrorType.EnrollmentError(type)
    }

    /**
     * Throws JSONException when "error" is not an object or "code" is missing, so every caller
     * wraps it in a try.
     */
    private fun parseErrorObject(json: JSONObject): FidelErrorType.EnrollmentError {
        val errorType = mapErrorCode(json.getJSONObject("error")
            .getString("code"))
        return FidelErrorType.EnrollmentError(errorType)
    }

    override fun parseResult(e: Exception?, json: JSONObject?): ApiResult.ConsentApiResult {
        json?.let {jsonTyped ->
            try {
                // getJSONArray throws when "items" is missing or not an array, which jumps to the
                // catch below instead of the else branch.
                val array = jsonTyped.getJSONArray(CardJsonField.ITEMS.value)
                // An empty array, as in {"items":[]}, falls to the error object parse. If that
                // parse throws, the catch below tries it again.
                if (array != null && array.length() > 0) {
                    return ApiResult.ConsentApiResult(
                        CardIdValue(
                            array.getJSONObject(0).getString("id")
                        ),
                        null
                    )
                } else {
                    return ApiResult.ConsentApiResult(
                        null,
                        parseErrorObject(jsonTyped)
                    )
                }
            } catch (ex: JSONException) {
                // For {"error":{"code":"card-consent-card-limit-exceeded"}} with no "items", this
                // yields CARD_CONSENT_CARD_LIMIT_EXCEEDED. If "error" is missing too, the inner
                // catch gives the generic error.
                return ApiResult.ConsentApiResult(
                    null,
                    try {
                        parseErrorObject(jsonTyped)
                    } catch (errorEx: JSONException) {
                        toEnrollmentError()
                    }
                )
            }
        } ?: run {
            // With no body, the exception itself is not inspected; it gives the same generic error
            // as the case below.
            e?.let {
                return ApiResult.ConsentApiResult(
                    null,
                    toEnrollmentError()
                )
            }
            return ApiResult.ConsentApiResult(
                null,
                FidelErrorType.EnrollmentError(
                    EnrollmentErrorType.CARD_CONSENT_ERROR_GENERIC
                )
            )
        }
    }
}
