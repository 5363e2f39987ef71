/*
 * Provides a modifier that paints a three-stop linear gradient as the background, plus a preview
 * box that shows it.
 */
package com.vc.voco.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Compose replaces the infinite coordinates with the drawn area's size, so the gradient spans the
 * full element whatever its dimensions.
 */
fun Modifier.seatedGradient(): Modifier = background(
    brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF3A363D),
            Color(0xFF493E52),
            Color(0xFF0B0B0B),
        ),
        // Bottom-left to top-right gradient
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
)

/**
 * Renders a 200 dp square so the gradient can be checked in the IDE preview.
 */
@Preview
@Composable
private fun Preview(): Unit = Box(modifier = Modifier.size(200.dp).seatedGradient())
