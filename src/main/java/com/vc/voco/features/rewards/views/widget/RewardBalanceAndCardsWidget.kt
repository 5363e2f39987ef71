/*
 * Renders a rewards card that shows an animated balance above a row of pill-shaped buttons. The
 * main composable feeds both incoming integers through animations and draws a gradient card. The
 * animated linked-card count decides, through a Crossfade, whether the left pill offers the linked
 * cards or asks the user to link one. The shop-brands pill always sits to the right of it. The
 * widget keeps no state beyond the animation values, and every click is handed unchanged to a
 * lambda the caller supplies.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import java.util.Locale

/**
 * Stateless: the caller owns the balance and card count and recomposes with new values, and each
 * callback is only forwarded to the matching button.
 */
@Composable
fun RewardBalanceAndCardsWidget(
    modifier: Modifier = Modifier,
    balance: Int,
    cardsLinkedCount: Int,
    onLinkedCardsClick: () -> Unit,
    onShopBrandsClick: () -> Unit,
    onLinkACardClick: () -> Unit
) {
    // In Compose, an end offset of positive infinity stands for the far edge of the drawing area,
    // so the three-stop gradient runs diagonally from top-left to bottom-right at whatever size
    // the Column ends up.
    val gradientBrush = Brush.linearGradient(
        listOf(
            Color(0xFFFFE08D),
            Color(0xFFE8D69C),
            Color(0xFFF4CC50)
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    // On first composition the target is shown directly. Later changes count the displayed integer
    // from its current value to the new one over 500 ms, slowing near the end, so a change from
    // 100 to 250 passes through the numbers in between.
    val animatedReward by animateIntAsState(
        targetValue = balance.toInt(),
        animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
    )

    // The Crossfade below keys on this animated value, not the raw count. From 0 to 2 the value
    // turns nonzero on the first frame, so the swap starts at once. From 2 to 0 the linked label
    // ticks down through 1 first, and the fade begins only when the value reaches 0.
    val animatedCardsCount by animateIntAsState(
        targetValue = cardsLinkedCount,
        animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
    )

    // The caller's modifier is applied only to this outer card, which has 12 dp corners and 8 dp
    // of elevation.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The background comes before the padding so the gradient fills the whole card edge to
        // edge. The two positional padding values are horizontal first, then vertical.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradientBrush)
                .padding(dimensionResource(id = R.dimen._19sdp), dimensionResource(id = R.dimen._22sdp))
        ) {
            Text(
                text = stringResource(id = R.string.reward_balance),
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen._14ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(id = R.dimen._18ssp).value.sp,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen._6sdp)))
            // The animated integer is passed as the format argument of the balance string. The
            // "lnum" feature asks for lining figures so the changing digits keep a uniform height.
            // Turning off font padding lets the given line height alone set the text's vertical
            // size.
            Text(
                text = stringResource(R.string.my_balance_amount, animatedReward),
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen._32ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_display_regular)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(id = R.dimen._38ssp).value.sp,
                maxLines = 1,
                style = LocalTextStyle.current.copy(
                    fontFeatureSettings = "lnum",
                    platformStyle = PlatformTextStyle(false)
                ),
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._9sdp)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This slot and the shop button each carry weight 1f, so they split the width left
                // after the 16 dp spacer equally, and only the left half fades between its two
                // buttons.
                Crossfade(
                    targetState = animatedCardsCount != 0,
                    modifier = Modifier.weight(1f)
                ) { showLinked ->
                    if (showLinked) {
                        LinkedCardsButton(
                            cardsCount = animatedCardsCount,
                            onClick = onLinkedCardsClick
                        )
                    } else {
                        LinkACardButton(onClick = onLinkACardClick)
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                // Shown in every state, independent of the card count.
                ShopBrandsButton(
                    modifier = Modifier.weight(1f),
                    onClick = onShopBrandsClick
                )
            }
        }
    }

}

/**
 * The 50 dp corner radius gives rounded pill ends. The card keeps its default container colour, so
 * the half-transparent white sits over that colour rather than over the gradient. The label is
 * uppercased with Locale.ROOT, which avoids locale-specific casing rules. It neither wraps nor
 * ellipsizes, so text that is too long is clipped.
 */
@Composable
private fun ShopBrandsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Row(
            modifier = Modifier
                .background(Color.White.copy(alpha = .5f))
                .padding(vertical = dimensionResource(id = R.dimen._18sdp), horizontal = 22.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.shop_brands).uppercase(Locale.ROOT),
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp,
                softWrap = false,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._6sdp)))

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward5),
                tint = Color.Black,
                modifier = Modifier.size(dimensionResource(id = R.dimen._13sdp)),
                contentDescription = null
            )

        }
    }


}

/**
 * The card is transparent, so the half-white background blends with the gradient beneath. The Box
 * fills the width given by the Crossfade slot, which centres the label in that half. The count is
 * the format argument of the label string, and it defaults to 0 when omitted. A label that is too
 * long ends in an ellipsis on one line.
 */
@Composable
fun LinkedCardsButton(
    modifier: Modifier = Modifier,
    cardsCount: Int = 0,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(Color.Transparent),
        shape = RoundedCornerShape(50.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White.copy(alpha = .5f))
                .padding(dimensionResource(id = R.dimen._15sdp), dimensionResource(id = R.dimen._10sdp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.x_linked_cards, cardsCount).uppercase(Locale.ROOT),
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}


/**
 * Uses the same transparent pill and padding as the linked-cards button. It is a Row without
 * fillMaxWidth, so it wraps its label plus arrow instead of stretching across the slot. The icon
 * has a null content description, so accessibility services rely on the text alone.
 */
@Composable
fun LinkACardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(Color.Transparent),
        shape = RoundedCornerShape(50.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Row(
            modifier = Modifier
                .background(Color.White.copy(alpha = .5f))
                .padding(dimensionResource(id = R.dimen._15sdp), dimensionResource(id = R.dimen._10sdp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.link_cards).uppercase(Locale.ROOT),
                color = Color.Black,
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._6sdp)))

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward5),
                tint = Color.Black,
                modifier = Modifier.size(dimensionResource(id = R.dimen._13sdp)),
                contentDescription = null
            )
        }
    }


}


/**
 * With a count of 2 the Crossfade shows the linked-cards button. Since this is the first
 * composition, both animations start at their targets, so the preview shows 0 and 2 straight away.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    RewardBalanceAndCardsWidget(
        modifier = Modifier.padding(16.dp),
        balance = 0,
        cardsLinkedCount = 2,
        onLinkedCardsClick = {},
        onShopBrandsClick = {},
        onLinkACardClick = {},
    )
}
