/*
 * Draws a floating card-linking reward banner: a clickable prompt when no non-expired card is
 * linked, and a passive notice when a linked card set includes seated-only cards. The public
 * composable returns early for the state with nothing to show, then crossfades between two private
 * views keyed on both flags. Only the unlinked view receives the click callback; the linked view
 * is display-only. The preview renders the unlinked prompt.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * Both flags default to false, so a caller passing only the callback gets the unlinked prompt.
 */
@Composable
fun CardLinkingRewardFloatingComposable(
    hasNonExpiredCardLinked: Boolean = false,
    hasSeatedOnlyCards: Boolean = false,
    onLinkACardClick: () -> Unit
) {
    // A linked card without seated-only cards shows nothing
    if (hasNonExpiredCardLinked && !hasSeatedOnlyCards) return
    // The Pair compares by value, so a change in either flag starts a 400 ms fade; moving to
    // linked-without-seated returns early instead, so that change removes the banner at once with
    // no fade.
    Crossfade(
        targetState = Pair(hasNonExpiredCardLinked, hasSeatedOnlyCards),
        animationSpec = tween(durationMillis = 400)
    ) { (nonExpired, seated) ->
        if (!nonExpired) {
            CardUnlinkedView(onLinkACardClick)
        } else if (seated) {
            CardLinkedView()
        }
    }
}

@Composable
private fun CardUnlinkedView(onClick: () -> Unit) {
    // An end offset of positive infinity makes the gradient run from the top-left corner to the
    // opposite corner of whatever size the box is drawn at.
    val gradiantBrush = Brush.linearGradient(colors = listOf(Color(0xFF5C456D), Color(0xFF3A363D)),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )
    // Clipping after the background keeps anything drawn by later modifiers, including
    // safeClickable, inside the same rounded corners.
    Box(
        Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen._76sdp))
            .background(
                brush = gradiantBrush,
                shape = RoundedCornerShape(dimensionResource(R.dimen._23sdp))
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen._23sdp)))
            .safeClickable(onClick = { onClick() }),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning to BottomCenter overrides the box's TopStart default for this row, so the
        // content sits along the bottom edge of the banner.
        Row(
            Modifier.align(Alignment.BottomCenter)
                .padding(horizontal = dimensionResource(R.dimen._19sdp), vertical = dimensionResource(R.dimen._10sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_rewards_small),
                stringResource(R.string.surging),
                Modifier.size(dimensionResource(R.dimen._15sdp)),
                tint = Color.White
            )
            Spacer(Modifier.width(dimensionResource(R.dimen._6sdp)))
            // The dimension's numeric value is reused as sp, so if _8ssp resolves to 9dp the text
            // is drawn at 9sp.
            Text(
                text = stringResource(R.string.link_a_card_to_earn_rewards).uppercase(),
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                color = Color.White,
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
                letterSpacing = 0.5.sp
            )
            // The weighted spacer absorbs the row's spare width, pushing the arrow to the far end.
            Spacer(Modifier.weight(1f))
            // The half-turn rotation makes the arrow face the opposite way from the drawable as
            // supplied.
            Icon(
                painterResource(R.drawable.ic_arrowhead_left_color_292929_v2),
                "arrow",
                Modifier
                    .size(dimensionResource(R.dimen._10sdp))
                    .rotate(180f),
                tint = Color.White
            )
        }
    }
}

@Composable
private fun CardLinkedView() {
    // Unlike the unlinked view, this box has no clip and no click handler, and it uses a
    // translucent grey fill at 75% alpha.
    Box(
        Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen._70sdp))
            .background(
                color = colorResource(R.color.earnRewardPersistentGrey).copy(alpha = 0.75f),
                shape = RoundedCornerShape(dimensionResource(R.dimen._23sdp))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier.align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen._6sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image is used here rather than a tinted Icon, so the drawable keeps its own colours.
            Image(
               painterResource(R.drawable.ic_rewards_small),
               stringResource(R.string.surging),
               Modifier.size(dimensionResource(R.dimen._11sdp))
            )
            Spacer(Modifier.width(dimensionResource(R.dimen._4sdp)))
            Text(
                text = stringResource(R.string.base_rewards_earned_everywhere).uppercase(),
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen._6ssp).value.sp,
                lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
                letterSpacing = 0.5.sp
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    CardLinkingRewardFloatingComposable(
        hasNonExpiredCardLinked = false,
        hasSeatedOnlyCards = false,
        onLinkACardClick = {}
    )
}
