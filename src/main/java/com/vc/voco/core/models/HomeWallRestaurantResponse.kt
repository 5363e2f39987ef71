/*
 * Pairs response metadata with a mutable list of restaurants, both defaulting to empty instances
 * rather than null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class HomeWallRestaurantResponse(var metaData: MetaData = MetaData(),
                                 var restaurants: ArrayList<Restaurant> = arrayListOf()): SeatedBaseApiResponse() {
}
