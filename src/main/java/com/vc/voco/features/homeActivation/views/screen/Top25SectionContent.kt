/*
 * Chooses what the monthly favorites area of the home tab shows: the card-linking education
 * section or the Top 25 list. The constructor captures whether the user is new, the favorites
 * response, the screen state and the activated count. The invoke call then takes the card-linking
 * widget state. It shows education only when that state requests it and the user is new. Otherwise
 * the list gets the response's businesses along with the callbacks held in the screen state.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.runtime.Composable
import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState
import com.vc.voco.features.homeActivation.views.widget.Top25ListSection

class Top25SectionContent(private val isNewUser: Boolean, private val data: MonthlyFavoritesListResponse,
                          private val state: HomeTabScreenState,
                          private val activatedCount: Int) {
    @Composable
    operator fun invoke(cardLinkingEducationState: CardLinkingWidgetState) {
        // Both conditions must hold, so an existing user, or a new user with showCardLinkingUI
        // false, gets the list.
        if (cardLinkingEducationState.showCardLinkingUI && isNewUser) {
            CardLinkingEducationSection(
                state = cardLinkingEducationState,
            )
        } else {
            Top25ListSection(
                restaurants = data.businesses ?: emptyList(),
                carousalRestaurants = state.newCarousalRestaurants,
                isNewUser = isNewUser,
                activatedCount = activatedCount,
                onRestaurantClick = state.onRestaurantClick,
                onViewAllClick = state.onMonthlyFavoritesClick,
                onLastMonthTop25Click = state.onLastMonthTop25Click,
                onSearchNewSpotsClick = state.onSearchNewSpotsClick,
                onStartActivatingClick = state.onStartActivatingClick,
                onAddMoreRestaurantsClick = state.onAddMoreRestaurantsClick,
                onViewOnMapClick = state.onViewOnMapClick,
                onImageSwipe = state.onMonthlyFavoriteSwipe
            )
        }
    }
}
