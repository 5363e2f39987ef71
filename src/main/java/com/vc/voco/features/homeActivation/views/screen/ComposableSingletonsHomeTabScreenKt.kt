/*
 * Holds a composable lambda that takes a list of restaurants and draws a full-width heading block
 * with a localized title between two fixed gaps. An empty list draws nothing, so callers can pass
 * the list through without checking it first.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.dto.Restaurant
import com.vc.voco.R

// Header shown above the nearby restaurants, only when there are any to explore.
internal val nearbyRestaurantsSection: @Composable (List<Restaurant>) -> Unit = { exploreRestaurants ->
    if (exploreRestaurants.isNotEmpty()) {
        // Arguments are given by position as modifier, vertical arrangement and horizontal
        // alignment, so the children stack from the top and line up at the start edge.
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The block adds 48 dp of gap (30 above and 18 below) plus the height of the text.
            Spacer(Modifier.height(30.dp))
            // Font size takes the numeric value of a dimension resource and reuses it as sp, so a
            // resource that resolves to 20 dp gives 20.sp. Line height stays fixed at 20 sp
            // whatever that resource resolves to.
            Text(
                stringResource(id = R.string.nearby_restaurants),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                lineHeight = 20.sp
            )
            // Separates the title from the restaurant items that follow.
            Spacer(Modifier.height(18.dp))
        }
    }
}
