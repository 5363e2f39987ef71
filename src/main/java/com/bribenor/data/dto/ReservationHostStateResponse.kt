/*
 * Response with an optional Booking and a State that defaults to PENDING.
 */
package com.bribenor.data.dto

data class ReservationHostStateResponse(val reservation: Booking? = null,
                                        val state: State = State.PENDING,) : SeatedBaseApiResponse()
