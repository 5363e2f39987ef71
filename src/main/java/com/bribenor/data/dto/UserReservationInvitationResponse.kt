/*
 * Wraps an optional ReservationInviteeDTO, which stays null unless one is supplied.
 */
package com.bribenor.data.dto

data class UserReservationInvitationResponse(
    val reservationInviteeDTO: ReservationInviteeDTO? = null
) : SeatedBaseApiResponse()
