/*
 * Draws a small outlined chip holding the Google rating icon and the numeric rating, and calls
 * onClick when tapped. The outer Surface provides the shape and faint border and shrinks to its
 * content's width. The inner Row fills that width, so the click target spans the whole chip.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

@Composable
fun RatingChip(
    modifier: Modifier = Modifier,
    rating: Double,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min sizes the surface to the smallest width its row content needs, so the chip
    // hugs icon plus text instead of stretching to the parent.
    Surface(
        modifier = modifier.width(IntrinsicSize.Min),
        shape = MaterialTheme.shapes.extraSmall,
        border = BorderStroke(1.dp, Color.Black.copy(alpha = 0.1f)),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .safeClickable(onClick = onClick)
                    .padding(horizontal = 9.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_google_rating_icon),
                contentDescription = "Google Places Rating",
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Uses Kotlin's default Double formatting, so 4.0 shows as "4.0" and 4.25 as "4.25",
            // with no rounding.
            Text(
                text = rating.toString(),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
