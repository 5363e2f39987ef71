/*
 * Hooks a caller implements to follow one request: before it, after it, on success, on failure,
 * and when offline.
 */
package com.vc.voco.core.services

import com.vc.voco.core.ApiIdentifier
import com.bribenor.data.dto.SeatedNetworkErrorModel

interface ApiCallbacks {

    fun doBeforeApiCall()

    fun doAfterApiCall()

    fun onApiSuccess(apiResponse: SeatedBaseApiResponse)

    fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier)

    fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier)

}
