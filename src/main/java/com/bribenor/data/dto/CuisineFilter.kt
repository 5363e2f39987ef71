/*
 * Cuisine filter extending SeatedBaseApiResponse, with popular and merchandise flags defaulting
 * false.
 */
package com.bribenor.data.dto

data class CuisineFilter(
    var filterName: String = "",
    val imageUrl: String? = "",
    var isPopularCuisine: Boolean = false,
    var isMerchandiseCuisine: Boolean = false
) : SeatedBaseApiResponse()
