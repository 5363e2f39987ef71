package com.vc.voco.core.extensions

import android.view.View
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

/**
 * Hands a failed resource's error to doOnError with a dismiss listener that does nothing; any
 * other resource is ignored. A throwable that is not a SeatedNetworkErrorModel is wrapped in one
 * with its message.
 */
fun handleError(
    resource: Resource<*>,
    doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit
) {
    if (resource !is Resource.Failure) return
    val error: SeatedNetworkErrorModel = resource.throwable as? SeatedNetworkErrorModel
        ?: SeatedNetworkErrorModel(message = resource.throwable.message)
    doOnError(error, View.OnClickListener { })
}
