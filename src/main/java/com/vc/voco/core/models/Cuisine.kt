/*
 * Holds one cuisine filter entry: its name, optional image URL and popularity flag.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Cuisine(
    val filterName: String = "",
    val imageUrl: String? = "",
    val isPopularCuisine: Boolean = false,
) : SeatedBaseApiResponse()
