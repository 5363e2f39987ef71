/*
 * Wraps a ComposeView so a RecyclerView row in the map carousel can show a restaurant as a themed
 * MapCarousalCard. bind rebuilds the Compose content for the given restaurant. The activate button
 * reports to onActivateClick, and a card tap goes to onRestaurantClick and also sends an analytics
 * event.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.search.viewmodels.SearchViewModel
import com.vc.voco.features.search.views.widgets.MapCarousalCard
import com.vc.voco.ui.theme.SeatedTheme
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MapCarouselCardViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView), KoinComponent {
    /**
     * Koin resolves this lazily, on the first access, which happens inside the card-tap lambda
     * rather than at construction.
     */
    private val commonEventUtility: CommonEventUtility by inject()

    /**
     * Call this on every (re)bind. Each call replaces the previous composition, so a recycled
     * holder shows only the latest restaurant and callbacks.
     */
    fun bind(
        business: Restaurant,
        onRestaurantClick: Function7<@ParameterName(name = "position") Int, @ParameterName(name = "source") ActivationSource, @ParameterName(name = "business") Restaurant, @ParameterName(name = "isInsideDynamicCategory") Boolean, @ParameterName(name = "carousalPosition") Int, @ParameterName(name = "carousalItemPosition") Int, @ParameterName(name = "swipedRightOnCarousal") Boolean, Unit>,
        viewModel: SearchViewModel,
        isInsideDynamicCategory: Boolean,
        carousalPosition: Int,
        onActivateClick: (Restaurant, Int, ActivationSource) -> Unit
    ) {
        // The lambdas below read bindingAdapterPosition at click time, so a click reports the
        // row's current adapter position, not the one it had at bind time.
        composeView.setContent {
            SeatedTheme {
                MapCarousalCard(
                    restaurant = business,
                    onActivateClick = {
                        onActivateClick(
                            business,
                            bindingAdapterPosition,
                            ActivationSource.MAP_CAROUSAL
                        )
                    }) {
                    // The source is always MAP_CAROUSAL and the swipe flag is always true.
                    // carousalPosition fills both the carousel-position and item-position
                    // arguments.
                    onRestaurantClick(
                        bindingAdapterPosition,
                        ActivationSource.MAP_CAROUSAL,
                        business,
                        isInsideDynamicCategory,
                        carousalPosition,
                        carousalPosition,
                        true
                    )
                    // Sent after the click callback. Both positions are shifted by one for the
                    // event, so a pin at index 0 in carousel slot 2 reports 1 and 3.
                    commonEventUtility.sendMapCarousalCardTapEvent(
                        business,
                        viewModel.findPinPosition(business) + 1,
                        carousalPosition + 1
                    )
                }
            }
        }
    }
}
