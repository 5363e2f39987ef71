/*
 * Draws a fixed-height grey banner with rounded corners, holding a small rewards icon and an
 * uppercased bold label. The outer Box sets the banner's size, color and shape. The inner Row is
 * pinned to the banner's bottom edge and holds the icon, a spacer and the text in sequence. All
 * sizes, colors and strings come from resources, so the banner scales with those dimension values.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.vc.voco.R

@Composable
fun EarnRewardComposable() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._70sdp))
            .background(
                color = colorResource(id = R.color.earnRewardPersistentGrey),
                shape = RoundedCornerShape(dimensionResource(R.dimen._24sdp))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Row's own align(BottomCenter) overrides the Box's TopStart contentAlignment, so the
        // row sits centered at the bottom, lifted slightly by the bottom padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen._3sdp)),
        ) {
            // The icon is kept at a fixed small size so it lines up vertically with the small
            // label beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_rewards_small),
                contentDescription = stringResource(R.string.surging),
                modifier = Modifier
                    .size(dimensionResource(R.dimen._10sdp))
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._4sdp)))
            // Kotlin's uppercase() ignores the device locale, so the label's casing does not
            // change with language settings.
            Text(
                text = stringResource(R.string.earning_5_at_every_seated).uppercase(),
                color = colorResource(id = R.color.black),
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = dimensionResource(R.dimen._6ssp).value.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    EarnRewardComposable()
}
