package com.zenrera.entities

import fidel.api.JsonParser
import fidel.api.ResponseParser
import org.json.JSONObject

/**
 * Maps the answer to an enrolment: a success body through the card parser, an error body by its
 * {"error": {"code": ...}}, and no body at all to UNEXPECTED.
 */
class EnrollmentResponseListener(private val parser: JsonParser) : ResponseParser<ApiResult.EnrollmentApiResult> {

    override fun parseResult(exception: Exception?, jsonObject: JSONObject?): ApiResult.EnrollmentApiResult {
        if (jsonObject == null) {
            return ApiResult.EnrollmentApiResult(null, EnrollmentErrorType.UNEXPECTED)
        }
        if (exception != null) {
            return ApiResult.EnrollmentApiResult(null, errorType(jsonObject))
        }
        @Suppress("UNCHECKED_CAST")
        val enrollmentResult = (parser.parseJson(jsonObject) as Result<EnrollmentResult>).getOrNull()
        return if (enrollmentResult != null) {
            ApiResult.EnrollmentApiResult(enrollmentResult, null)
        } else {
            ApiResult.EnrollmentApiResult(null, EnrollmentErrorType.UNEXPECTED)
        }
    }

    /**
     * The codes the enrolment analytics report for these types; any other code is UNEXPECTED.
     */
    private fun errorType(json: JSONObject): EnrollmentErrorType =
        when (json.optJSONObject("error")?.optString("code")) {
            "map.already.exists" -> EnrollmentErrorType.CARD_ALREADY_EXISTS
            "uuid" -> EnrollmentErrorType.INVALID_PROGRAM_ID
            "credential" -> EnrollmentErrorType.INVALID_SDK_KEY
            "item-exists" -> EnrollmentErrorType.INEXISTENT_PROGRAM
            "Unauthorized" -> EnrollmentErrorType.UNAUTHORIZED
            else -> EnrollmentErrorType.UNEXPECTED
        }
}
