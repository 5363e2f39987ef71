/*
 * Turns ERB call outcomes into string-keyed maps and sends them through ERBErrorLoggingRepo,
 * passing itself as the ApiCallbacks. logERBError builds a failure record, and logRDPSlotsSuccess
 * serializes a slots DTO. The callback methods are empty, so the result of each logging call is
 * ignored.
 */
package com.vc.voco.core.utils.erbErrorLoggingUtility

import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.NetworkErrors
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBProviderV1
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.ERBErrorLoggingRepo
import com.vc.voco.core.enums.ERBLoggingResultType
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.extensions.serializeToMap
import com.vc.voco.core.networkLayer.errorLogging.SlotsLoggingRequestDTO

class ErrorLoggingServiceProtocol(
    private val erbErrorLoggingRepo: ERBErrorLoggingRepo
): ApiCallbacks{

    /**
    * Function to log error for all ERB failures
    *   - type                - success/failure
    *   - platform            - iOS/Android
    *   type of erb           [BusinessERBType]
    *   source                [ERBLoggingSource]
    *   additional key value  can be added for further information about the error
    */
    fun logERBError(
        erbType : BusinessERBType,
        source : ERBLoggingSource,
        erbEndpoint : ERBProviderV1,
        err : SeatedNetworkErrorModel,
        dict : Map<String,Any> = mapOf()
    ){
        // A 2500 ms timeout gives "2.5 seconds", and a null timeout gives "null seconds".
        val map = hashMapOf<String, Any>(
            "type" to ERBLoggingResultType.failure,
            "platform" to "Android",
            "erbType" to erbType.rawValue,
            "erbEndpoint" to (erbEndpoint.baseUrl + erbEndpoint.pathUrl),
            "apiTimeout" to  ((erbEndpoint.timeout?.let { it.toDouble()/1000 }).toString() + " seconds"),
            "source" to source.rawValue
        )


        // The key is added only when present, since the map holds non-null values.
        val apiKey = erbEndpoint.apiKey
        if (apiKey != null){
            map["apiKey"] = apiKey
        }

        // Caller entries go in after the fixed keys and can overwrite them, but errorDescription
        // is set afterwards and always wins.
        map.putAll(dict)

        if (err.statusCode == NetworkErrors.failedToDecode.statusCode){
            map["errorDescription"] = "Failed to decode response. Data is not in the expected format."
        }else{
            // A 404 with the message "Not Found" gives "404. Not Found", and a null status code
            // becomes 0.
            map["errorDescription"] = "${err.statusCode ?: 0}. ${err.message}"
        }

        erbErrorLoggingRepo.logERBEvent(this,map)

    }

    fun logRDPSlotsSuccess(slotsLoggingRequestDTO: SlotsLoggingRequestDTO){
        // If serialization throws, nothing is logged and the message goes only to standard output.
        try {
            val dict = slotsLoggingRequestDTO.serializeToMap()
            erbErrorLoggingRepo.logERBEvent(this,dict)
        }catch (exception: Exception){
            print("Unable to convert DTO to dictionary")
        }
    }

    /**
     * No-op, so the repository's success or failure reports are dropped.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {

    }

    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {

    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {

    }

    override fun doBeforeApiCall() {

    }

    override fun doAfterApiCall() {

    }

}
