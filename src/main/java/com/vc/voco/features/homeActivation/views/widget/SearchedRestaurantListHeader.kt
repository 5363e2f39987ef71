/*
 * Draws the header above a searched restaurant list: a title, a tappable "MORE" link with an
 * arrow, and, for list activations only, an uppercased month label above them.
 * SearchedRestaurantListHeader chooses the title text and whether the label appears from
 * filterType, then hands the text to CampaignText and the click callback to MoreSection. Every
 * size comes from dimension resources, except the fixed spacers, paddings and letter spacing.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

import java.util.Locale

@Composable
fun SearchedRestaurantListHeader(
    modifier: Modifier = Modifier,
    filterText: String,
    filterType: ActivationType,
    onMoreClick: () -> Unit,
    currentMonth : String
) {

    // Used as an expression, this when must cover every ActivationType constant. For example,
    // "Monthly Favourites" is kept as is for TOP_ACTIVATION and becomes "MONTHLY FAVOURITES" for
    // LIST_ACTIVATION. Locale.ROOT keeps the casing the same on every device locale.
    val displayText = when(filterType) {
        ActivationType.TOP_ACTIVATION -> filterText
        ActivationType.LIST_ACTIVATION -> filterText.uppercase(Locale.ROOT)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.whiteShade))
    ) {
        // The month label appears only for LIST_ACTIVATION. The whole interpolated string is
        // uppercased, so "September" becomes "SEPTEMBER SPECIAL".
        if(filterType == ActivationType.LIST_ACTIVATION) {
            Text(
                text = "$currentMonth special".uppercase(Locale.ROOT),
                color = colorResource(R.color.lightTextBlack).copy(alpha = 0.6f),
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 2.sp,
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp
            )
        }
        // This spacer is drawn whether or not the month label is shown.
        Spacer(Modifier.height(2.dp))
        // SpaceBetween pushes the title to the start and the MORE link to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            CampaignText(displayText)
            MoreSection(onMoreClick,filterType)
        }
        Spacer(Modifier.height(16.dp))
    }
}


@Composable
private fun CampaignText(filterText: String) {
    Text(
        text = filterText,
        modifier = Modifier,
        color = colorResource(R.color.black),
        fontSize = dimensionResource(R.dimen._15ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
        letterSpacing = 0.3.sp,
        lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
        style = TextStyle(
            fontFeatureSettings = "lnum"
        )
    )
}

@Composable
private fun MoreSection(onIconClick: () -> Unit, filterType: ActivationType) {
    Row(
        modifier = Modifier.clip(RoundedCornerShape(4.dp)).safeClickable { onIconClick() }.padding(
            horizontal = 10.dp,
            vertical = 2.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "MORE",
            modifier = Modifier,
            color = colorResource(R.color.black).copy(alpha = 0.4f),
            fontSize = dimensionResource(R.dimen._8ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )
        // The size modifier fixes the box, and padding then shrinks the glyph inside it. The -90°
        // rotation turns the down-arrow drawable to point toward the end of the row.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_down_rounded),
            contentDescription = "arrow icon",
            modifier = Modifier
            .size(dimensionResource(R.dimen._13sdp))
            .padding(dimensionResource(R.dimen._2sdp))
                .rotate(-90f),
            tint = colorResource(R.color.black).copy(alpha = 0.4f)
        )
    }
}


/**
 * Renders the header in light and dark themes using TOP_ACTIVATION. The "September" month is
 * passed but never shown, because the label branch is skipped.
 */
@PreviewLightDark
@Composable
private fun PreviewHeader() {
    SearchedRestaurantListHeader(
        filterText = "Monthly Favourties",
        filterType = ActivationType.TOP_ACTIVATION,
        onMoreClick = {},
        currentMonth = "September"
    )
}
