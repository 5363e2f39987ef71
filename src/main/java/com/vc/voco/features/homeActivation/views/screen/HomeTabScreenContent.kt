/*
 * Renders the home tab from one shared State holder. The Top 25 modal is drawn first, then a lazy
 * column: four fixed section items, one card per explore restaurant, and a trailing loading cell
 * that asks for the next page. Each section helper is built with the same state and invoked at
 * once. Because every part reads state.value during composition, the whole screen follows changes
 * to HomeTabScreenState.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.vc.voco.R
import com.vc.voco.core.views.widget.DotLoadingCellWidget
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.ActivationListExploreCardItem
import com.vc.voco.features.homeActivation.views.widget.LazyItemsStateHandler
import com.vc.voco.features.homeActivation.views.widget.Top25FullModal

/**
 * Keeping the State wrapper rather than a snapshot means each state.value read below is tracked,
 * so its composable updates when the value changes.
 */
class HomeTabScreenContent(private val state: State<HomeTabScreenState>) {
    @Composable
    operator fun invoke() {
        // The modal is emitted beside the list, not inside it; what it shows depends only on
        // modalState.
        Top25FullModal(
            state = state.value.modalState
        )

        LazyColumn(
            modifier = Modifier.background(colorResource(R.color.whiteShade)),
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen._250sdp)),
        ) {

            item {
                StatusBarItem(state)()
            }

            item {
                Top25Item(state)()
            }

            item {
                MonthlySpecialsItem(state)()
            }

            item {
                ExploreRestaurantsItem(state)()
            }

            // Restaurant ids key the cards, so rows keep their identity as pages load. The handler
            // receives the 338.dp modifier, and each card adds horizontal padding to the modifier
            // the handler supplies.
            LazyItemsStateHandler(
                Modifier.height(338.dp),
                keySelector = { it.id },
                uiState = state.value.exploreRestaurants.response
            ) { restaurant, modifier ->

                ActivationListExploreCardItem(
                    restaurant = restaurant,
                    modifier = modifier.padding(horizontal = 16.dp),
                    isActivationInProgress = state.value.isActivationInProgress,
                    onRestaurantClick = RestaurantClickAction(restaurant, state),
                    onActivateClick = RestaurantActivationAction(restaurant, state)
                )

                // Adds a 12.dp gap after every card.
                Spacer(modifier = Modifier.height(12.dp))
            }

            item {
                // The cell shows only while more pages exist; when it becomes visible it calls
                // onScrollToBottom to load more.
                if (state.value.exploreRestaurants.hasMoreItems) {
                    DotLoadingCellWidget(
                         onVisible = state.value.onScrollToBottom
                    )
                }
            }
        }
    }
}
