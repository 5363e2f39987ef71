/*
 * Draws a full-width, pill-shaped badge that shows a tick icon beside an uppercased "active"
 * label. The public composable builds the rounded, bordered container and picks its fill. It then
 * hands the centered icon and label to a private helper. A preview renders the transparent
 * variant.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import java.util.Locale

@Composable
fun MonthlySpecialsListItemActivatedSection(
    modifier: Modifier = Modifier, clearBackground: Boolean = false
) {
    // When clearBackground is true the fill is Transparent, so whatever sits behind the badge
    // shows through inside the border; otherwise the pill is filled with whiteShade.
    val backgroundColor =
        if (clearBackground) Color.Transparent else colorResource(R.color.whiteShade)

    // Clip comes before border and background so the fill is cut to the rounded outline. Rounded
    // corners are clamped to the shape's size, so the large radii give fully rounded ends. The
    // border uses the label color at 20% alpha.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen._38sdp))
        .clip(RoundedCornerShape(100.dp))
        .border(
            width = 1.dp,
            color = colorResource(R.color.lightTextBlack).copy(alpha = 0.2f),
            shape = RoundedCornerShape(99.dp)
        )
        .background(backgroundColor), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
    ) {

        // The outer Row's center arrangement and alignment keep this single child in the middle of
        // the full-width pill.
        ActiveSymbol()

    }
}

@Composable
private fun ActiveSymbol(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_check_black_bg),
            contentDescription = "Tick icon",
            modifier = Modifier.size(dimensionResource(R.dimen._16sdp))
        )

        // Leaves a fixed 10.dp gap between the tick and the label.
        Spacer(modifier = Modifier.width(10.dp))

        // Locale.ROOT keeps the uppercasing independent of the device language. The dimension
        // numbers are reused as sp values, so the system font scale still applies.
        Text(
            text = stringResource(R.string.active).uppercase(Locale.ROOT),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewActivatedSection() {
    // showBackground gives the transparent variant a backdrop, so the border stays visible in the
    // preview.
    MonthlySpecialsListItemActivatedSection(clearBackground = true)
}
