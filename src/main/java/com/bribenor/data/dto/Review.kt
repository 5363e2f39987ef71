/*
 * Holds one review's display fields; reviewValue defaults to 4.0 when not supplied.
 */
package com.bribenor.data.dto

data class Review(
    val id: Int = 0,
    val name: String = "",
    val rating: String = "",
    val reviewedAt: String = "",
    val reviewValue: Double = 4.0
) : SeatedBaseApiResponse()
