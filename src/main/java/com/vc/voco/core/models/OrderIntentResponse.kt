/*
 * Order-intent API response whose fields are mutable and all defaulted, so a no-argument instance
 * has empty strings, DELIVERY type and ONLINE source.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class OrderIntentResponse(
    var id: String = "",
    var userId: String = "",
    var businessId: String = "",
    var type: OrderType = OrderType.DELIVERY,
    var source: OrderSource = OrderSource.ONLINE,
    var createdAt: String = "",
    var updatedAt: String = "",
)
    : SeatedBaseApiResponse()
