/*
 * Draws a full-width banner that invites the user to link a card for rewards and passes each tap
 * to the caller's onClick. One Box places three children by alignment rather than in a row: a
 * rewards icon at the start, the uppercase label centred across the full width, and an arrow at
 * the end. The widget holds no state of its own.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * The caller's modifier is applied first, so its settings come before the fill, background and
 * click behaviour added here.
 */
@Composable
fun LinkACardToEarnHomeWidget(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The gradient runs from Offset.Zero to Offset.Infinite, which Compose resolves to the
    // top-left and bottom-right corners, so the colours blend diagonally. Only the top corners are
    // rounded. safeClickable comes before padding, so taps on the padded band also reach onClick.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color(0xFF5C456D), Color(0xFF3A363D)),
                    start = Offset.Zero,
                    end = Offset.Infinite
                ),
                shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
            )
            .safeClickable(onClick = { onClick() })
            .padding(vertical = dimensionResource(R.dimen._11sdp))
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_rewards_small),
            contentDescription = stringResource(R.string.surging),
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen._20sdp))
                .size(dimensionResource(R.dimen._16sdp))
                .align(Alignment.CenterStart),
            tint = Color.White
        )
        // Font size and line height use the same dimension, so the line gets no extra leading.
        Text(
            text = stringResource(R.string.link_a_card_to_earn_rewards).uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            lineHeight = dimensionResource(R.dimen._10ssp).value.sp
        )
        // The left-pointing arrowhead drawable is rotated 180 degrees so it points toward the end
        // edge.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrowhead_left_color_292929_v2),
            contentDescription = "Plus icon",
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen._34sdp))
                .size(dimensionResource(R.dimen._10sdp))
                .rotate(180f)
                .align(Alignment.CenterEnd),
            tint = Color.White
        )
    }
}

@Preview
@Composable
private fun Preview() {
    LinkACardToEarnHomeWidget {}
}
