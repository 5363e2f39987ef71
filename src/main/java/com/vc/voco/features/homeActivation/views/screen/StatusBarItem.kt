/*
 * Builds the top item of the home list. A spacer padded by the status-bar insets pushes the
 * content below the system bar. The search and city-picker widget comes next, followed by a 6 dp
 * gap.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.FindAndCityPickerWidget

/**
 * The search and city-picker callbacks and cityAbrv are read from state.value when the item
 * composes, so a state change redraws the widget with the current city.
 */
internal fun StatusBarItem(
    state: State<HomeTabScreenState>
): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(WindowInsets.statusBars.asPaddingValues()))

    FindAndCityPickerWidget(
        state.value.onSearchBarClick,
        state.value.onCityPickerClick,
        state.value.cityAbrv
    )

    Spacer(Modifier.height(6.dp))
}
