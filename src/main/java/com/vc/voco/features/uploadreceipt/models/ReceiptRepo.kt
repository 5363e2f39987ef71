/*
 * Sends receipt uploads and survey requests through the API manager, attaching the access token
 * read from the preference manager on each call. Every method follows the same pattern: read the
 * token, and only if it is non-null forward the arguments plus token to the matching API manager
 * method, whose results arrive through the given callbacks.
 */
package com.vc.voco.features.uploadreceipt.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.models.SurveyPostBody
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import okhttp3.MultipartBody

/**
 * Repository for handling receipt upload operations.
 *
 * @param apiManager Manager for making API calls.
 * @param prefManager Manager for accessing shared preferences.
 */
class ReceiptRepo(
    private val apiManager: SeatedAPIManger,
    private val prefManager: SeatedPrefManager
) : BaseRepo(apiManager, prefManager) {

    fun uploadReceipt(
        apiCallbacks: ApiCallbacks,
        body: ArrayList<MultipartBody.Part>,
        exifBody: ArrayList<MultipartBody.Part>,
        id: Long,
        query: Map<String, String>
    ) {
        val token = prefManager.getAccessToken()
        // With no token nothing is sent and apiCallbacks is not called here, so callers get no
        // response at all.
        if (token != null) {
            apiManager.uploadReceipt(apiCallbacks, body, exifBody, id, query, token)
        }
    }

    /**
     * The string map goes to the API manager unchanged, together with the token.
     */
    fun getSurvey(
        apiCallbacks: ApiCallbacks,
        body: Map<String, String>
    ) {
        val token = prefManager.getAccessToken()
        if (token != null) {
            apiManager.getSurvey(apiCallbacks, body, token)
        }
    }

    /**
     * Uses the same token guard as the other methods, so without a token the survey is silently
     * not posted.
     */
    fun postSurvey(apiCallbacks: ApiCallbacks, surveyPostBody: SurveyPostBody) {
        val token = prefManager.getAccessToken()
        if (token != null) {
            apiManager.postSurvey(apiCallbacks, surveyPostBody, token)
        }
    }
}
