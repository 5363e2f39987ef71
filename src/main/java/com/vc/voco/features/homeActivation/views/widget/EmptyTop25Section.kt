/*
 * Shows two tappable image cards stacked top-down with a 16dp gap, each handing its tap to a
 * callback the caller supplies; a preview renders it with empty handlers.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vc.voco.core.enums.ClickableImageCardType

@Composable
fun EmptyTop25Section(
    modifier: Modifier = Modifier,
    onLastMonthTop25Click: () -> Unit,
    onSearchNewSpotsClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Both cards use the same icon source, so they differ only in card type and click handler.
        ClickableImageCard(
            cardType = ClickableImageCardType.ChooseLastMonth,
            onClick = onLastMonthTop25Click,
            iconSource = IconSourceType.TOP25_HOME_SCREEN
        )

        // Uses a fresh Modifier, so the caller's modifier styles only the Column, not this gap.
        Spacer(modifier = Modifier.height(16.dp))

        ClickableImageCard(
            cardType = ClickableImageCardType.SearchNewSpots,
            onClick = onSearchNewSpotsClick,
            iconSource = IconSourceType.TOP25_HOME_SCREEN
        )
    }
}

/**
 * Both click handlers are required parameters with no defaults, so the preview must pass empty
 * lambdas.
 */
@Preview(showBackground = true)
@Composable
fun PreviewClickableImageCardSection() {
    EmptyTop25Section(
        onLastMonthTop25Click = { },
        onSearchNewSpotsClick = { }
    )
}
