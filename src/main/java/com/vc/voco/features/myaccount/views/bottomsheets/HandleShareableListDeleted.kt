/*
 * Finishes the sheet after its list is deleted: when the view model still holds a list, it
 * notifies the shared change listener, reports the deletion off the main thread, and closes.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles successful deletion of shareable list
 */
internal fun ShareableListDetailBottomSheet.handleShareableListDeleted(
    scope: CoroutineScope
) {
    hideProgressBar()
    val list = viewModel.shareableList
    if (list != null) {
        list.id
        ShareableListDetailBottomSheet.onShareableListChange?.invoke()
        scope.launch(Dispatchers.IO) {
            viewModel.sendShareableListDeleted()
        }
        // Dismissal does not wait for the IO report to finish.
        dismissAllowingStateLoss()
    }
}
