/*
 * Shows a block of explanatory text followed by a tappable "learn more" row with an info icon. The
 * caller supplies the text and the tap handler, and the section keeps no state of its own, so each
 * recomposition draws only what it is given. The column takes 80% of the width its parent offers.
 * Both texts share one colour and font size, taken from resources.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * The caller's modifier is applied before the width limit, so any padding or alignment it carries
 * takes effect first. onLearnMoreClick is the only way this section reports a tap.
 */
@Composable
fun PendingDetailsSection(
    modifier: Modifier = Modifier,
    infoText: String,
    onLearnMoreClick: () -> Unit
) {
    // A fraction of 0.80 means that with 400dp of available width the column is 320dp wide and the
    // text wraps within that.
    Column(
        modifier = modifier
            .fillMaxWidth(.80f)
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._6sdp)))

        // The font family is built from the font resource on each recomposition; the body uses the
        // book weight and the link uses the bold weight.
        val circular_std_book = FontFamily(
            Font(resId = R.font.circularstd_book)
        )
        // dimensionResource returns Dp, and taking its value as sp reuses that number directly as
        // a scaled size without converting it.
        Text(
            text = infoText,
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = circular_std_book,
            lineHeight = dimensionResource(R.dimen._14ssp).value.sp,
            letterSpacing = 0.sp,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen._6sdp)))

        // clip comes before safeClickable, so anything the click handling draws is bounded by the
        // 4dp rounded corners. Both paddings come after it, so the padded area counts as part of
        // the tapped region.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .safeClickable(onClick = {
                    onLearnMoreClick.invoke()
                })
                .padding(vertical = 2.dp)
                .padding(
                    start = 1.dp,
                    end = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.info_strokes),
                contentDescription = "card background",
                modifier = Modifier
                    .size(dimensionResource(R.dimen._16sdp)),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._5sdp)))

            val circular_std_bold = FontFamily(
                Font(resId = R.font.circularstd_bold)
            )
            // The label is uppercased at runtime from the string resource and kept to one line.
            // Its line height is set larger than the font size, which adds vertical space to the
            // row.
            Text(
                text = stringResource(R.string.learn_more).uppercase(),
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = circular_std_bold,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                letterSpacing = 0.sp,
                maxLines = 1,
            )
        }
    }
}
