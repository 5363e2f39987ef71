/*
 * Same shape as ActiveOrderResponse: MetaData plus a list of orders.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ApprovedOrders(
    val metaData: MetaData,
    val objects: List<Order>
) : SeatedBaseApiResponse()
