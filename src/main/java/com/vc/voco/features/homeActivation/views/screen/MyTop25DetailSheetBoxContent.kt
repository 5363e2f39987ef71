package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState
import com.vc.voco.features.homeActivation.views.widget.Top25FullModal
import kotlinx.coroutines.CoroutineScope

/**
 * Composable builder for the Box content layer of MyTop25DetailSheet.
 *
 * Creates the Box content that contains the main LazyColumn, modals, and floating UI elements.
 *
 * Includes:
 * - LazyColumn with main content (header, restaurants, footer, progress)
 * - Top25FullModal
 * - CardLinkingFloatingSection
 */
fun MyTop25DetailSheetBoxContent(
    columnScrollState: LazyListState,
    state: State<MyTop25DetailSheetState>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    rowScrollState: LazyListState
): @Composable BoxScope.() -> Unit = {
    // Full modal dialog
    Top25FullModal(
        state = state.value.modalState
    )

    // Floating Card Linking Section (positioned at the bottom)
    CardLinkingFloatingSection(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .zIndex(1f),
        state = state.value.cardLinkingState
    )

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.whiteShade))
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = columnScrollState,
        content = MyTop25DetailSheetLazyContent(state, scope, sheetState, rowScrollState)
    )
}
