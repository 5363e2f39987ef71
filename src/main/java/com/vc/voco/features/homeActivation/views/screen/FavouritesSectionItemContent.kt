/*
 * Draws one restaurant card, picked by index, followed by a 12 dp gap. The card's two click
 * actions call the constructor callbacks. Activation passes the restaurant id. Opening the
 * restaurant passes the restaurant itself, with the monthly favourites carousel as the source. The
 * isActivationInProgress flag is handed to every card unchanged.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName
import com.vc.voco.features.homeActivation.views.widget.ActivationListExploreCardItem
import com.vc.voco.ui.helper.getScreenWidthInDp

class FavouritesSectionItemContent(
    private val items: List<Restaurant>,
    private val isActivationInProgress: Boolean,
    private val onActivationClick: Function1<Int, Unit>,
    private val onRestaurantClick: Function2<Restaurant, RDPSourceName, Unit>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ): Unit {
        // The index must lie within items, since get throws otherwise.
        val restaurant: Restaurant = items.get(index)
        // The card is 90% of the screen width, so if getScreenWidthInDp() returns 400, the card is
        // 360 dp wide.
        ActivationListExploreCardItem(
            restaurant = restaurant,
            modifier = Modifier.width((getScreenWidthInDp() * 0.9f).dp),
            onActivateClick = { onActivationClick(restaurant.id) },
            isActivationInProgress = isActivationInProgress,
            onRestaurantClick = { onRestaurantClick(restaurant, RDPSourceName.monthlyFavoritesCarousel) },
        )
        // The gap follows every card, the last one included.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
