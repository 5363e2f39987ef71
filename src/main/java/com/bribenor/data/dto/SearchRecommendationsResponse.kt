/*
 * Adds mutable lists of recommended businesses and filters to the base response, defaulting empty.
 */
package com.bribenor.data.dto

class SearchRecommendationsResponse : SeatedBaseApiResponse() {
    var businesses: List<Restaurant> = emptyList()
    var filters: Filter = Filter()
}
