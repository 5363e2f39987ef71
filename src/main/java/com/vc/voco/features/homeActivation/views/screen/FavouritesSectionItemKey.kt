/*
 * Uses each restaurant's id as its key, so equal ids give equal keys.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.bribenor.data.dto.Restaurant

object FavouritesSectionItemKey : Function1<Restaurant, Any> {
    override fun invoke(item: Restaurant): Any {
        return item.id
    }
}
