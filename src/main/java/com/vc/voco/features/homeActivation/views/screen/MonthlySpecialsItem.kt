/*
 * Builds the monthly-specials lazy-list item by handing the monthlySpecialLists state and the
 * MonthlySpecialsContent lambda to StateHandler.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.vc.voco.R
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.StateHandler

/**
 * The _238sdp height goes on the modifier given to StateHandler.
 */
internal fun MonthlySpecialsItem(
    state: State<HomeTabScreenState>
): @Composable LazyItemScope.() -> Unit = {
    StateHandler(
        Modifier.height(dimensionResource(R.dimen._238sdp)),
        state.value.monthlySpecialLists,
        MonthlySpecialsContent(state)
    )
}
