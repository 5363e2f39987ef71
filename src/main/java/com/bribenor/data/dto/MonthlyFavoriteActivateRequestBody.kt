/*
 * Request payload pairing a business and city with an activation timestamp string.
 */
package com.bribenor.data.dto

data class MonthlyFavoriteActivateRequestBody(
    val businessId: Int,
    val cityId: Int,
    val activatedAt: String
)
