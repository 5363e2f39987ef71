/*
 * Holds a mutable rating number and review text, defaulting to zero and empty.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Rating(
    var rating: Long = 0,
    var review: String = "",
) : SeatedBaseApiResponse()
