/*
 * Handles a list-delete result on the main thread, ignoring loading and handing success and
 * failure to their own handlers.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.ShareableListDeleteResponse
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareableListDetailBottomSheet.handleShareableListDeleteResource(
    resource: Resource<ShareableListDeleteResponse>
) {
    when(resource) {
        is Resource.Loading -> {}
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                // this is the withContext scope, so work launched in it keeps the caller suspended
                // until it completes.
                handleShareableListDeleted(this)
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                showShareableListDeleteFailure(resource)
            }
        }
    }
}
