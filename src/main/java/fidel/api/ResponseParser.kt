/*
 * Builds a typed ApiResult from a request's exception and JSON body, either possibly null.
 */
package fidel.api

import com.zenrera.entities.ApiResult
import org.json.JSONObject

interface ResponseParser<T : ApiResult> {
    fun parseResult(exception: Exception?, jsonObject: JSONObject?): T
}
