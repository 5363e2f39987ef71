/*
 * Turns a JSONObject into an untyped, nullable value chosen by the implementation.
 */
package fidel.api

import org.json.JSONObject

interface JsonParser {
    fun parseJson(jsonObject: JSONObject): Any?
}
