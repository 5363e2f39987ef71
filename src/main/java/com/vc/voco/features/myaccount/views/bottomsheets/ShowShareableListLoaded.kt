/*
 * Renders a loaded list: it binds the view model's list to the layout, enables swipe-to-delete
 * only for owners, and shows either the rows or the empty state.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.resource.Resource

/**
 * Shows the shareable list data when loaded successfully
 */
internal fun ShareableListDetailBottomSheet.showShareableListLoaded(
    result: Resource.Success<ArrayList<Any>>
) {
    hideProgressBar()
    val list = viewModel.shareableList
    if (list != null) {
        binding.shareableItem = list
        // isOwner is nullable, and null counts as not the owner.
        if (list.isOwner == true) {
            enableSwipeToDelete()
        }
    }
    updateEmptyUI(result.data.isEmpty())
    adapter?.updateList(result.data)
}
