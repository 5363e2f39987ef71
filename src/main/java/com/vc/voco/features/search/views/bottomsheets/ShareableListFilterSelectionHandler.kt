package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.features.search.views.ShareableListsFiltersView

/**
 * A list picked in the filters detail sheet's "My Lists" section: it becomes the "myLists" filter
 * (a cleared selection removes it) and the result count is asked again.
 */
internal class ShareableListFilterSelectionHandler(
    private val shareableListFiltersView: ShareableListsFiltersView,
    private val fragment: FiltersDetailBottomSheet,
) : (ShareableListItem?) -> Unit {
    override fun invoke(shareableListItem: ShareableListItem?) {
        if (shareableListItem != null) {
            fragment.searchFiltersViewModel.filters["myLists"] = shareableListItem
        } else {
            fragment.searchFiltersViewModel.filters.remove("myLists")
        }
        fragment.searchFiltersViewModel.updateResult()
    }
}
