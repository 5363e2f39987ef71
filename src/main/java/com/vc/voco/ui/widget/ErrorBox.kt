/*
 * Draws an error message in the theme's error colour on a small-cornered surface filled with the
 * error container colour, placed by the caller's modifier.
 */
package com.vc.voco.ui.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ErrorBox(modifier: Modifier = Modifier, text: String) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.errorContainer
    ) {
        // The padding sits inside the surface, so the tinted background reaches 8 dp beyond the
        // text.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.error,
            modifier = Modifier.padding(8.dp)
        )
    }
}
