/*
 * Renders a card showing the reward the user is currently earning, plus a pill-shaped button that
 * advertises a higher reward. ActivationYouAreEarningWidget puts optional caller-supplied content
 * at the top of the card, then a column holding the uppercase earning text and the button.
 * Top25ActivateButton changes its color, dimming and label based on isFull, and passes that same
 * flag back through onClickActivate. The button's clickability follows isActivationInProgress.
 */
package com.vc.voco.rdp.ui.widget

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.features.homeActivation.views.widget.LinkACardToEarnHomeWidget
import com.vc.voco.ui.extension.safeClickable
import java.util.Locale

/**
 * This is one shared lambda instance used as the default value. The widget compares against it by
 * reference, so it only matches when the caller omits the argument; a caller passing its own empty
 * `{}` counts as supplied content.
 */
private val EmptyLinkACardComposable: @Composable () -> Unit = {}

/**
 * baseReward fills the earning text and maxReward fills the percentage badge. onClickActivate
 * receives the isFull value from the moment of the click, so the caller can handle a full month
 * differently from a normal activation.
 */
@Composable
fun ActivationYouAreEarningWidget(
    modifier: Modifier = Modifier,
    isFull: Boolean = false,
    baseReward: Int,
    maxReward: Int,
    linkACardComposable: @Composable () -> Unit = EmptyLinkACardComposable,
    onClickActivate: (Boolean) -> Unit,
    isActivationInProgress: Boolean
) {
    // With two Dp arguments, only topStart and topEnd are rounded; the bottom corners stay square.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp, 18.dp),
        elevation = CardDefaults.cardElevation(
            // Elevated only when the default empty link-a-card content is used
            defaultElevation = if (linkACardComposable === EmptyLinkACardComposable) {
                12.dp
            } else {
                // When custom content is supplied, the card lies flat with no shadow.
                0.dp
            }
        )
    ) {
        // Link A Card

        linkACardComposable()

        // The column paints its own whiteShade background, so the card's surface color shows only
        // behind the link-a-card content above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.whiteShade))
                .padding(start = 31.dp, end = 31.dp, top = 15.dp, bottom = 33.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // You are earning text
            Text(
                modifier = Modifier,
                text = stringResource(
                    R.string.you_are_earning_x,
                    baseReward
                ).uppercase(Locale.ROOT),
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._9ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(R.dimen._10ssp).value.sp,
            )

            Spacer(
                modifier = Modifier
                    .height(13.dp)
            )

            // maxReward becomes the badge percentage, while the text above shows baseReward.
            Top25ActivateButton(
                rewardPercentage = maxReward,
                onClick = onClickActivate,
                isFull = isFull,
                isActivationInProgress = isActivationInProgress
            )
        }
    }

}

/**
 * The isFull flag drives the grey or yellow background, the dimming and the label text, and it is
 * also the value passed to onClick.
 */
@Composable
private fun Top25ActivateButton(
    modifier: Modifier = Modifier,
    rewardPercentage: Int,
    onClick: (isFull: Boolean) -> Unit,
    isFull: Boolean,
    isActivationInProgress: Boolean
) {
    val backgroundColor = colorResource(
        id = if (isFull) R.color.weekDaysGreyColor20Opaque else R.color.bright_yellow
    )
    // Modifier order matters here. The background and clip use the same shape, and 99 is a
    // percentage of the size, so the ends render fully round. safeClickable comes after clip, so
    // its area follows the pill. Padding comes last, so the 6 dp inset is still part of the
    // clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._45sdp))
            .background(backgroundColor, RoundedCornerShape(99))
            .clip(RoundedCornerShape(99))
            .safeClickable(!isActivationInProgress) { onClick(isFull) }
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(14.dp))
        // When full, the icon is dimmed to 0.3 and the label to 0.4, but the percentage badge
        // keeps full opacity.
        Icon(
            modifier = Modifier.alpha(if (isFull) .3f else 1f),
            painter = painterResource(id = R.drawable.ic_plus_strokes_rounded),
            contentDescription = "add icon"
        )
        // This spacer and the one after the label have equal weights, so the label is centered in
        // the space between the icon and the badge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            modifier = Modifier.alpha(if (isFull) .4f else 1f),
            text = stringResource(
                if (isFull) R.string.your_top_25_full_this_month else R.string.activate_to_earn_up_to
            ).uppercase(Locale.ROOT),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._12ssp).value.sp,
        )
        Spacer(modifier = Modifier.weight(1f))
        //Percentage
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen._35sdp))
                .background(
                    color = colorResource(R.color.faint_yellow),
                    shape = RoundedCornerShape(99)
                ),
            contentAlignment = Alignment.Center
        ) {
            // "lnum" requests lining figures. Turning off includeFontPadding removes the font's
            // extra vertical padding so the number sits centered inside the round badge.
            Text(
                text = stringResource(R.string.reward_percentage, rewardPercentage),
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyontext_semibold)),
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(
                    fontFeatureSettings = "lnum",
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {

    // Shows the non-full state with link-a-card content supplied, so the card renders at 0 dp
    // elevation.
    ActivationYouAreEarningWidget(
        isFull = false,
        baseReward = 6,
        maxReward = 21,
        linkACardComposable = { LinkACardToEarnHomeWidget {} },
        onClickActivate = {},
        isActivationInProgress = false
    )

}
