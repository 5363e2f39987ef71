/*
 * Draws one restaurant row: the item widget padded 16dp on each side, followed by an 8dp gap. A
 * click on the row sends that restaurant and a fixed monthly-favorites source name to the click
 * handler held in the shared sheet state.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState
import com.vc.voco.features.homeActivation.views.widget.ActivationListRestaurantItem

/**
 * Keeps the State itself, not a snapshot of it, so the click handler is looked up when the click
 * happens and follows later state updates.
 */
class RestaurantItemContent(private val state: State<MyTop25DetailSheetState>) : @Composable (Restaurant, Modifier) -> Unit {

    @Composable
    override fun invoke(
        restaurant: Restaurant,
        modifier: Modifier,
    ) {
        ActivationListRestaurantItem(
            modifier = modifier.padding(horizontal = 16.dp),
            onClick = {
                // Reports the row's own restaurant, not the callback argument
                state.value.onRestaurantClick.invoke(restaurant, CommonEventConstants.RDPSourceName.monthlyFavoritesDetailPage)
            },
            restaurant = restaurant,
        )
        // The spacer sits below the padded item and outside its modifier, so it separates
        // consecutive rows.
        Spacer(Modifier.height(8.dp))
    }
}
