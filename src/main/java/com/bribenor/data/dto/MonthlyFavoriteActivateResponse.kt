/*
 * Activation result echoing business and city, plus activation and expiry timestamp strings.
 */
package com.bribenor.data.dto

data class MonthlyFavoriteActivateResponse(
    val businessId: Int? = null,
    val cityId: Int? = null,
    val activatedAt: String? = "",
    val expiredAt: String? = ""
): SeatedBaseApiResponse()
