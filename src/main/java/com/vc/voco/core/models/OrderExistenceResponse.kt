/*
 * API response of three order flags; none has a default, so each must be supplied.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class OrderExistenceResponse(
    val hasPendingOrder: Boolean,
    val hasApprovedOrder: Boolean,
    val hasRejectedOrder: Boolean
) : SeatedBaseApiResponse()
