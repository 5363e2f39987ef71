/*
 * Draws a white pill-shaped card that shows an activated count next to a smaller "/total" figure.
 * A horizontal gradient brush is built on each composition and is used only for the card's
 * circular border. The card takes its size from dimension resources and gets a coloured shadow and
 * a 16dp elevation. Inside, a centred row places the large count, a small gap, then the total.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.ui.extension.drawColoredShadow

/**
 * Both counts are printed exactly as passed, with no clamping or comparison. For example,
 * activatedCount 3 and totalCount 10 render as "3" followed by "/10".
 */
@Composable
fun ActivatedGradientCount(
    modifier: Modifier = Modifier,
    activatedCount: Int,
    totalCount: Int
) {
    // The three colour stops are spread evenly from left to right across the border's width.
    val gradient = Brush.horizontalGradient(
        listOf(
            Color(0xFFF3BF1D),
            Color(0xFFF9F3DF),
            Color(0xFFAE7DC4)
        )
    )

    // The border uses CircleShape, matching the card's own shape, so the gradient outline follows
    // the pill edge. The shadow's 36dp corner radius is set separately.
    Card(
        modifier = modifier
            .width(dimensionResource(R.dimen._93sdp))
            .height(dimensionResource(R.dimen._41sdp))
            .drawColoredShadow(
                borderRadius = 36.dp
            )
            .border(
                dimensionResource(R.dimen._3sdp),
                gradient,
                CircleShape
            ),
        shape = CircleShape,
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both texts take their line height from the same dimension, so the smaller total
            // matches the count's line height before CenterVertically aligns them.
            Text(
                text = "$activatedCount",
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._25ssp).value.sp,
                lineHeight = dimensionResource(R.dimen._25ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 1.sp,

                )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._3sdp)))
            Text(
                text = "/$totalCount",
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._13ssp).value.sp,
                lineHeight = dimensionResource(R.dimen._25ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                letterSpacing = 0.5.sp,
            )
        }

    }
}
/**
 * With equal counts, the preview shows "25/25".
 */
@Preview(showBackground = true)
@Composable
fun PreviewActivatedGradientCountWidget()
{
    ActivatedGradientCount(
        activatedCount = 25,
        totalCount = 25
    )
}
