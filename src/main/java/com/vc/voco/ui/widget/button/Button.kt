/*
 * Material 3 button driven by a single ButtonState: label, click handler, enabled flag and loading
 * flag. A small spinner animates in ahead of the always-shown label while loading; shape, colors
 * and padding default to Material values.
 */
package com.vc.voco.ui.widget.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Button(
    modifier: Modifier = Modifier,
    state: ButtonState,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors()
) {
    // Calls the Material 3 overload, not itself, since no parameter here matches onClick or a
    // content lambda. Only enabled blocks clicks; isLoading never does.
    Button(
        onClick = state.onClick,
        modifier = modifier,
        enabled = state.enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        AnimatedVisibility(
            visible = state.isLoading,
            modifier = Modifier
        ) {
            // Padding comes before size, so a 12 dp spinner takes 36 dp of row width.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(12.dp),
                color = MaterialTheme.colorScheme.secondary)
        }
        Text(
            text = state.text,
            style = MaterialTheme.typography.bodySmall.copy(letterSpacing = 1.sp),
        )
    }
}
