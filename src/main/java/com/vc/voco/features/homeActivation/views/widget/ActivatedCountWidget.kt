/*
 * Draws a pill-shaped counter that shows an animated activated count followed by "/total". Its
 * background style is picked by comparing activatedCount with totalCount. The number animates, but
 * the background switches at once, and a click forwards to the optional callback.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

@Composable
fun ActivatedCountWidget(
    modifier: Modifier = Modifier,
    totalCount: Int,
    activatedCount: Int,
    onClick: (() -> Unit)? = null
) {
    // Only the first number animates. A change from 2 to 5 steps through the integers in between
    // over 300 ms, while "/total" and the background use the new values at once.
    val animatedCount by animateIntAsState(
        targetValue = activatedCount,
        animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
    )

    // Used only for the full state. Its first and last color stops lie outside 0..1.
    val borderGradient = Brush.linearGradient(
        colorStops = arrayOf(
            -0.217f to Color(0xFFFCD867),
            0.5527f to Color(0xFFF9F3DF),
            1.338f to Color(0xFFAE7DC4)
        )
    )

    // Used for the partial state, when activatedCount is neither 0 nor equal to totalCount.
    val incompleteGradient = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFEEDB7),
            Color(0xFFFCD867)
        )
    )

    // The full case is checked before the zero case, so totalCount 0 with activatedCount 0 gets
    // the full style. With totalCount 5, counts of 5, 0 and 3 give the full, empty and partial
    // styles. A count above the total also falls to the partial style.
    val backgroundModifier = modifier
        .width(dimensionResource(id = R.dimen._58sdp))
        .height(dimensionResource(id = R.dimen._26sdp))
        .then(
            if (activatedCount == totalCount) {
                // Border comes before background in the chain, so the translucent white ring is
                // drawn over the gradient fill.
                Modifier
                    .border(
                        width = dimensionResource(id = R.dimen._2sdp),
                        color = Color.White.copy(alpha = 0.38f),
                        shape = RoundedCornerShape(99.dp),
                    )
                    .background(
                        brush = borderGradient,
                        shape = RoundedCornerShape(99.dp),
                    )
            } else if (activatedCount == 0) {
                Modifier
                    .background(
                        color = Color.Black.copy(alpha = 0.05f),
                        shape = RoundedCornerShape(99.dp),
                    )
            } else {
                Modifier
                    .background(
                        brush = incompleteGradient,
                        shape = RoundedCornerShape(99.dp),
                    )
            }
        )
        .clip(shape = RoundedCornerShape(99.dp))
        .safeClickable { onClick?.invoke() }

    // The clip comes after the backgrounds, so it bounds the row's content and the modifiers after
    // it, not the fill. A null onClick still leaves safeClickable attached, with a lambda that
    // does nothing.
    Row(
        modifier = backgroundModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Both texts share the same lineHeight, so the larger count and the smaller "/total" sit
        // in line boxes of equal height in the centred row.
        Text(
            text = animatedCount.toString(),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._16ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
        )

        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._3sdp)))

        Text(
            text = "/$totalCount",
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
        )
    }
}
