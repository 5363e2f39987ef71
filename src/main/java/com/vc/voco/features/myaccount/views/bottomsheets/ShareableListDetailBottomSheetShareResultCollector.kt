/*
 * Routes each share-link result to its UI handler: success and failure each switch to the main
 * dispatcher before touching the sheet, and loading states are ignored.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.ShareShareableListPromoCodeByReferrerLinkResponse
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShareableListDetailBottomSheet.collectShareResult(
    resource: Resource<ShareShareableListPromoCodeByReferrerLinkResponse>
) {
    when (resource) {
        is Resource.Success -> {
            // Views must be changed on the main thread, whatever dispatcher the caller collects
            // on.
            withContext(Dispatchers.Main) {
                shareSuccess(resource)
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                showShareFailure(resource)
            }
        }
        is Resource.Loading -> {
            // nothing
        }
    }
}
