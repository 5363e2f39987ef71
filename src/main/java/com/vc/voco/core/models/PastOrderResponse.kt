/*
 * Pairs approved and rejected orders in one reply, and neither field has a default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PastOrderResponse(
    val approvedOrders: ApprovedOrders,
    val rejectedOrders: RejectedOrders
) : SeatedBaseApiResponse()
