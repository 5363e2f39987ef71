package com.bribenor.data.dto

/**
 * Restaurants recommended near the user; restaurants may be absent in the payload.
 */
data class RecommendedRestaurantListModel(
    val title: String? = null,
    val restaurants: List<Restaurant>? = null
)
