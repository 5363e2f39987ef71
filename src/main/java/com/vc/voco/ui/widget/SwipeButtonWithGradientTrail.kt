/*
 * A swipe-to-confirm control: the user drags a round handle right along a pill-shaped gradient
 * track, and reaching the far end runs onSwipe, while letting go earlier makes the handle spring
 * back. Drag deltas update an Animatable pixel offset, clamped to the track width measured at
 * layout. That same offset fades the text and stretches a trail that follows the handle. While
 * isLoading is true, an overlay holding LoadingBlobs covers the whole track.
 */
package com.vc.voco.ui.widget

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.vc.voco.ui.extension.drawColoredShadow
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * size is the handle diameter, and internalPadding surrounds it on every side, so the track is
 * size plus twice the padding tall.
 */
@Composable
fun SwipeButtonWithGradientTrail(
    textComponent: @Composable (modifier: Modifier) -> Unit,
    isLoading: Boolean,
    onSwipe: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 56.dp,
    internalPadding: Dp = 4.dp,
    gradientStartColor: Color,
    gradientEndColor: Color,
    buttonColor: Color = Color.Red,
) {
    val coroutineScope = rememberCoroutineScope()
    // Handle position in pixels, kept between 0 and maxWidth - buttonWidth.
    val dragOffset = remember { Animatable(0f) }
    // Stays 0 until the first layout pass reports the track width.
    val maxWidth = remember { mutableFloatStateOf(0f) }

    val paddingPx = with(LocalDensity.current) { (internalPadding * 2).toPx() }
    val buttonSize = with(LocalDensity.current) { size.toPx() }
    // The handle plus padding on both sides, so the travel is maxWidth - buttonWidth: with 56dp +
    // 8dp at density 2, this is 128px, and a 600px track gives 472px of travel.
    val buttonWidth = buttonSize + paddingPx

    val gestureState =
        rememberDraggableState { delta ->
            coroutineScope.launch {
                // snapTo suspends, so each drag delta launches its own coroutine to move the
                // handle.
                val newOffset = (dragOffset.value + delta).coerceIn(0f, maxWidth.floatValue - buttonWidth)
                dragOffset.snapTo(newOffset)
            }
        }

    val opacity =
        remember(dragOffset.value, maxWidth.floatValue) {
            // Before measurement, the text is reported fully opaque.
            if (maxWidth.floatValue == 0f) {
                1f
            } else {
                // Fades linearly with progress: an offset of 236 out of 472px of travel gives 0.5.
                1f - (dragOffset.value / (maxWidth.floatValue - buttonWidth))
            }
        }.coerceIn(0f, 1f)

    val gradientEndX =
        run {
            val offset = dragOffset.value
            // The factor grows from 1 to 1.25 over the first quarter of travel and then holds, so
            // the trail ends ahead of the handle: at an offset of 236 out of 472, the ratio 0.5 is
            // capped to 0.25, giving endX 295.
            val magnification = (offset / (maxWidth.floatValue - buttonWidth)).coerceIn(0f, 0.25f) + 1f // 1f to 1.25f
            dragOffset.value * magnification
        }

    // Three stops of the start color keep the trail solid for most of its length before it fades
    // to transparent at endX.
    val gradient = Brush.horizontalGradient(
        listOf(
            gradientStartColor,
            gradientStartColor,
            gradientStartColor,
            Color.Transparent
        ),
        startX = 0f,
        endX = gradientEndX,
    )

    val backgroundGradient =
        Brush.horizontalGradient(
            listOf(gradientStartColor, gradientEndColor),
            startX = -maxWidth.floatValue / 2,
        )

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(size + internalPadding * 2)
                .drawColoredShadow(Color.Black, 0.25f, 50.dp, 10.dp)
                .clip(RoundedCornerShape(50.dp))
                .background(backgroundGradient)
                .onGloballyPositioned {
                    // Recording the width in pixels recomposes the opacity and trail values that
                    // divide by the travel.
                    maxWidth.floatValue = it.size.width.toFloat()
                },
        contentAlignment = Alignment.CenterStart,
    ) {
        // zIndex 3 draws the overlay above the handle (2) and the text (1).
        AnimatedVisibility(isLoading, modifier = Modifier.matchParentSize().background(gradientStartColor).zIndex(3f)) {
            LoadingBlobs(modifier = Modifier.fillMaxSize())
        }
        textComponent(Modifier.align(Alignment.Center).alpha(opacity).zIndex(1f))
        Box(modifier = Modifier.matchParentSize().background(gradient))
        Box(
            modifier =
                Modifier
                    .padding(internalPadding)
                    .offset { IntOffset(dragOffset.value.roundToInt(), 0) }
                    .zIndex(2f)
                    .size(size)
                    .background(buttonColor, RoundedCornerShape(99))
                    .draggable(
                        state = gestureState,
                        orientation = Orientation.Horizontal,
                        onDragStopped = {
                            coroutineScope.launch {
                                // Because of the clamp in the drag handler, this holds only when
                                // the handle sits exactly at the end.
                                if (dragOffset.value >= maxWidth.floatValue - buttonWidth) {
                                    // Finishes the slide, calls onSwipe, then resets the handle to
                                    // the start at once.
                                    dragOffset.animateTo(maxWidth.floatValue - buttonWidth)
                                    onSwipe()
                                    dragOffset.snapTo(0f)
                                } else {
                                    // A short drag eases the handle back over 500ms.
                                    dragOffset.animateTo(0f, animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing))
                                }
                            }
                        },
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = "Swipe",
                modifier = Modifier.size(size / 2),
                tint = Color.White,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Passing isLoading = true makes the preview show the loading overlay.
    SwipeButtonWithGradientTrail(
        textComponent = {
            Text("Swipe Me", modifier = it, color = Color.Blue, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        },
        isLoading = true,
        onSwipe = { Log.i("Button", "Swiped :)") },
        size = 55.dp,
        gradientStartColor = Color.Yellow,
        gradientEndColor = Color.Green,
        buttonColor = Color.Black,
    )
}
