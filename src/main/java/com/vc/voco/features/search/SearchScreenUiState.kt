/*
 * Derives two visibility flags from the loading, search-wall and bottom-sheet states.
 */
package com.vc.voco.features.search

data class SearchScreenUiState(
    val isLoading: Boolean,
    val isSearchWallVisible: Boolean,
    val isBottomSheetCollapsed: Boolean
) {
    val shouldHideSearchResultUi: Boolean
        get() = isLoading || !isSearchWallVisible || !isBottomSheetCollapsed

    /**
     * This is true unless the sheet is collapsed and the wall is visible.
     */
    val shouldShowHook: Boolean
        get() = if (isBottomSheetCollapsed && !isSearchWallVisible) true else if (!isBottomSheetCollapsed) true else !isSearchWallVisible
}
