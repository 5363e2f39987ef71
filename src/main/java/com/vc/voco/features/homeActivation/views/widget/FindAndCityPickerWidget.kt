/*
 * Draws a pill-shaped search card. A tap anywhere on the card goes to onSearchClick, while a
 * rounded button at its trailing edge shows the city abbreviation in upper case and goes to
 * onCityClick. FindAndCityPickerWidget lays out a search icon, a title and subtitle, a weighted
 * spacer and CityPickerButton in one Row, so the button sits at the right end. The search callback
 * passes through safeOnClick and the city callback through safeClickable. A preview renders the
 * widget with empty callbacks and a sample abbreviation.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick

@Composable
fun FindAndCityPickerWidget(
    onSearchClick: () -> Unit,
    onCityClick: () -> Unit,
    cityAbbrev: String
) {
    // The card's own onClick carries the search callback, so taps on the icon and text start a
    // search. The city button has its own clickable modifier, and it receives taps inside its
    // bounds. A 99 percent corner size rounds the short ends into full half circles.
    Card(
        onClick = safeOnClick(onClick = onSearchClick), modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen._46sdp)),
        shape = RoundedCornerShape(99),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        ),
    ) {
        // The background is set on the Row, which fills the card, so this colour covers the card's
        // surface colour.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.whiteShade))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen._34sdp))
            )

            Spacer(modifier = Modifier.width(4.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // Each size takes the numeric value of a dimension resource and reuses it as sp,
                // so a resource worth 13dp becomes 13.sp.
                Text(
                    text = stringResource(id = R.string.find_restaurants),
                    color = Color.Black,
                    fontSize = dimensionResource(id = R.dimen._13ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                    letterSpacing = 0.75.sp,
                    lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(2.dp))
                // At 40 percent black the subtitle reads as secondary text, and it may wrap to two
                // lines where the title is limited to one.
                Text(
                    text = stringResource(id = R.string.earn_rewards_with_every_seated_meal),
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    lineHeight = dimensionResource(id = R.dimen._11ssp).value.sp,
                    maxLines = 2
                )
            }
            // The weighted spacer takes whatever width the other children leave, which pushes the
            // city button to the end of the Row.
            Spacer(modifier = Modifier.weight(1f))

            CityPickerButton(modifier = Modifier.padding(vertical = 9.dp), cityAbv = cityAbbrev, onCityClick = onCityClick)

        }
    }
}


@Composable
fun CityPickerButton(
    modifier: Modifier = Modifier, cityAbv: String,
    onCityClick: () -> Unit
) {
    // fillMaxHeight fills the card's height less the 9dp vertical padding that the caller passes
    // in. requiredWidthIn keeps the width between the two dimensions even when the parent offers a
    // different width. The 15dp inner padding comes after the border, so it insets the text inside
    // the outline.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .requiredWidthIn(
                min = dimensionResource(id = R.dimen._44sdp),
                max = dimensionResource(id = R.dimen._52sdp)
            )
            .clip(CircleShape)
            .safeClickable(
                onClick = onCityClick
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.lightTextBlack).copy(alpha = 0.2f),
                shape = RoundedCornerShape(99)
            )
            .padding(horizontal = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        // Upper-casing the text means an input of "nyc" is shown as "NYC". A single line keeps the
        // label inside the fixed height.
        Text(
            text = cityAbv.uppercase(),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.25.sp,
            lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp,
            maxLines = 1
        )
    }


}


@Preview
@Composable
private fun Preview() {
    FindAndCityPickerWidget({}, {}, "NYC")
}
