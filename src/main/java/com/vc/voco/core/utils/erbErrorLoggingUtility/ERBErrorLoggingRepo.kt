/*
 * Sends an ERB event body to the API manager and adds the access token read from the preference
 * manager on each call, so callers pass only the callbacks and the body.
 */
package com.vc.voco.core.utils.erbErrorLoggingUtility

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks

/**
 * ERBErrorLoggingRepo
 */
class ERBErrorLoggingRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) :
    BaseRepo(apiManager, prefManager) {

    fun logERBEvent(apiCallbacks: ApiCallbacks, bodyParams: Map<String, Any>) {
        apiManager.logERBEvent(apiCallbacks, bodyParams, prefManager.getAccessToken())
    }
}
