/*
 * Maps an HTTP status code and raw body to a typed analytics response. For bad request, payload
 * too large and too many requests, the body is parsed as JSON. Success and timeout carry no body.
 * Any other code falls back to a tolerant parse of the body.
 */
package com.amplitude.core.utilities.http

import org.json.JSONObject

internal object HttpResponse {
    fun createHttpResponse(code: Int, responseBody: String?): AnalyticsResponse {
        return if (code == HttpStatus.SUCCESS.statusCode) {
            SuccessResponse()
        } else if (code == HttpStatus.BAD_REQUEST.statusCode) {
            BadRequestResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.PAYLOAD_TOO_LARGE.statusCode) {
            PayloadTooLargeResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.TOO_MANY_REQUESTS.statusCode) {
            TooManyRequestsResponse(JSONObject(responseBody))
        } else if (code == HttpStatus.TIMEOUT.statusCode) {
            TimeoutResponse()
        } else {
            // unknown error
            FailedResponse(parseResponseBodyOrGetDefault(responseBody))
        }
    }

    /**
     * Returns an empty object for null or empty text and the parsed object for valid JSON.
     * Otherwise it wraps the raw text, so "Bad gateway" becomes {"error":"Bad gateway"}.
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
