/*
 * Renders a grid header column holding a browse-restaurants widget whose click handler comes from
 * the shared LastMonthTop25State. When monthly favorites data is present, a 69dp gap goes above
 * the widget. A fixed 136dp gap always follows the widget.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25State
import com.vc.voco.features.homeActivation.views.widget.BrowseRestaurantsWidget

private class RestaurantsHeaderContent(private val state: State<LastMonthTop25State>) :
    @Composable
    (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val data = state.value.monthlyFavorites.data
            // A null list and an empty list both skip the top gap, so the widget moves to the top
            // of the block when there are no favorites.
            if (!data.isNullOrEmpty()) {
                Spacer(Modifier.height((48 + 21).dp))
            }
            // Reading state.value during composition subscribes this block to the state, so a new
            // onBrowseClick recomposes it.
            BrowseRestaurantsWidget(
                modifier = Modifier.padding(start = 4.dp, end = 19.dp),
                onClick = state.value.onBrowseClick
            )
            Spacer(Modifier.height(136.dp))
        }
    }

}
