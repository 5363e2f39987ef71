/*
 * Draws an elevated, pill-shaped card button with an earth icon and an uppercase label, whose text
 * and trailing arrow depend on MapButtonType. Taps reach onClick through the Card. The caller's
 * modifier is applied to the inner Row rather than the Card, so caller sizing and padding sit
 * inside the clickable surface. A preview renders the SEARCH variant.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R

@Composable
fun ViewOnMapButton(modifier: Modifier = Modifier,type: MapButtonType = MapButtonType.VIEW,onClick: () -> Unit) {

    // An Int corner size is a percent of the shape's size, so 99 rounds the ends fully into a
    // pill.
    Card(onClick = onClick, shape = RoundedCornerShape(99), elevation = CardDefaults.elevatedCardElevation(defaultElevation = 6.dp)) {

        // The caller's modifier comes first in the chain, then the whiteShade background and the
        // inner padding are added. The background paints over the card's own container colour.
        Row(
            modifier = modifier
                .background(colorResource(id = R.color.whiteShade))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_earth),
                contentDescription = "map icon",
                modifier = Modifier.size(dimensionResource(id = R.dimen._14sdp)),
                tint = Color.Black
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Any type other than VIEW gets the search label. The sp sizes reuse the number of a
            // dimension resource, so a resource of 8 becomes 8.sp.
            Text(text = (if (type == MapButtonType.VIEW) stringResource(id = R.string.view_on_map) else stringResource(
                id = R.string.search_on_map
            )).uppercase(), color = Color.Black, fontSize = dimensionResource(id = R.dimen._8ssp).value.sp, fontFamily = FontFamily(
                Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(id = R.dimen._13ssp).value.sp
            )
            // Only SEARCH adds the trailing arrow. Rotating the down arrow by -90 degrees makes it
            // point right.
            if (type == MapButtonType.SEARCH) {
                Spacer(modifier = Modifier.width(2.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down_rounded),
                    contentDescription = "map icon",
                    Modifier
                        .padding(4.dp)
                        .size(dimensionResource(id = R.dimen._8sdp))
                        .rotate(-90f), tint = Color.Black
                )

            }
        }

    }


}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda is the empty onClick.
    ViewOnMapButton(type = MapButtonType.SEARCH) { }
}
