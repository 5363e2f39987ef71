/*
 * Handles a failed load like a failed delete, then clears the adapter's rows so that no old items
 * remain after the error.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

/**
 * Shows error UI when shareable list loading fails
 */
internal fun ShareableListDetailBottomSheet.showShareableListLoadFailure(
    result: Resource.Failure<*>
) {
    hideProgressBar()
    doOnError(result.throwable as SeatedNetworkErrorModel)
    adapter?.updateList(emptyList<Any>())
}
