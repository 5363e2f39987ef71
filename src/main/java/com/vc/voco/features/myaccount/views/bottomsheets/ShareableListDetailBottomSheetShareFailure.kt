/*
 * Handles a failed share-link request: it clears the share flag, hides the spinner, then passes
 * the network error to the sheet's error handling.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareShareableListPromoCodeByReferrerLinkResponse
import com.bribenor.data.resource.Resource

internal fun ShareableListDetailBottomSheet.showShareFailure(
    result: Resource<ShareShareableListPromoCodeByReferrerLinkResponse>
) {
    shareInProgress = false
    hideProgressBar()
    // The caller must pass a Failure whose throwable is a SeatedNetworkErrorModel, or these casts
    // throw ClassCastException.
    this.doOnError(
        (result as Resource.Failure).throwable as SeatedNetworkErrorModel
    )
}
