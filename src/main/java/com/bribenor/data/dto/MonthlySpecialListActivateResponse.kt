/*
 * Carries business and city ids and activation and expiry strings in private properties, so
 * outside code cannot read them.
 */
package com.bribenor.data.dto

data class MonthlySpecialListActivateResponse(
    private val businessId: Int? = null,
    private val cityId: Int? = null,
    private val activatedAt: String? = "",
    private val expiredAt: String? = "",
) : SeatedBaseApiResponse()
