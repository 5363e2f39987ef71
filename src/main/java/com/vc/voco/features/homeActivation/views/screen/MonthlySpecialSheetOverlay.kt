/*
 * Draws the monthly special sheet inside a Box, with a card-linking section pinned to the bottom
 * over a scrolling list. The list's items come from MonthlySpecialSheetLazyColumn, which receives
 * the sheet state, coroutine scope and bottom-sheet state that this class holds. The floating
 * section reads only the card-linking part of the current state.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.zIndex
import com.vc.voco.R
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetState
import kotlinx.coroutines.CoroutineScope

class MonthlySpecialSheetOverlay(
    private val state: State<MonthlySpecialSheetState>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    /**
     * This is declared as a BoxScope extension, so it can only be called inside a Box, which is
     * what lets align work.
     */
    @Composable
    operator fun BoxScope.invoke() {
        CardLinkingFloatingSection(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(1f),
            state = state.value.cardLinkingState,
        )

        LazyColumn(
            modifier = Modifier
                .background(colorResource(R.color.whiteShade))
                .nestedScroll(rememberNestedScrollInteropConnection()),
            content = MonthlySpecialSheetLazyColumn(
                state = state,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
            )
        )
    }
}
