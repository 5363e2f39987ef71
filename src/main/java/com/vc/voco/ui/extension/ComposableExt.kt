package com.vc.voco.ui.extension

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vc.voco.ui.enums.BoundarySide

/**
 * Applies a single, large-radius colored shadow.
 * @param color The base color of the shadow.
 * @param alpha The transparency of the shadow (0f to 1f).
 * @param borderRadius The corner radius of the shadow shape.
 * @param shadowRadius The blur amount for the shadow.
 * @param offsetY The vertical offset of the shadow.
 * @param offsetX The horizontal offset of the shadow.
 */
fun Modifier.drawColoredShadow(
    color: Color = Color.Black,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 18.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = this.drawBehind {
    val transparent = color.copy(alpha = 0f).toArgb()
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    // The fill is fully transparent, so only the shadow layer set below shows and the rectangle
    // itself stays invisible.
    frameworkPaint.color = transparent

    // We only render one large shadow
    frameworkPaint.setShadowLayer(
        shadowRadius.toPx(),
        offsetX.toPx(),
        offsetY.toPx(),
        shadowColor
    )

    drawContext.canvas.drawRoundRect(
        0f, 0f, this.size.width, this.size.height,
        borderRadius.toPx(), borderRadius.toPx(),
        paint
    )
}

/**
 * A Composable Modifier extension that manages a shadow's appearance internally.
 *
 * It uses animateFloatAsState to create a smooth fade-in effect for the shadow's alpha.
 *
 * @param visible Controls whether the shadow is visible or not.
 * @param color The base color of the shadow.
 * @param alpha The target maximum transparency of the shadow.
 * @param borderRadius The corner radius of the shadow shape.
 * @param offsetY The vertical offset of the shadow.
 * @param offsetX The horizontal offset of the shadow.
 */
@Composable
fun Modifier.animatedShadow(
    visible: Boolean,
    color: Color = Color.Black,
    alpha: Float = 0.25f,
    borderRadius: Dp = 18.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier {
    // Animate the alpha value from 0f to the target alpha over 500ms, depending on 'visible'
    val animatedAlpha by animateFloatAsState(
        targetValue = if (visible) alpha else 0f, animationSpec = tween(500)
    )

    // Apply the standard colored shadow modifier using the animated alpha
    return this.drawColoredShadow(
        color = color,
        alpha = animatedAlpha,
        borderRadius = borderRadius,
        offsetY = offsetY,
        offsetX = offsetX
    )
}

/**
 * Wraps onClick so calls closer together than debounceTime milliseconds are dropped.
 */
@Composable
fun safeOnClick(
    debounceTime : Long = 500L,
    onClick: () -> Unit
): () -> Unit {

    val lastClickTime  = remember { mutableLongStateOf(0L) }
    // The click time lives in its own remembered state, so the debounce window survives when a new
    // onClick lambda rebuilds this wrapper.
    return remember(lastClickTime, debounceTime, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With a 500 ms window and a click accepted at t=1000, a
            // click at t=1400 is dropped and one at t=1501 runs. The first click passes because
            // the stored time starts at 0.
            if (currentTime - lastClickTime.longValue > debounceTime) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    }

}

fun Modifier.disableHorizontalBoundaryScroll(
    boundarySide: BoundarySide, pagerState: PagerState
): Modifier = composed {
    pointerInput(Unit) {
        awaitEachGesture {
            // Passing requireUnconsumed = false means a press already consumed by a child still
            // starts tracking here.
            val down = awaitFirstDown(requireUnconsumed = false)

            // Consume drags that would scroll past the first or last page
            val drag = awaitHorizontalTouchSlopOrCancellation(down.id) { change, overSlop ->
                if (boundarySide == BoundarySide.START && pagerState.currentPage == 0 && overSlop > 0) {
                    change.consume()
                } else if (boundarySide == BoundarySide.END && pagerState.currentPage == pagerState.pageCount - 1 && overSlop < 0) {
                    change.consume()
                }
            }
            // A non-null result is the change that crossed the touch slop, and it is consumed as
            // well.
            drag?.consume()

        }
    }
}

fun Modifier.safeClickable(
    enabled: Boolean = true,
    showRipple: Boolean = true,
    debounceTime: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {

    val interactionSource = remember { MutableInteractionSource() }
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // When no ripple is wanted, a null indication shows no press feedback.
    val indication = if (showRipple) ripple() else null

    // The click time is kept across recompositions, so repeat taps within debounceTime ms call
    // onClick only once.
    val safeOnClick = remember(lastClickTime, debounceTime, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.longValue > debounceTime) {
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    }

    clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClick = safeOnClick
    )
}
