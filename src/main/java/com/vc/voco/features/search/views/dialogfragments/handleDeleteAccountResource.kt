/*
 * Turns an account-deletion Resource into dialog updates: success plays the deletion animation,
 * failure shows the error, and loading changes nothing.
 */
package com.vc.voco.features.search.views.dialogfragments

import com.bribenor.data.resource.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeleteAccountDialogFragment.handleDeleteAccountResource(
    resource: Resource<Boolean>
) {
    when (resource) {
        is Resource.Loading -> Unit
        is Resource.Success -> {
            // Both reacting branches switch to the main thread, so this can be called from any
            // dispatcher.
            withContext(Dispatchers.Main) {
                hideProgressBarAndPlayDeletionAnimation()
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                showDeleteAccountError(resource)
            }
        }
    }
}
