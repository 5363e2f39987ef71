/*
 * Describes one review with id, name, rating text and date; reviewValue defaults to 4.0, not zero.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Review(
    val id: Int = 0,
    val name: String = "",
    val rating: String = "",
    val reviewedAt: String = "",
    val reviewValue: Double = 4.0
): SeatedBaseApiResponse()
