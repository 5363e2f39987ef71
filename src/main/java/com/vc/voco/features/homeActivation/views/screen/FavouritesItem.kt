/*
 * Renders the favourites lazy-list item as a divider and gap, then the favourites content passed
 * through StateHandler, then a tall trailing spacer. The horizontal row's LazyListState is owned
 * by the caller and handed straight to FavouritesSection, so this item never creates or resets the
 * row's scroll position.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.vc.voco.R
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState
import com.vc.voco.features.homeActivation.views.widget.StateHandler

class FavouritesItem(
    private val state: State<MyTop25DetailSheetState>,
    private val rowScrollState: LazyListState,
    ) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        HorizontalDivider(
            Modifier.padding(horizontal = 16.dp),
            1.dp,
            colorResource(R.color.lightTextBlack).copy(alpha = 0.2f)
        )
        Spacer(Modifier.height(20.dp))
        StateHandler(
            uiState = state.value.favourites,
        ) { recommendedList ->
            if (!recommendedList.restaurants.isNullOrEmpty()) {
                // This runs only for a non-empty list, so the emptyList() fallback only satisfies
                // the nullable type. The callbacks and in-progress flag are read from the current
                // state.
                FavouritesSection(rowScrollState, recommendedList.restaurants ?: emptyList(),  state.value.onRestaurantClick,state.value.onActivateCLick, state.value.isActivationInProgress)
            }
        }
        // Leaves 200 dp of blank space under the item whether or not the favourites section was
        // drawn.
        Spacer(Modifier.height(200.dp))
    }
}
