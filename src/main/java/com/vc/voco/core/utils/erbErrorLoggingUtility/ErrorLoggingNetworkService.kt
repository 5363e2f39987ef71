/*
 * Builds a report about a failed ERB call and sends it through the repo, passing itself as the
 * callback. The report holds the ERB type, the full endpoint URL, the timeout and an error
 * description. Every callback override is empty, so the result of the logging request, whether
 * success, failure or no network, is ignored.
 */
package com.vc.voco.core.utils.erbErrorLoggingUtility

import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.Constants
import com.vc.voco.core.models.ERBProviderV1
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.BusinessERBType
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * ErrorLoggingNetworkService
 */
class ErrorLoggingNetworkService(
    private val erbErrorLoggingRepo: ERBErrorLoggingRepo
) : ApiCallbacks {

    fun logERBError(erbType: BusinessERBType, erbEndpoint: ERBProviderV1, err: SeatedNetworkErrorModel, dict: MutableMap<String, Any> = mutableMapOf()) {
        // The endpoint is the base URL joined directly to the path, and the timeout is written as
        // text, so a timeout of 30 becomes "30 second".
        val bodyParams = hashMapOf<String, Any>("erbType" to erbType.rawValue, "erbEndpoint" to erbEndpoint.baseUrl + erbEndpoint.pathUrl, "apiTimeout" to "${erbEndpoint.timeout} second")
        // Entries from dict go in after the defaults, so a dict key such as erbType replaces the
        // computed value. errorDescription is set afterward, so any value for it in dict is
        // overwritten.
        bodyParams.putAll(dict)
        if (err.statusCode == Constants.NetworkErrors.failedToDecode.statusCode) {
            bodyParams["errorDescription"] = "Failed to decode response. Data is not in the expected format."
        } else {
            // For example, status 500 with the message "Server error" gives "500. Server error".
            bodyParams["errorDescription"] = "${err.statusCode}. ${err.message}"
        }
        erbErrorLoggingRepo.logERBEvent(this, bodyParams)
    }

    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {
    }

    override fun doBeforeApiCall() {
    }

    override fun doAfterApiCall() {
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
    }
}
