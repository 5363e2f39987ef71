package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/****
 * POJO object to format favorite objects
 */
data class FavoriteObject(
        val id: Long,
        val business: Restaurant
) : SeatedBaseApiResponse()
