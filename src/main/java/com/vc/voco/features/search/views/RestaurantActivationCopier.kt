/*
 * Copies userActivation from the captured restaurant onto each Restaurant item it receives.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant

private class RestaurantActivationCopier(
    private val restaurant: Restaurant
) : (Any) -> Any {

    override fun invoke(item: Any): Any {
        (item as? Restaurant)?.let { it.userActivation = restaurant.userActivation }
        return item
    }
}
