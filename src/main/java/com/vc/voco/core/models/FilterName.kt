package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 *  Represents a filter item which can either be inside appliedMood, appliedCuisine, activeMood or activeCuisine
 */
data class FilterName(
    /**
     * Name of the filter item.
     */
    val filterName: String = "",

    /**
     * Category of the filter item.
     * Example: The name of an item in a list of Mood could be American or Breakfast, with
     * category name "Mood".
     */
    val categoryName: String = "",

    /**
     * A URL.
     */
    val imageUrl: String = "",

    /**
     * Count of items inside the filter.
     */
    val count: Int = 0
) : SeatedBaseApiResponse()
