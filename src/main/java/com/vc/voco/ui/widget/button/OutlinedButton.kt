/*
 * Material 3 outlined button with fixed styling: small theme shape, a faint border and tall
 * vertical padding; callers give the click handler, content and optionally colors.
 */
package com.vc.voco.ui.widget.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The border is onSurface at 10% alpha, padding is 22 dp top and bottom with none at the sides,
 * and content color defaults to onSurface.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
    content: @Composable RowScope.() -> Unit
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier,
    shape = MaterialTheme.shapes.small,
    colors = colors,
    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = .1f)),
    contentPadding = PaddingValues(vertical = 22.dp),
    content = content
)
