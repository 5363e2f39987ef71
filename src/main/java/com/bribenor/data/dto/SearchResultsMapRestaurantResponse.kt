/*
 * Adds mutable metadata and a restaurant list, both defaulting empty, to the base response.
 */
package com.bribenor.data.dto

class SearchResultsMapRestaurantResponse(
        var metaData: MetaData = MetaData(),
        var restaurants: ArrayList<Restaurant> = ArrayList()
) : SeatedBaseApiResponse()
