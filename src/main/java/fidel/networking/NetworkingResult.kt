/*
 * Carries a request's outcome: an exception, a JSON body, or either left null.
 */
package fidel.networking

import org.json.JSONObject

data class NetworkingResult(val exception: Exception?, val result: JSONObject?)
