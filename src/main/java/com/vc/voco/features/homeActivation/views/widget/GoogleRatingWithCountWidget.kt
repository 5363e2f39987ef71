/*
 * Draws one horizontal row with a star icon, the numeric rating, a Google icon and the review
 * count in parentheses. Every size in the row comes from the single textSize value: icons use its
 * number as dp, gaps are fractions of it, and both texts use it with a 1.2× line height. The row
 * holds no state.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * Icons and gaps reuse textSize's raw number as dp, so a size of 10 gives 10dp icons and 3dp or
 * 4dp gaps. Text grows with the user's font scale but the icons do not.
 */
@Composable
fun GoogleRatingWithCountWidget(
    modifier: Modifier = Modifier,
    textSize: TextUnit = dimensionResource(id = R.dimen._10ssp).value.sp,
    rating: Double,
    reviewsCount: Int
) {

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier){
        Image(
            painter = painterResource(id = R.drawable.ic_star),
            contentDescription = "rating star",
            modifier = Modifier.size(textSize.value.dp)
        )
        // The gap is 0.3 × textSize, so a size of 10 gives 3dp between the star and the rating.
        Spacer(modifier = Modifier.width((textSize.times(0.3)).value.dp))
        // The rating uses Double's default string form with no rounding, so 4.2 shows as "4.2" and
        // 4.0 as "4.0".
        Text(
            text = "$rating",
            color = colorResource(id = R.color.lightTextBlack),
            fontSize =  textSize,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            textAlign = TextAlign.Center,
            lineHeight = textSize.value.times(1.2).sp,
        )
        Spacer(modifier = Modifier.width((textSize.times(0.4)).value.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_google_rating_icon),
            contentDescription = "google icon",
            modifier = Modifier.size((textSize.value).dp)
        )
        Spacer(modifier = Modifier.width((textSize.times(0.4)).value.dp))
        // The count is wrapped in parentheses without thousands separators, so 1246 becomes
        // "(1246)".
        Text(
            text = "($reviewsCount)",
            color = colorResource(id = R.color.lightTextBlack50Opaque),
            fontSize =  textSize,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            textAlign = TextAlign.Center,
            lineHeight = textSize.value.times(1.2).sp
        )
    }

}

@Preview
@Composable
private fun Preview() {
    GoogleRatingWithCountWidget(rating = 4.2, reviewsCount = 1246)
}
