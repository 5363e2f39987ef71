package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants

/** Forwards a restaurant tap, tagged with the originating surface, to [HomeTabScreenViewModel.onRestaurantClick]. */
internal class OnRestaurantClick(
    private val vm: HomeTabScreenViewModel,
) : (Restaurant, CommonEventConstants.RDPSourceName) -> Unit {
    /**
     * The source name passes through unchanged, so the view model still knows which surface sent
     * the tap.
     */
    override fun invoke(
        restaurant: Restaurant,
        sourceName: CommonEventConstants.RDPSourceName,
    ) {
        vm.onRestaurantClick(restaurant, sourceName)
    }
}
