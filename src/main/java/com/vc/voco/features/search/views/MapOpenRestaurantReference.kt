/*
 * Adapts SearchFragment.openRestaurant into a seven-argument function object for use as a
 * callback; invoke forwards every argument in order, so both parameter lists must stay aligned,
 * including nullable selectedIndex.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource

internal class MapOpenRestaurantReference(
    private val searchFragment: SearchFragment
) : (Int, ActivationSource, Restaurant, Boolean, Int, Int?, Boolean) -> Unit {
    override fun invoke(
        position: Int,
        activationSource: ActivationSource,
        restaurant: Restaurant,
        isChecked: Boolean,
        itemIndex: Int,
        selectedIndex: Int?,
        isSelected: Boolean
    ) {
        searchFragment.openRestaurant(position, activationSource, restaurant, isChecked, itemIndex, selectedIndex, isSelected)
    }
}
