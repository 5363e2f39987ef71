/*
 * Sends a named analytics event with its parameter map. When an access token is stored, the event
 * goes to the backend through the API manager, carrying that token; otherwise the map is turned
 * into JSON and logged straight to Amplitude.
 */
package com.vc.voco.core.utils.amplitudeUtility

import com.amplitude.api.Amplitude
import com.google.gson.Gson
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import java.util.HashMap
import org.json.JSONObject

class AmplitudeUtilityRepo(private val apiManager: SeatedAPIManger, private val prefManager : SeatedPrefManager) {

    fun logCustomEvent(apiCallbacks : ApiCallbacks, eventName: String, data: HashMap<String,Any>){
        val auth = prefManager.getAccessToken()
        if (auth != null) {
            apiManager.logCustomisedEvent(
                apiCallbacks,
                eventName,
                data,
                auth)
        } else {
            // Gson writes the map as JSON text and JSONObject parses it back; apiCallbacks is not
            // used on this path.
            Amplitude.getInstance().logEvent(eventName,JSONObject(Gson().toJson(data)))
        }
    }
}
