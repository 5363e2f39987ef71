/*
 * Routes a list-load result to the UI, ignoring loading states and showing success or failure on
 * the main dispatcher.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles different resource states for shareable list data
 */
internal suspend fun ShareableListDetailBottomSheet.handleShareableListResource(resource: Resource<ArrayList<Any>>) {
    when (resource) {
        is Resource.Loading -> {}
        is Resource.Success -> {
            // The display handlers touch views, so they run on Main whatever dispatcher the caller
            // resumes on.
            withContext(Dispatchers.Main) {
                showShareableListLoaded(resource)
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                showShareableListLoadFailure(resource)
            }
        }
    }
}
