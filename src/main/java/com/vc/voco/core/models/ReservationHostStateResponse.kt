/*
 * Wraps an optional Booking with a State that defaults to PENDING.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ReservationHostStateResponse(
    val reservation: Booking? = null,
    val state: State = State.PENDING
) : SeatedBaseApiResponse()
