/*
 * Two composables that must be called inside a Row draw uppercase captions in the small body text
 * style: a filled star icon followed by "Seated Reviews", and a lone "Get Directions".
 */
package com.vc.voco.rdp.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

@Composable
internal fun RowScope.seatedReviewsLabel() {
    // A null contentDescription marks the star as decorative, so accessibility services read only
    // the caption.
    Image(
        painter = painterResource(id = R.drawable.icon_rating_star_filled),
        contentDescription = null
    )
    Spacer(Modifier.width(10.dp))
    Text(
        text = "Seated Reviews".uppercase(),
        style = MaterialTheme.typography.bodySmall.copy(
            fontSize = 10.sp,
            letterSpacing = 1.sp
        )
    )
}

@Composable
internal fun RowScope.getDirectionsLabel() {
    // Unlike the reviews label, this keeps the theme's font size and changes only the letter
    // spacing.
    Text(
        text = "Get Directions".uppercase(),
        style = MaterialTheme.typography.bodySmall.copy(letterSpacing = 1.sp)
    )
}
