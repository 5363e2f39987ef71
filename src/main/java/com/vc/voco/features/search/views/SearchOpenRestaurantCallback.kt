/*
 * Holds only a fragment reference and turns each invocation of this four-argument function type
 * into one call on that fragment.
 */
package com.vc.voco.features.search.views

/**
 * Callback for the search adapter that forwards a restaurant-open to
 * [SearchFragment.openRestaurant].
 */
internal class SearchOpenRestaurantCallback(private val fragment: SearchFragment) : (Int, com.vc.voco.core.enums.ActivationSource, com.bribenor.data.dto.Restaurant, Boolean) -> Unit {
    override fun invoke(action: Int, activationSource: com.vc.voco.core.enums.ActivationSource, clickedRestaurant: com.bribenor.data.dto.Restaurant, isBookingTab: Boolean) {
        // Because the names differ, action arrives as index and isBookingTab as
        // isInsideDynamicCategory, so argument positions follow the function type.
        fragment.openRestaurant(
            index = action,
            sourceForActivation = activationSource,
            restaurant = clickedRestaurant,
            isInsideDynamicCategory = isBookingTab,
        )
    }
}
