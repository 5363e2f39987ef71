/*
 * Draws a small circular badge that shows an integer reward rate followed by a percent sign in
 * bold black text on a light background. A Card sized from a scaled dimension resource gives the
 * circular shape, elevation and draw order, and an inner Box paints the background and centers the
 * Text.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * Widget to display Percentage value in the parent view
 * modifier Standard compose Modifier
 */
@Composable
fun PercentageIconWhite(modifier: Modifier = Modifier, rewardRate: Int) {
    // Corner radii larger than half the side are clamped, so a 99.dp radius turns this square card
    // into a circle for any side up to 198.dp; zIndex 99 draws the badge above lower-indexed
    // siblings in the same parent.
    Card(
        modifier = modifier
            .size(dimensionResource(R.dimen._26sdp))
            .zIndex(99f),
        shape = RoundedCornerShape(99.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    )
    {
        // The background sits on a Box that fills the card, and the card clips its content to the
        // circular shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.whiteShade)),
            contentAlignment = Alignment.Center
        ) {
            // A rewardRate of 15 reads "15%". Font size and line height take the numeric value of
            // scaled dimension resources and reuse it as sp.
            Text(
                text = "$rewardRate%",
                color = colorResource(id = R.color.black),
                fontSize = TextUnit(dimensionResource(R.dimen._9ssp).value, TextUnitType.Sp),
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.2.sp,
                lineHeight = TextUnit(
                    dimensionResource(R.dimen._16ssp).value,
                    TextUnitType.Sp
                )
            )
        }

    }
}
