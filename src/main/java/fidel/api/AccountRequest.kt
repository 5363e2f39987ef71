package fidel.api

import android.content.Context
import card.verification.HeaderName
import org.json.JSONObject

/**
 * One HTTP call of the SDK, as VerificationTask.Builder fills it: the success codes are the HTTP
 * codes that count as success, and the body is sent as JSON.
 */
interface AccountRequest {
    val context: Context?
    val timeoutMillis: Int
    val method: String
    val url: String
    val body: JSONObject?
    val headers: HashMap<HeaderName, String>
    val listener: ResponseCallback?
    val successCodes: List<Int>
}
