/*
 * Reports a failed delete by hiding progress and passing the throwable to doOnError; a throwable
 * of any other type fails the cast.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

/**
 * Shows error when shareable list deletion fails
 */
internal fun ShareableListDetailBottomSheet.showShareableListDeleteFailure(
    result: Resource.Failure<*>
) {
    hideProgressBar()
    doOnError(result.throwable as SeatedNetworkErrorModel)
}
