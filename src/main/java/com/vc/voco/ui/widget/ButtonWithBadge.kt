/*
 * Draws a full-width button with a small round text badge over its top-right corner. The Box
 * stacks its children in order, so the Circle, placed after the Button, is drawn on top of it. The
 * button is inset 16dp on each side, while the badge sits only 7dp from the Box's end edge, so the
 * badge extends 9dp past the button's right edge.
 */
package com.vc.voco.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.ui.widget.button.Button
import com.vc.voco.ui.widget.button.ButtonState

@Composable
fun ButtonWithBadge(
    modifier: Modifier = Modifier,
    state: ButtonState,
    badgeText: String,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    Box(modifier = modifier) {

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            state = state,
            colors = buttonColors
        )

        Circle(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = 0.dp, top = 0.dp, end = 7.dp, bottom = 0.dp)
        ) {
            // Circle's content runs in a ColumnScope, which is what makes weight available here;
            // weight lets this Box fill the card, and the 4dp padding keeps the text off the
            // rounded edge.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {

                // Text
                Text(
                    text = badgeText,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 10.sp
                    ),
                )
            }
        }
    }
}
