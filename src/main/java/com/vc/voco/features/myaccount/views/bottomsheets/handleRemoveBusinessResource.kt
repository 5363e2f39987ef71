/*
 * Handles a remove-business result: loading is ignored, success fires the shared change callback
 * on the caller's dispatcher, and failure reports the error on the main thread.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListRemoveBusinessResponse
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareableListDetailBottomSheet.handleRemoveBusinessResource(
    resource: Resource<ShareableListRemoveBusinessResponse>
) {
    when(resource) {
        is Resource.Loading -> {}
        is Resource.Success -> {
            ShareableListDetailBottomSheet.onShareableListChange?.invoke()
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                // The throwable must be a SeatedNetworkErrorModel, or this cast throws.
                doOnError(resource.throwable as SeatedNetworkErrorModel)
            }
        }
    }
}
