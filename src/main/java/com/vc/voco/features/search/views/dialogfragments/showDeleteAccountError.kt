/*
 * Hides the progress bar and passes the failure's error to doOnError.
 */
package com.vc.voco.features.search.views.dialogfragments

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

internal fun DeleteAccountDialogFragment.showDeleteAccountError(resource: Resource<Boolean>) {
    hideProgressBar()
    // Expects a Failure whose throwable is a SeatedNetworkErrorModel; any other input throws
    // ClassCastException.
    doOnError(
        (resource as Resource.Failure).throwable as SeatedNetworkErrorModel
    )
}
