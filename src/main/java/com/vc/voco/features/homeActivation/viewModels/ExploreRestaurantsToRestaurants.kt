/*
 * Singleton function that pulls the nullable restaurant list out of an explore-restaurants
 * response, for use as a mapper.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.dto.Restaurant

private object ExploreRestaurantsToRestaurants :
    Function1<ExploreRestaurantsResponse, List<Restaurant>?> {
    override fun invoke(response: ExploreRestaurantsResponse) = response.restaurants
}
