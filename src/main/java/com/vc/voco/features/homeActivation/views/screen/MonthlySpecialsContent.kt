/*
 * Supplies the success-content lambda for the monthly-specials section. It draws the specials list
 * and then a thick divider, or nothing when the list is empty. The list comes in as the lambda's
 * argument. The activation flag and click callbacks are read from the current HomeTabScreenState
 * each time the lambda runs.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bribenor.data.dto.MonthlySpecialList
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.MonthlySpecialsListSection

internal fun MonthlySpecialsContent(
    state: State<HomeTabScreenState>
): @Composable (List<MonthlySpecialList>) -> Unit = { data ->
    if (data.isNotEmpty()) {
        // This is reached only for a non-empty list, so an empty response leaves no stray divider
        // behind.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Activation and card clicks are sent straight back to the screen state's handlers.
            MonthlySpecialsListSection(
                onActivateClick = state.value.onMonthlySpecialsActivationClick,
                isActivationInProgress = state.value.isActivationInProgress,
                onCardClick = state.value.onMonthlySpecialClick,
                monthlySpecialsList = data,
            )

            // A 6 dp band of black at 8% alpha separates this section from the next; Top25Item
            // draws the same divider.
            HorizontalDivider(
                thickness = 6.dp,
                color = Color.Black.copy(alpha = 0.08f),
            )
        }
    }
}
