/*
 * A horizontal lazy row where items snap into place after a fling and each item is shifted down by
 * an animated amount that peaks when its center lines up with the viewport center. One
 * `lazyListState` drives three things: the snapping, an optional one-time scroll that centers the
 * middle item, and each item's offset math. Each item reads the list's layout info, so its target
 * offset changes on every scroll frame. `animateDpAsState` then eases the item toward that target
 * over 300 ms.
 */
package com.vc.voco.ui.widget

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.ranges.coerceIn

/**
 * 带偏移动画的 LazyRow，由内容自己决定宽高
 *
 * @param modifier 修饰符
 * @param items 要显示的数据项
 * @param spacing 子项之间的水平间距
 * @param scrollToCenter 是否在首次加载时滚动到中心的项目
 * @param animationOffsetY 位于中心的项目的最大垂直偏移
 * @param content 每个数据项的内容
 */
@Composable
fun <T> LazyRowOffsetAnimated(
    modifier: Modifier = Modifier,
    items: List<T>,
    spacing: Dp = 8.dp,
    scrollToCenter: Boolean = true,
    animationOffsetY: Dp = 20.dp,
    content: @Composable (T) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Keyed on the state, so the provider is rebuilt only when the state instance changes.
    val snapLayoutInfoProvider = remember(lazyListState) {
        SnapLayoutInfoProvider(lazyListState = lazyListState)
    }
    val behavior = rememberSnapFlingBehavior(snapLayoutInfoProvider)
    val density = LocalDensity.current

    // 记录是否已经执行过初始滚动
    var initialScrollPerformed by rememberSaveable { mutableStateOf(false) }

    // 首次加载时滚动到中心项目
    LaunchedEffect(Unit) {
        // With a `Unit` key this runs once per entry into composition, so later changes to `items`
        // or `scrollToCenter` do not trigger it again.
        if (scrollToCenter && items.isNotEmpty() && !initialScrollPerformed) {
            // Picks the upper middle: size 5 gives 2, and size 4 also gives 2.
            val centerIndex = items.size / 2
            lazyListState.scrollToItem(centerIndex)

            // 确保项目在组合后再滚动到确切位置
            val centerItem = lazyListState.layoutInfo.visibleItemsInfo.find { it.index == centerIndex }
            // Null when the item is not visible after the jump; the fine adjustment is then
            // skipped.
            if (centerItem != null) {
                val viewportCenter = (lazyListState.layoutInfo.viewportEndOffset -
                        lazyListState.layoutInfo.viewportStartOffset) / 2
                // Example: viewport width 400, item at offset 0 with size 100 gives 0 - 200 + 50 =
                // -150. That asks for the item to start 150 px into the viewport, spanning
                // 150..250 around center 200.
                val requiredOffset = (centerItem.offset - viewportCenter + centerItem.size / 2)
                    .let { with(density) { it.toDp().toPx().toInt() } }

                lazyListState.animateScrollToItem(
                    index = centerIndex,
                    scrollOffset = requiredOffset
                )
            }

            // Set even when `centerItem` was null, so no retry happens.
            initialScrollPerformed = true
        }
    }
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        flingBehavior = behavior
    ) {
        itemsIndexed(items) { index, item ->
            // 获取布局信息
            val layoutInfo by remember { derivedStateOf { lazyListState.layoutInfo } }
            val visibleItemsInfo = layoutInfo.visibleItemsInfo

            // 判断整个 LazyRow 是否已完成布局 (至少有一个可见项目)
            val isLayoutComplete = visibleItemsInfo.isNotEmpty()

            // Before the first layout no items are visible, so items are drawn without an offset.
            if (isLayoutComplete) {
                // 计算屏幕中心位置
                val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2

                // 获取当前项目信息
                val currentItem = visibleItemsInfo.find { it.index == index }
                // An item missing from the visible list is treated as centered at 0.
                val itemCenter = if (currentItem != null) currentItem.offset + currentItem.size / 2 else 0
                val distanceFromCenter = abs(viewportCenter - itemCenter)

                // 计算当前项目的动画偏移
                val targetAnimatedOffset = if (viewportCenter != 0) {
                    // Example: `viewportCenter` 200 and item center 300 give distance 100, so 0.5.
                    // The factor is then 0.5, and the default 20.dp becomes 10.dp.
                    val normalizedDistance = distanceFromCenter.toFloat() / viewportCenter
                    // Distances at or beyond `viewportCenter` clamp to 1, giving no offset.
                    val clampedDistance = normalizedDistance.coerceIn(0f, 1f)
                    val reverseScaleFactor = 1f - clampedDistance
                    animationOffsetY * reverseScaleFactor
                } else {
                    // A viewport whose center is 0 would divide by zero, so no offset is applied.
                    0.dp
                }

                // 为每个项创建动画效果，确保有 300ms 的滑动时间
                val animatedOffset by animateDpAsState(
                    targetValue = targetAnimatedOffset,
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing
                    )
                )

                // 应用偏移到当前项
                Box(
                    modifier = Modifier.offset(y = animatedOffset),
                    contentAlignment = Alignment.Center
                ) {
                    content(item)
                }
            } else {
                // 布局尚未完成时不加偏移
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    content(item)
                }
            }
        }
    }
}
