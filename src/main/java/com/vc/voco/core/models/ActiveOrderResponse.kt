/*
 * Pairs a list of orders with their MetaData, as a SeatedBaseApiResponse subtype.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ActiveOrderResponse(
    val metaData: MetaData,
    val objects: List<Order>
): SeatedBaseApiResponse()
