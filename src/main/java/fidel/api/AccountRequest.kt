package fidel.api

import android.content.Context
import card.verification.HeaderName
import org.json.JSONObject

/**
 * One HTTP call of the SDK, as VerificationTask.Builder fills it: the session id is the URL, the
 * token the HTTP method, the mode the timeout in milliseconds, the scheme ids the HTTP codes that
 * count as success, the translations the headers and the metadata the JSON body.
 */
interface AccountRequest {
    val context: Context?
    val mode: Int
    val token: String
    val sessionId: String
    val metaData: JSONObject?
    val translations: HashMap<HeaderName, String>
    val listener: ResponseCallback?
    val schemeIds: List<Int>
}
