/*
 * Draws the header row for the monthly favorites section: a title, a small icon shown only when at
 * least one item is activated, and the activated-count widget pushed to the right edge, with its
 * taps routed to onCountClick.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

@Composable
fun Top25TopSection(
    totalCount: Int,
    activatedCount: Int,
    onCountClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.monthly_favorites),
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._18ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
            lineHeight = dimensionResource(R.dimen._24ssp).value.sp
        )
        // A count of zero or below hides both the spacer and the icon, so the title is not
        // followed by an empty gap.
        if(activatedCount > 0) {
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(R.drawable.ic_surge_strokes),
                contentDescription = "Done",
                modifier = Modifier.width(dimensionResource(R.dimen._8sdp))
                    .height(dimensionResource(R.dimen._13sdp)),
            )
        }

        // The weighted spacer takes all leftover width, which pushes the count widget to the end
        // of the row whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        ActivatedCountWidget(
            totalCount = totalCount,
            activatedCount = activatedCount,
            onClick = onCountClick
        )
    }
}
