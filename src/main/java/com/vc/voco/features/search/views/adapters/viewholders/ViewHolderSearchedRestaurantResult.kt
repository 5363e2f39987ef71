/*
 * Shows one restaurant search result as a Compose item inside a RecyclerView row and handles its
 * taps. bind replaces the ComposeView content with a themed ActivationListRestaurantItem. A row
 * tap first calls the caller's click callback, then logs a view-content event whose origin and
 * click location come from the map flag. An activate tap goes to the activation callback with
 * SEARCH_WALL as its source.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.homeActivation.views.widget.ActivationListRestaurantItem
import com.vc.voco.ui.theme.SeatedTheme
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ViewHolderSearchedRestaurantResult(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens at the first row tap, not when the
     * holder is built.
     */
    private val commonEventUtility : CommonEventUtility by inject()

    fun bind(
        business: Restaurant,
        onRestaurantClick: ((position: Int, activationSource: ActivationSource, restaurant: Restaurant, voc: Boolean) -> Unit),
        isInsideDynamicCategory: Boolean,
        isClickLocationMap: Boolean,
        onActivateClick: (restaurant: Restaurant, position: Int, activationSource: ActivationSource) -> Unit,
    ) {
        // Each bind calls setContent again, which replaces the previous composition, so a recycled
        // holder shows only the latest restaurant.
        composeView.setContent {
            SeatedTheme {
                ActivationListRestaurantItem(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 6.dp
                    ),
                    onActivateClick = {
                        onActivateClick(it, bindingAdapterPosition, ActivationSource.SEARCH_WALL)
                    },
                    onClick = {
                        onRestaurantClick(bindingAdapterPosition,ActivationSource.SEARCH_WALL, business, isInsideDynamicCategory)
                        commonEventUtility.logViewContentEvent(business,getSource(isClickLocationMap,isInsideDynamicCategory),bindingAdapterPosition.toString(),
                            clickLocation = getClickLocation(isClickLocationMap)
                        )

                    }, restaurant = business
                )
            }
        }
    }

    /**
     * A true map flag gives RDPOrigin.map and false gives RDPOrigin.list.
     */
    private fun getSource(
        isSourceMap: Boolean,
        isInsideDynamicCategory: Boolean,
    ) : RDPOrigin {
        if(isSourceMap)
            return RDPOrigin.map
        else
            return RDPOrigin.list
    }

    /**
     * A true map flag gives CarouselClickLocationSource.map and false gives searchWall.
     */
    private fun getClickLocation(
        isSourceMap: Boolean
    ) : UserEventConstants.CarouselClickLocationSource {
        if(isSourceMap)
            return UserEventConstants.CarouselClickLocationSource.map
        else
            return UserEventConstants.CarouselClickLocationSource.searchWall
    }
}
