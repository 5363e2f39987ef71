/*
 * Reacts to a logout result: every settled state hides the progress bar, success logs the user
 * out, and failure reports the error to doOnError with a lambda that calls logoutUser.
 */
package com.vc.voco.features.dashboard

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

internal fun DashboardActivity.handleLogoutResult(resource: Resource<Boolean>) {
    // Runs for every state except Loading.
    if (resource !is Resource.Loading) hideProgressBar()
    when (resource) {
        is Resource.Success -> {
            logoutUser()
        }

        is Resource.Loading -> {}
        is Resource.Failure -> {
            val error = resource.throwable as SeatedNetworkErrorModel
            doOnError(error) { logoutUser() }
        }
    }

}
