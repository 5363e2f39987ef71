/*
 * Shows content on a primary-coloured, elevated Card cut to a circle, with its height forced to
 * equal its measured width. Each layout reports its width through onGloballyPositioned into a
 * remembered state. That write recomposes the card with the new height, so the shape settles as a
 * circle after one extra pass.
 */
package com.vc.voco.ui.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun Circle(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {

    val density = LocalDensity.current

    // Starts at 0dp, so the card is laid out with zero height until the first positioning callback
    // stores the real width.
    val heightSize = remember {
        mutableStateOf(0.dp)
    }

    // Height follows the measured width so the card stays round
    val onPositioned = remember(heightSize, density) {
        { coordinates: LayoutCoordinates ->
            heightSize.value = with(density) {
                // Converts the pixel width to dp with the current density; for example, 60px at
                // density 2 gives 30dp. Writing an equal Dp again does not trigger another
                // recomposition, because mutableStateOf compares values structurally.
                coordinates.size.width.toDp()
            }
        }
    }

    Card(
        modifier = modifier
            .height(heightSize.value)
            .onGloballyPositioned(onPositioned),
        shape = CircleShape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.primary
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 2.dp),
        content = content
    )
}
