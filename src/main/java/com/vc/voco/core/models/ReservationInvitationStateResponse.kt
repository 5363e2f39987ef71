/*
 * Holds an optional booking and invitee plus an InvitationState that defaults to
 * RESERVATION_INVITATION_SCREEN.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ReservationInvitationStateResponse(
    val reservation: Booking? = null,
    val reservationInviteeDTO: ReservationInviteeDTO? = null,
    val state: InvitationState = InvitationState.RESERVATION_INVITATION_SCREEN
) : SeatedBaseApiResponse()
