/*
 * Draws a full-width track in the inactive color with one active segment sliding over it. The
 * segment's width is the track width divided by the page count, and its x offset follows the
 * pager's fractional scroll position. The track's pixel width is only known after layout, so it is
 * kept in state and the segment is sized once that measurement triggers recomposition.
 */
package com.vc.voco.ui.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.vc.voco.ui.extension.toDp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SlidingPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.White.copy(alpha = 0.2f)
) {

    // Starts at 0, so the first frame has a zero-width segment; each layout pass writes the row's
    // measured pixel width here, which recomposes the row.
    var maxWidth by remember { mutableFloatStateOf(0f) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(inactiveColor)
            .onGloballyPositioned {
                maxWidth = it.size.width.toFloat()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Fractional page position: currentPage 1 with offset 0.5 gives 1.5, placing the segment
        // halfway between the second and third slots.
        val page = pagerState.currentPage + pagerState.currentPageOffsetFraction
        // Width in pixels of the segment representing one page
        val pageWidth = maxWidth / pagerState.pageCount
        val context = LocalContext.current
        // The segment width is converted with the current context so both the width and the offset
        // below use the same units.
        val widthDp = pageWidth.toDp(context)
        // The offset is the page position times the segment width. For example, 360 dp over 4
        // pages gives 90 dp segments, and page 1.5 shifts the segment 135 dp from the start.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width = widthDp.dp)
                .offset(x = (page * widthDp).dp, y = 0.dp)
                .background(activeColor)
        )
    }
}
