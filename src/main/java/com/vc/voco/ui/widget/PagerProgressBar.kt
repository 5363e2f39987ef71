/*
 * Turns a pager's scroll position into a thin, full-width linear progress bar. Each composition
 * reads the current page and its offset fraction, maps them to a share of the bar, and feeds that
 * through animateFloatAsState to the indicator, which draws with no gap and no stop marker. The
 * value snaps during scrolling and animates only when the last page is near rest.
 */
package com.vc.voco.ui.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun PagerProgressBar(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    progressColor: Color = Color.Black,
    trackColor: Color = Color.Black.copy(alpha = 0.15f),
    progressHeight: Dp = 2.dp,
    cornerShape: Dp = 9.dp
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Advancing to page N means you have completed the first N segments (bar from 0 to N/(n-1)).
        // On the last page, fill the bar once the offset fraction is close to 0.
        val currentPage = if (pagerState.pageCount > 1) {
            // Adding the offset fraction makes the bar move smoothly with the drag instead of
            // jumping a whole segment per page.
            pagerState.currentPage + pagerState.currentPageOffsetFraction
        } else {
            1f
        }
        // With 5 pages, page 4 at offset -0.3 fails this test and gives 3.7 / 4 = 0.925 instead of
        // a full bar.
        val dragFull = pagerState.pageCount > 1 &&
            pagerState.currentPage == pagerState.pageCount - 1 &&
            abs(pagerState.currentPageOffsetFraction) <= OverscrollHoldFraction
        val targetProgress = if (dragFull) {
            1f
        } else {
            // With 5 pages, page 2 and offset 0.25 give 2.25 / 4 = 0.5625.
            currentPage / (pagerState.pageCount - 1)
        }
        val animatedProgress by animateFloatAsState(
            targetValue = targetProgress,
            // Animate into the full state; otherwise follow the pager without animation.
            animationSpec = if (dragFull) {
                tween(durationMillis = 200)
            } else {
                snap()
            },
            label = "pagerProgress"
        )

        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .fillMaxWidth()
                .height(progressHeight)
                .clip(RoundedCornerShape(cornerShape)),
            color = progressColor,
            trackColor = trackColor,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}

/**
 * The last page counts as reached while its offset fraction stays within this share of a page
 * width.
 */
private const val OverscrollHoldFraction = 0.1f
