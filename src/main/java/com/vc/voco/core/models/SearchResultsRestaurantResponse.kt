/*
 * Response with MetaData and a restaurant ArrayList, both defaulted, so a no-argument constructor
 * exists.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class SearchResultsRestaurantResponse(
    var metaData: MetaData = MetaData(),
    var restaurants: ArrayList<Restaurant> = ArrayList()
): SeatedBaseApiResponse()
