/*
 * Reports how many businesses are activated against the allowed activations limit.
 */
package com.bribenor.data.dto

data class MonthlyFavouritesMetricsResponse(
    val numberOfActivatedBusinesses: Int? = null,
    val activationsLimit: Int? = null
) : SeatedBaseApiResponse()
