/*
 * Events an API caller receives; before, after and no-network hooks default to no-ops, while
 * failure and success must be implemented.
 */
package com.bribenor.data.api

import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel

interface ApiCallbacks {

    fun doBeforeApiCall() {}

    fun doAfterApiCall() {}

    fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier)

    fun onApiSuccess(apiResponse: SeatedBaseApiResponse)

    fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {}
}
