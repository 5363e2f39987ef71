package fidel.api

import org.json.JSONObject

/**
 * Receives the outcome of one request: the exception, if any, and the JSON body, if one was read.
 */
fun interface ResponseCallback {
    fun parseResult(exception: Exception?, result: JSONObject?)
}
