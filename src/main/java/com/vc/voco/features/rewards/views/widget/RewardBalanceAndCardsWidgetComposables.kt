/*
 * Defines two reusable Compose content blocks, each typed as a ColumnScope extension lambda so a
 * caller can drop it into a Column-based slot. Both draw a full-width white strip using the same
 * horizontal and vertical padding resources, with a single-line bold uppercase black label that is
 * cut off with an ellipsis if too long. The first puts an arrow icon after its label, and the
 * second shows only the label. They share no state, and every size, string, font and colour is
 * read from resources at composition time.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * The Row keeps the label and icon side by side and centres them as one group, both across and
 * vertically; the lambda uses no ColumnScope members, so the receiver only limits where it can be
 * invoked.
 */
internal val shopBrandsContent : @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(id = R.dimen._15sdp),
                vertical = dimensionResource(id = R.dimen._10sdp)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Uppercasing is applied after the string resource is looked up, so any stored text shows
        // in capitals; one line with ellipsis keeps the strip a fixed height.
        Text(
            text = stringResource(id = R.string.shop_brands).uppercase(),
            color = Color.Black,
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A fixed 6dp gap separates the label from the arrow.
        Spacer(modifier = Modifier.width(6.dp))

        // Rotating the drawable 180 degrees reverses the direction it points; its size reuses the
        // same dimension as the vertical padding.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrowhead_left_color_292929_v2),
            contentDescription = "",
            modifier = Modifier
                .size(dimensionResource(id = R.dimen._10sdp))
                .rotate(180F),
            tint = colorResource(id = R.color.lightTextBlack)
        )
    }
}

/**
 * A Box with centred content is enough here because there is a single child.
 */
internal val linkCardContent : @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                horizontal = dimensionResource(id = R.dimen._15sdp),
                vertical = dimensionResource(id = R.dimen._10sdp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The styling is identical to the shop brands label, so the two strips match only while
        // both are edited together.
        Text(
            text = stringResource(id = R.string.link_a_card).uppercase(),
            color = Color.Black,
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
