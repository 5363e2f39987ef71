/*
 * Draws a full-width section on a light background, with a heading and then two education cards
 * stacked vertically with fixed gaps. The caller passes one click callback per card, and each is
 * forwarded unchanged to the card of the matching type.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.core.enums.EducationCardType

/**
 * Uses no-op callbacks, so taps in the preview do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    EducationCardsSection(
        onRewardsEducationClick = {},
        onReferEducationClick = {}
    )
}

/**
 * Only the modifier has a default, so callers must wire both card clicks explicitly.
 */
@Composable
fun EducationCardsSection(
    modifier: Modifier = Modifier,
    onRewardsEducationClick: () -> Unit,
    onReferEducationClick: () -> Unit
) {
    // The caller's modifier is applied first, and fillMaxWidth and the background are chained
    // after whatever the caller set.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.whiteShade)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The gaps are 24 dp above the heading, 28 dp below it, 16 dp between the cards and 40 dp
        // at the bottom.
        Spacer(modifier = Modifier.height(24.dp))

        // Section heading
        Text(
            text = stringResource(R.string.explore_seated),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._20ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyondisplay_regular))
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Card A: How Rewards Work
        EducationCard(
            cardType = EducationCardType.HowRewardsWork,
            onEducationClick = onRewardsEducationClick
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Card B: Refer and Earn
        EducationCard(
            cardType = EducationCardType.ReferAndEarn,
            onEducationClick = onReferEducationClick
        )

        // This trailing space keeps the last card clear of whatever follows the section.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
