/*
 * Applies the chosen sort option through the state's callback and then hides the sheet. Hiding
 * suspends, so callers must run this inside a coroutine.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState

suspend fun sortAndHideSheet(
    selectedOption: SortFilterType,
    sheetState: ModalBottomSheetState,
    state: State<MyTop25DetailSheetState>,
): Unit {
    state.value.onSortClick.invoke(selectedOption)
    sheetState.hide()
}
