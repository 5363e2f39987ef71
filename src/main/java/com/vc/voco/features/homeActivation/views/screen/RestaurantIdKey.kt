/*
 * Maps each restaurant to its id and returns that id typed as Any?.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.bribenor.data.dto.Restaurant

private object RestaurantIdKey : (Restaurant) -> Any? {
    override fun invoke(restaurant: Restaurant): Any? = restaurant.id

}
