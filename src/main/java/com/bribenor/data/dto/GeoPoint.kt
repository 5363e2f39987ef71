package com.bribenor.data.dto

/**
 * Coordinates of a searching point; either may be absent in the payload.
 */
data class GeoPoint(
    val latitude: Double? = null,
    val longitude: Double? = null
)
