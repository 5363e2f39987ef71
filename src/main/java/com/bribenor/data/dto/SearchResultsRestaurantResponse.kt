/*
 * Has the same metadata and restaurant fields as the map results response.
 */
package com.bribenor.data.dto

class SearchResultsRestaurantResponse(
        var metaData: MetaData = MetaData(),
        var restaurants: ArrayList<Restaurant> = ArrayList()
) : SeatedBaseApiResponse()
