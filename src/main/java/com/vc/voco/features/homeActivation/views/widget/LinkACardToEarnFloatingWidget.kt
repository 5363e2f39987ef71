/*
 * Draws a full-width tappable card that asks the user to link a card to earn rewards, and passes
 * taps to the caller's onClick. The card has a diagonal purple-to-grey gradient and, from left to
 * right, a white rewards icon, an uppercase label and a trailing arrow. A preview composable
 * renders it with a no-op click handler.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.ui.extension.drawColoredShadow
import com.vc.voco.ui.extension.safeOnClick

/**
 * Floating widget that prompts the user to link a card to earn rewards.
 */
@Composable
fun LinkACardToEarnFloatingWidget(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // Both end coordinates are infinite, and Compose resolves that to the drawn area's size. So
    // the gradient runs diagonally from the Row's top-left corner to its bottom-right at any
    // width.
    val gradientBrush = Brush.linearGradient(
        colors = listOf(
            Color(color = 0xFF5C456D),
            Color(color = 0xFF3A363D),
        ),
        start = Offset(x = 0f, y = 0f),
        end = Offset(
            x = Float.POSITIVE_INFINITY,
            y = Float.POSITIVE_INFINITY
        ),
    )

    // The click lambda is remembered with onClick as its key, so a new wrapper is built only when
    // the caller passes a different onClick. The horizontal padding comes after fillMaxWidth, so
    // the margin is taken out of the full width rather than added to it.
    Card(
        onClick = safeOnClick(onClick = remember(onClick) { { onClick() } }),
        modifier = modifier
            .fillMaxWidth()
            .drawColoredShadow(
                color = Color.Black,
                alpha = 0.20f,
                shadowRadius = 8.dp,
                offsetY = 3.25.dp,
            )
            .padding(horizontal = dimensionResource(R.dimen._13sdp)),
        shape = RoundedCornerShape(dimensionResource(R.dimen._8sdp)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
        ),
    ) {
        // The gradient is applied to the Row, so it is clipped by the Card's rounded shape. It is
        // applied before the inner padding, so it also fills the padded area.
        Row(
            modifier = Modifier
                .background(brush = gradientBrush)
                .padding(
                    horizontal = dimensionResource(R.dimen._19sdp),
                    vertical = dimensionResource(R.dimen._13sdp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_rewards_small),
                contentDescription = stringResource(R.string.surging),
                modifier = Modifier.size(dimensionResource(R.dimen._15sdp)),
                tint = Color.White
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))

            // The dimension's numeric value is reused as sp. For example, a resource that resolves
            // to 9dp yields 9.sp, so the text follows the ssp scale rather than system font
            // scaling applied twice.
            Text(
                text = stringResource(R.string.link_a_card_to_earn_rewards).uppercase(),
                color = Color.White,
                fontSize = dimensionResource(R.dimen._9ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
            )

            // The weighted spacer takes all leftover width, which pushes the arrow to the trailing
            // edge whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))

            // The drawable is rotated 180 degrees so it points in the opposite direction from how
            // it is drawn.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrowhead_left_color_292929_v2),
                contentDescription = "arrow",
                modifier = Modifier
                    .size(dimensionResource(R.dimen._10sdp))
                    .rotate(degrees = 180f),
                tint = Color.White
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The trailing lambda is the onClick argument, and here it does nothing.
    LinkACardToEarnFloatingWidget {

    }
}
