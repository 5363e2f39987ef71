/*
 * Response with mutable fields: an optional category name and an optional restaurant list.
 */
package com.bribenor.data.dto

data class RecommendedRestaurantModel(
        var category: String? = null,
        var businesses: MutableList<Restaurant>? = null) : SeatedBaseApiResponse()
