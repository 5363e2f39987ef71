/*
 * Builds a round yellow badge with the reward rate on top and an uppercase rewards label beneath,
 * with every size derived from one textSize. The default textSize takes a dimension resource's
 * numeric value as sp. The badge side is three times that number in dp. The rate is drawn at
 * textSize and the label at a third of it, rounded up.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import kotlin.math.ceil

/**
 * Widget to display Percentage value in the parent view
 * modifier Standard compose Modifier
 */
@Composable
fun RewardPercentageIcon(modifier: Modifier = Modifier, textSize: TextUnit =
    dimensionResource(R.dimen._12ssp).value.sp, rewardRate: Int) {

    // With textSize 12.sp the badge is 36.dp square. RoundedCornerShape(99) is a percent corner,
    // and it is clamped to half the side, which makes a circle.
    Column(
        modifier = modifier
            .width(textSize.value.times(3).dp)
            .height(textSize.value.times(3).dp)
            .background(color = colorResource(R.color.bright_yellow), shape = RoundedCornerShape(
                99
            ))
            .zIndex(99f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The rate is formatted through a string resource. For 12.sp the line height is 14.4sp.
        // The "lnum" setting asks the font for lining numerals, and turning off font padding
        // removes extra space above and below the digits so they sit centered.
        Text(
            text = stringResource(R.string.reward_percentage,rewardRate),
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = textSize,
            fontFamily = FontFamily(Font(R.font.lyontext_semibold)),
            lineHeight = (textSize.value * 1.2).sp,
            style = LocalTextStyle.current.copy(
                fontFeatureSettings = "lnum", platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                )
            )
        )
        // For textSize 12.sp the label's font size is ceil(3.96) = 4sp, and its line height stays
        // at the unrounded 3.96sp.
        Text(
            text = (stringResource(R.string.rewards)).uppercase(),
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = ceil(textSize.value * .33).sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.1.sp,
            lineHeight = (textSize.value * .33).sp
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // This uses the default textSize, so the preview's size follows the dimension resource.
    RewardPercentageIcon(rewardRate = 24)
}
