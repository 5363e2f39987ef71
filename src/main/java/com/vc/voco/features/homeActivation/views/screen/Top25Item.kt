/*
 * Builds the top-25 lazy-list item: Top25Section drawn from the current screen state, then a 6 dp
 * divider at 8% alpha.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState

/**
 * Top25Section gets state.value, not the State holder, so it receives the state current at this
 * composition.
 */
internal fun Top25Item(
    state: State<HomeTabScreenState>
): @Composable LazyItemScope.() -> Unit = {
    Top25Section(state.value)

    HorizontalDivider(
        thickness = 6.dp,
        color = Color.Black.copy(alpha = 0.08f)
    )
}
