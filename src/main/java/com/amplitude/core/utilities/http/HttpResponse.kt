package com.amplitude.core.utilities.http

import org.json.JSONObject

internal object HttpResponse {
    fun createHttpResponse(code: Int, responseBody: String?): AnalyticsResponse {
        // Only these codes map to typed responses; any other code becomes FailedResponse.
        return if (code == HttpStatus.SUCCESS.code) {
            SuccessResponse()
        } else if (code == HttpStatus.BAD_REQUEST.code) {
            // For 400, 413 and 429 the body is parsed directly, with no fallback.
            BadRequestResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.PAYLOAD_TOO_LARGE.code) {
            PayloadTooLargeResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.TOO_MANY_REQUESTS.code) {
            TooManyRequestsResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.TIMEOUT.code) {
            TimeoutResponse()
        } else {
            // unknown error
            FailedResponse(parseResponseBodyOrGetDefault(responseBody))
        }
    }

    /**
     * A null or empty body gives {}, and a non-JSON body is wrapped, so "oops" becomes
     * {"error":"oops"}.
     */
    private fun parseResponseBodyOrGetDefault(responseBody: String?): JSONObject {
        val body = JSONObject()
        if (responseBody.isNullOrEmpty()) {
            return body
        }
        try {
            JSONObject(responseBody)
                .let { return it }
        } catch (e: Exception) {
            body.put("error", responseBody)
        }
        return body
    }
}
