/*
 * Draws a single row with a review-count label, a 4dp gap, and then a thin rounded-border chip
 * that holds the Google icon and the numeric rating. The composable holds no state, so its output
 * depends only on rating, reviewsCount and the caller's modifier. Font sizes and line heights are
 * read as Dp dimension resources, and their raw numbers are reused as sp.
 */
package com.vc.voco.features.homeActivation.views.widget

import android.icu.text.DecimalFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * Takes rating and reviewsCount as they are, with no range checks, so zero, negative or very large
 * values are still drawn.
 */
@Composable
fun GoogleRatingWithCountWidgetNew(
    modifier: Modifier = Modifier,
    rating: Double,
    reviewsCount: Int,
) {
    // Only counts of 1000 or more get digit grouping. For example, 1246 becomes "1,246" with a
    // comma separator, and 999 stays "999". Negative counts also take the plain branch.
    val reviewsText = if (reviewsCount >= 1000) {
        // ICU DecimalFormat takes its grouping symbol from the default locale, so the separator
        // can differ from a comma.
        val formatter = DecimalFormat("#,###")
        formatter.format(reviewsCount)
    } else {
        reviewsCount.toString()
    }

    // The caller's modifier affects only this outer row and not the inner chip.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        // "X Reviews" text
        Text(
            text = "$reviewsText Reviews",
            color = colorResource(id = R.color.lightTextBlack50Opaque),
            fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Rating + Google Rating Icon
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .border(1.dp, colorResource(R.color.black).copy(alpha = 0.10f), RoundedCornerShape(4.dp))
                .padding(start = 5.dp, end = 9.dp)
        ) {
            // G google icon
            Image(
                painter = painterResource(id = R.drawable.ic_google_rating_icon),
                contentDescription = "google icon",
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen._12sdp))
                    .padding(2.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))
            // The Double is printed without rounding: 4.2 shows "4.2", 4.0 shows "4.0", and 4.25
            // keeps both decimals.
            Text(
                text = rating.toString(),
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // A count of 1246 goes through the grouping branch.
    GoogleRatingWithCountWidgetNew(rating = 4.2, reviewsCount = 1246)
}
