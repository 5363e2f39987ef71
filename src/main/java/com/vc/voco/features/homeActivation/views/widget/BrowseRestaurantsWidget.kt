/*
 * Shows a row with a two-line heading on the left and a round arrow button on the right. The Row
 * measures the spacer and icon first and gives the text column the remaining width. Only the arrow
 * handles taps and passes them to the caller's onClick. The first line of text is fixed, while
 * callers can swap the second through browseText.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * browseText goes straight to stringResource, so it must be a string resource id.
 */
@Composable
fun BrowseRestaurantsWidget(
    modifier: Modifier=Modifier,
    onClick: () -> Unit,
    browseText: Int=R.string.browse_more_great_restaurants
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) limits the column to the width left after the spacer and icon, so long text
        // wraps instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Reading .value reuses the dimension's number as sp, so a dimension that resolves to
            // 8dp becomes 8.sp.
            Text(
                text = stringResource(R.string.try_something_new),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp
            )
            Text(
                text = stringResource(browseText),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._20ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // clip comes before the click and background modifiers, so both are cut to the shape.
        // Padding adds 23dp on each side of the 15sdp icon, and the 99dp corner radius is clamped
        // to half the side, which makes the square a circle.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_dash_right_rounded),
            contentDescription = "arrow",
            modifier = Modifier
                .clip(RoundedCornerShape(99.dp)).safeClickable(onClick = onClick)
                .background(color = colorResource(R.color.mediumBrown).copy(alpha = 0.5f))
                .padding(23.dp)
                .size(
                    dimensionResource(R.dimen._15sdp)
                )
        )

    }
}
