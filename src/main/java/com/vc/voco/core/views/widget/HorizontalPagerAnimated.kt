package com.vc.voco.core.views.widget

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bribenor.data.dto.Restaurant
import com.vc.voco.ui.enums.BoundarySide
import com.vc.voco.ui.extension.disableHorizontalBoundaryScroll

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow

import kotlin.math.abs

/**
 * HorizontalPagerAnimated is a customizable horizontal pager with animation and page track
 *
 * @param modifier The modifier for the pager's outer container.
 * @param pagerState The [PagerState] used to control and observe the state of the pager.
 * @param pageSpacing The spacing between pages in the pager.
 * @param startItemSpacing The horizontal content padding at the start and end of the pager.
 * @param content The composable content to display for each page.
 * @param items The list of data items to be displayed in the pager.
 * @param onImageSwipe Callback triggered when swiping between images.
 *
 * In this Composable:
 * - The pager is animated with a scale effect based on page swipes, making the current page grow larger.
 * - Every settled page change after the initial one triggers an `onImageSwipe` callback with the
 *   page's [Restaurant] item and its index.
 */
@Composable
fun <T> HorizontalPagerAnimated(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pageSpacing: Dp = -(28.dp),
    startItemSpacing: Dp = 16.dp,
    content: @Composable (T) -> Unit,
    items: List<T>,
    onImageSwipe: (Restaurant, Int) -> Unit
) {
    // 1. Flag to skip callback on the initial settled page
    var firstTimeTrigger by remember { mutableStateOf(true) }
    // The collector below outlives recompositions, so it reads the latest items and callback.
    val currentItems by rememberUpdatedState(items)
    val currentOnImageSwipe by rememberUpdatedState(onImageSwipe)
    // 2. Track settled page changes
    LaunchedEffect(pagerState) {
        // settledPage changes only once scrolling stops, so pages passed mid-swipe are never
        // reported; distinctUntilChanged drops repeated emissions of the same page.
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { pageIndex ->
                if (firstTimeTrigger.not() && pageIndex < currentItems.size) {
                    // Items that are not a Restaurant are skipped without a callback.
                    val restaurantData = currentItems[pageIndex] as? Restaurant
                    restaurantData?.let {
                        currentOnImageSwipe(it, pageIndex)
                    }
                } else {
                    // Reached on the first settled page, which only clears the flag; an index at
                    // or past items.size also lands here and fires nothing.
                    firstTimeTrigger = false
                }
            }
    }
    // Passed as beyondViewportPageCount: with two or more items, two extra pages stay composed on
    // each side; with zero or one item, none.
    val pageCount = if (items.size > 1) 2 else 0
    // A fling moves at most one page per gesture.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = startItemSpacing),
        beyondViewportPageCount = pageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = Alignment.Bottom,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(1),
        ),
    ) { page ->
        // Retrieve the current scroll offset fraction for animation
        val pageOffset = pagerState.currentPageOffsetFraction.takeIf { !it.isNaN() } ?: 0f
        // Offset 0.25 gives 1 - 0.05 = 0.95 and offset 0.5 gives 0.9, the floor set by coerceIn;
        // the 150 ms tween smooths the jump when currentPage moves to another page.
        val scale by animateFloatAsState(
            targetValue = if (page == pagerState.currentPage) {
                // Dynamically scale between 0.9 and 1.0 based on offset
                (1f - abs(pageOffset) * 0.2f).coerceIn(0.9f, 1f)
            } else {
                0.9f  // Keep non-active pages smaller for carousel effect
            },
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearOutSlowInEasing
            )
        )
        Box(
            modifier = Modifier
                .scale(scale)
                .disableHorizontalBoundaryScroll(BoundarySide.END, pagerState),
            contentAlignment = Alignment.TopStart
        ) {
            // The pager's page count must not exceed items.size, or this index throws.
            content(items[page])
        }
    }
}
