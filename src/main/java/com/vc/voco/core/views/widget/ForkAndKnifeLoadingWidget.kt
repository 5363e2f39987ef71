/*
 * Shows the fork_animation drawable as a loading indicator, and provides an overlay that lays that
 * indicator over arbitrary content. The overlay always draws its content first; only while
 * isLoading is true does it stack a transparent full-size surface holding the centered widget on
 * top.
 */
package com.vc.voco.core.views.widget

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.vc.voco.R

@Composable
fun ForkAndKnifeLoadingWidget(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // AppCompatResources resolves the drawable, including vector drawables on older API levels,
    // and rememberDrawablePainter turns it into a Compose painter.
    val drawable = AppCompatResources.getDrawable(context, R.drawable.fork_animation)
    Box(modifier = modifier) {
        // The height is fixed by the progress_bar_height dimension while the width fills the box.
        Image(
            painter = rememberDrawablePainter(drawable),
            contentDescription = "fork and knives animation",
            modifier = Modifier
                .align(Alignment.Center)
                .height(dimensionResource(R.dimen.progress_bar_height))
                .fillMaxWidth()
        )
    }
}

@Composable
fun ForkAndKnifeLoadingOverlay(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // fillMaxSize is appended to the caller's modifier, so the overlay always spans the full
    // available area.
    Box(modifier = modifier.fillMaxSize()) {
        content()
        // Transparent full-size surface covers the content while loading
        if (isLoading) {
            // Declared after content() inside the same Box, so it is drawn above the content.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent,
            ) {
                ForkAndKnifeLoadingWidget(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
