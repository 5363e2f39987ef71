/*
 * Handles a remove-subscription result on the main thread, hiding the progress bar on success and
 * failure; success with a loaded list notifies listeners, starts the deleted-list call on IO and
 * dismisses the sheet, and failure reports the error.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListRemoveSubscriptionResponse
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ShareableListDetailBottomSheet.handleRemoveSubscriptionResource(
    resource: Resource<ShareableListRemoveSubscriptionResponse>
) {
    when (resource) {
        is Resource.Loading -> {}
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                this@handleRemoveSubscriptionResource.hideProgressBar()

                // If no list is loaded, only the progress bar is hidden and the sheet stays open.
                viewModel.shareableList?.let { shareableList ->

                    val shareableListId = shareableList.id

                    ShareableListDetailBottomSheet.onShareableListChange?.invoke()

                    // withContext waits for this child, so the caller resumes only after
                    // sendShareableListDeleted finishes, though the sheet is dismissed before
                    // then.
                    launch(Dispatchers.IO) {
                        viewModel.sendShareableListDeleted()
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                hideProgressBar()
                doOnError(resource.throwable as SeatedNetworkErrorModel)
            }
        }
    }
}
