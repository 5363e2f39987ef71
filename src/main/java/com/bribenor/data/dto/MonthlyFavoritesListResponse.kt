/*
 * Groups businesses under a month value with a top-favourites limit; every field is nullable and
 * defaulted.
 */
package com.bribenor.data.dto

import com.bribenor.data.enums.ActivationMonthType

data class MonthlyFavoritesListResponse(
    val month: ActivationMonthType? = null,
    val businesses: List<Restaurant>? = listOf(),
    val topFavouritesLimit: Int? = null
): SeatedBaseApiResponse()
