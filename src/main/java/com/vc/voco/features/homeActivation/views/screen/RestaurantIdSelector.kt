/*
 * Gives the restaurant id as a lazy-list item key, both as a lambda value and as an object.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.bribenor.data.dto.Restaurant

/**
 * Key selector for restaurant list items.
 */
internal val restaurantIdSelector: (Restaurant) -> Int? = { it.id }

object RestaurantIdSelector : (Restaurant) -> Int? {
    override fun invoke(restaurant: Restaurant): Int? {
        return restaurant.id
    }
}
