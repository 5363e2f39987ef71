/*
 * Draws three small white dots in a centred row, each fading between 30% and full opacity on its
 * own repeating animation. All three animations run off one infinite transition. The second dot
 * waits 200 ms and the third 400 ms before its fade, which makes the pulse move from left to
 * right.
 */
package com.vc.voco.ui.widget

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Three white dots that pulse one after another while something loads.
 */
@Composable
fun LoadingBlobs(modifier: Modifier = Modifier) {
    // One transition drives all three dot animations, so they share a single running clock.
    val transition = rememberInfiniteTransition(label = "LoadingBlobs")
    // The row centres the dots both ways within whatever size the caller's modifier gives it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // index is 0, 1 or 2 and sets each dot's delay: 0, 200 or 400 ms before its 600 ms fade,
        // which then reverses.
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "LoadingBlob$index"
            )
            // alpha comes before background, so the fade applies to the white circle. A 4 dp
            // padding on each side of a 10 dp dot leaves 8 dp between neighbouring dots.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(10.dp)
                    .alpha(alpha)
                    .background(Color.White, CircleShape)
            )
        }
    }
}
