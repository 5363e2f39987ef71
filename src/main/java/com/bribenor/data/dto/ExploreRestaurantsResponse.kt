/*
 * Holds restaurants plus metadata from a response; as a plain class, equality compares identity.
 */
package com.bribenor.data.dto

class ExploreRestaurantsResponse(
    var metaData: MetaData = MetaData(),
    var restaurants: ArrayList<Restaurant> = arrayListOf()
) : SeatedBaseApiResponse()
