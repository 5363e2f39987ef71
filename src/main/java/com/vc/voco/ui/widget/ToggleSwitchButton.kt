/*
 * Draws a pill-shaped on/off switch in Jetpack Compose that can be toggled by clicking the track
 * or by dragging the thumb, and reports the result through onCheckedChange. One remembered Dp
 * offset drives everything: drag deltas, clicks, drag release and changes to isChecked all write
 * it, animateDpAsState eases the drawn thumb toward it, and the checked meaning comes from
 * comparing it with the middle of the thumb's travel. Track clicks are debounced with a remembered
 * timestamp. The two label composables are drawn both as fixed labels in the track and inside the
 * thumb.
 */
package com.vc.voco.ui.widget

import android.os.Build
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.ui.extension.drawColoredShadow

/**
 * The track is two thumb widths plus two paddings wide and one thumb height plus two paddings
 * tall; with the defaults that is 194dp by 36dp, and the thumb's left edge travels from 5dp to
 * 97dp.
 */
@Composable
fun ToggleSwitchButton(
    isChecked: Boolean,
    onCheckedChange: (checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    trackColor: Color = Color.White,
    thumbColor: Color = Color.Yellow,
    thumbHeight: Dp = 26.dp,
    thumbWidth: Dp = 92.dp,
    thumbPadding: Dp = 5.dp,
    debounceTime: Long = 500L,
    uncheckedContent: @Composable () -> Unit = {
        Text(
            "ON",
            color = Color.DarkGray,
            fontSize = 10.sp,
            maxLines = 1,
            modifier = Modifier
        )
    },
    checkedContent: @Composable () -> Unit = {
        Text(
            "OFF",
            color = Color.DarkGray,
            fontSize = 10.sp,
            maxLines = 1,
            modifier = Modifier
        )
    }
) {
    // -------------------------------------------------
    // 状态管理
    // -------------------------------------------------
    /** 动画偏移目标（与松手时的目标一致） */
    val offset =
        remember { mutableStateOf(if (isChecked) thumbWidth else thumbPadding) }
    /** 松手或动画进行中，是否处于"选中"语义（由偏移位置决定） */
    val isCheckedState by lazy {
        // A lazy value is computed on first read and then kept until this function body runs
        // again. With the defaults the threshold is 97 / 2 = 48.5dp, so a thumb at 60dp counts as
        // checked and one at 40dp does not.
        offset.value > (thumbWidth + thumbPadding) / 2
    }
    /** 拖动时更新偏移，并限制在轨道范围内 */
    val state = rememberDraggableState { delta ->
        offset.value = (offset.value + (delta * 0.5f).dp).coerceIn(
            minimumValue = thumbPadding,
            maximumValue = thumbWidth + thumbPadding
        )
    }
    /** 动画曲线，仅限效果，不影响逻辑 */
    val animationSpec: FiniteAnimationSpec<Dp> = tween(
        durationMillis = 250,
        easing = LinearOutSlowInEasing
    )
    /** 动画值 */
    val animatedOffset by animateDpAsState(
        targetValue = offset.value,
        label = "offsetAnimation",
        animationSpec = animationSpec
    )
    /** 外部状态 -> 内部动画同步 */
    LaunchedEffect(isChecked) {
        // Runs on first composition and whenever isChecked changes, moving the target to the
        // matching end so the thumb animates there over 250ms.
        offset.value = if (isChecked) thumbWidth + thumbPadding else thumbPadding
    }

    // -------------------------------------------------
    // 防抖点击
    // -------------------------------------------------
    val interactionSource = remember { MutableInteractionSource() }
    // Starting at 0 means the first click always passes the debounce check.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val baseModifier =
        if (Build.VERSION.SDK_INT < 29) {
            modifier
                .clip(RoundedCornerShape(50.dp))
                .border(BorderStroke(0.5.dp, Color.LightGray), RoundedCornerShape(50.dp))
        } else {
            modifier
                .drawColoredShadow(
                    alpha = 0.3f,
                    color = Color.Black,
                    borderRadius = 50.dp,
                    shadowRadius = 6.dp,
                    offsetY = 2.dp
                )
                .clip(RoundedCornerShape(50))
        }

    // -------------------------------------------------
    // UI
    // -------------------------------------------------
    Box(
        modifier = baseModifier
            .width(width = thumbPadding * 2 + thumbWidth * 2)
            .wrapContentHeight()
            .background(color = trackColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // 点击防抖
                val currentTime = System.currentTimeMillis()
                // Clicks that arrive within debounceTime ms of the last accepted click are dropped
                // without resetting the timer.
                if (currentTime - lastClickTime.longValue > debounceTime) {
                    lastClickTime.longValue = currentTime
                    // 先更新内部动画
                    offset.value = if (isCheckedState) {
                        thumbPadding
                    } else {
                        thumbWidth + thumbPadding
                    }
                    // isCheckedState is lazy, so if it was already read during composition (the
                    // thumb content reads it), this read returns that cached result rather than
                    // one based on the offset set just above, and the callback receives the
                    // toggled value.
                    onCheckedChange(!isCheckedState)
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Fixed labels in the track, inset by three paddings (15dp by default) from each edge,
        // with a weighted spacer pushing checkedContent to the right. The thumb covers whichever
        // label is on its side.
        Row(
            modifier = Modifier
                .matchParentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(thumbPadding * 3))
            uncheckedContent()
            Spacer(modifier = Modifier.weight(1f))
            checkedContent()
            Spacer(modifier = Modifier.width(thumbPadding * 3))
        }

        // Holding this row at the thumb height plus padding gives the wrapContentHeight box its
        // height; the label row only matches it.
        Row(
            modifier = Modifier
                .height(height = thumbHeight + thumbPadding * 2)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The offset lambda reads animatedOffset at placement, in pixels, so the thumb follows
            // the animation.
            Card(
                modifier = Modifier
                    .offset { IntOffset(animatedOffset.roundToPx(), 0) }
                    .drawColoredShadow(
                        alpha = 0.03f,
                        color = Color.Black,
                        borderRadius = 50.dp,
                        shadowRadius = 1.dp
                    )
                    .height(thumbHeight)
                    .width(thumbWidth)
                    .draggable(
                        state = state,
                        orientation = Orientation.Horizontal,
                        onDragStopped = {
                            // 松手后按当前 isCheckedState 贴边并回调
                            offset.value = if (isCheckedState) {
                                // On release the thumb snaps to the end chosen by the threshold; a
                                // release at 60dp goes to 97dp and reports true. The callback
                                // fires even if the state did not change.
                                thumbWidth + thumbPadding
                            } else {
                                thumbPadding
                            }

                            onCheckedChange(isCheckedState)
                        }
                    )
                    .pointerInput(Unit) {
                        // Consumes taps on the thumb so they do not reach the track's clickable;
                        // only taps on the uncovered track toggle.
                        detectTapGestures(onTap = {})
                    },
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                colors = CardDefaults.cardColors(containerColor = thumbColor)
            ) {
                // The thumb shows the label for the side it is on, matching the track label it
                // covers.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                    content = {
                        if (isCheckedState) checkedContent() else uncheckedContent() }
                )
            }
        }
    }
}
