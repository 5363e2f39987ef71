/*
 * Holds an optional booking and invitee plus an invitation state that defaults to the reservation
 * invitation screen.
 */
package com.bribenor.data.dto

data class ReservationInvitationStateResponse(
    val reservation: Booking? = null,
    val reservationInviteeDTO: ReservationInviteeDTO? = null,
    val state: InvitationState = InvitationState.RESERVATION_INVITATION_SCREEN
) : SeatedBaseApiResponse()
