/*
 * Turns a verification API response into a VerificationApiResult. Its error type is null on
 * success; otherwise it is mapped from the body's error.code field, with UNEXPECTED as the
 * fallback.
 */
package com.zenrera.entities

import fidel.api.ResponseParser
import org.json.JSONException
import org.json.JSONObject

internal class VerificationResponseParser : ResponseParser<ApiResult.VerificationApiResult> {
    /**
     * Success needs both no exception and a non-null body. An exception that comes with a body
     * still parses that body for an error code, and a null body always yields UNEXPECTED.
     */
    override fun parseResult(exception: Exception?, result: JSONObject?): ApiResult.VerificationApiResult {
        return if (exception == null && result != null) {
            ApiResult.VerificationApiResult(null)
        } else parseResponse(result)
    }

    private fun parseResponse(result: JSONObject?): ApiResult.VerificationApiResult {
        if (result == null) {
            return ApiResult.VerificationApiResult(VerificationErrorType.UNEXPECTED)
        }

        try {
            // getJSONObject and getString throw JSONException when the key is missing, which falls
            // through to the UNEXPECTED return below.
            val errorObject = result.getJSONObject("error")
            val errorCode = errorObject?.getString("code")
            return ApiResult.VerificationApiResult(parseErrorType(errorCode))
        } catch (e: JSONException) {
            // just return unexpected error, in case we can't parse object for some reason
        }

        return ApiResult.VerificationApiResult(VerificationErrorType.UNEXPECTED)
    }

    /**
     * Matching is exact and case-sensitive, so a code of "unauthorized" in lower case maps to
     * UNEXPECTED; two different codes both map to INCORRECT_AMOUNT.
     */
    private fun parseErrorType(errorCode: String?): VerificationErrorType {
        return when(errorCode){
            "card-not-found" -> VerificationErrorType.CARD_NOT_FOUND
            "verification-not-found" -> VerificationErrorType.VERIFICATION_NOT_FOUND
            "verification-incorrect-amount" -> VerificationErrorType.INCORRECT_AMOUNT
            "verification-max-attempts-reached" -> VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED
            "card-already-verified" -> VerificationErrorType.CARD_ALREADY_VERIFIED
            "Unauthorized" -> VerificationErrorType.UNAUTHORIZED
            "verification-error-generic" -> VerificationErrorType.GENERIC_ERROR
            "card-consent-authentication-code-incorrect" -> VerificationErrorType.INCORRECT_AMOUNT
            else -> VerificationErrorType.UNEXPECTED
        }
    }
}
