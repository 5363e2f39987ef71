package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState
import com.vc.voco.features.homeActivation.views.widget.LazyItemsStateHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Content builder for the MyTop25DetailSheet LazyColumn.
 *
 * Builds the LazyColumn content including header, restaurant list items, footer, and progress section.
 */
fun MyTop25DetailSheetLazyContent(
    state: State<MyTop25DetailSheetState>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    rowScrollState: LazyListState
): LazyListScope.() -> Unit = {
    val isEmpty = state.value.restaurants.data?.isEmpty() == true

    // Header
    item {
        // The header gets the same emptiness flag so it matches whichever branch below is shown.
        MyTop25DetailSheetItemContent(isEmpty, state, scope, sheetState)(this)
    }

    // Restaurant list with fixed height
    if (!isEmpty) {
        // Null data, such as before loading or after a failure, counts as not empty, so the
        // handler shows those states instead of the empty item.
        LazyItemsStateHandler(
            loadingModifier = Modifier.height(338.dp),
            uiState = state.value.restaurants,
            keySelector = { it.id },
            content = { restaurant, modifier -> RestaurantItemContent(state)(restaurant, modifier) }
        )

        // Footer shown below restaurants
        item {
            BrowseMoreItem(state)(this)
        }
    } else {
        // Empty state indicator
        item {
            // Reached only when the data is a loaded list with no restaurants.
            LastMonthTop25Item(state)(this)
        }
    }

    // Shown until the activation threshold is reached
    if (!MonthlyFavoritesUtility.isActivatedThresholdReached()) {
        item {
            FavouritesItem(state, rowScrollState)(this)
        }
    }
}
