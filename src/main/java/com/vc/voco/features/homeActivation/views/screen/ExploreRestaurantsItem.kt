/*
 * Builds a lazy-list item that passes the explore-restaurants response to StateHandler with a
 * zero-height modifier and an empty content block, so this item draws no content of its own.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.StateHandler

/**
 * state.value is read only when the returned lambda runs, so each composition sees the current
 * screen state.
 */
internal fun ExploreRestaurantsItem(
    state: State<HomeTabScreenState>
): @Composable LazyItemScope.() -> Unit = {
    StateHandler(
        Modifier.height(0.dp),
        state.value.exploreRestaurants.response,
    )
    {
    }
}
