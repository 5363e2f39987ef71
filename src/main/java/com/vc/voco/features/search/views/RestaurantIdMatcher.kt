/*
 * Predicate that is true for a Restaurant item whose id equals the captured restaurant's id.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant

private class RestaurantIdMatcher(
    private val restaurant: Restaurant
) : (Any) -> Boolean {

    override fun invoke(item: Any): Boolean {
        return (item as? Restaurant)?.id == restaurant.id
    }
}
