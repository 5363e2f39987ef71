package com.vc.voco.features.search.views.bottomsheets

/**
 * The "My Lists" section's reset in the filters detail sheet: the "myLists" filter is removed and
 * the result count is asked again.
 */
internal class ShareableListFilterResetHandler(
    private val fragment: FiltersDetailBottomSheet,
) : () -> Unit {
    override fun invoke() {
        fragment.searchFiltersViewModel.filters.remove("myLists")
        fragment.searchFiltersViewModel.updateResult()
    }
}
