/*
 * Response pairing MetaData with a mutable restaurant ArrayList; its fields match
 * SearchResultsRestaurantResponse exactly.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class SearchResultsMapRestaurantResponse (
    var metaData: MetaData = MetaData(),
    var restaurants: ArrayList<Restaurant> = ArrayList()
): SeatedBaseApiResponse()
