package fidel.api

import org.json.JSONObject

/**
 * The host's settings a request needs: the SDK key, the program id and the metadata sent with an
 * enrolment.
 */
interface DataSource {
    fun sdkKey(): String?
    fun programId(): String?
    fun metadata(): JSONObject?
}
