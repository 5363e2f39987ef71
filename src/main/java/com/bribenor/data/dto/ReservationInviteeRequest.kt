/*
 * Wraps a list of invitees, each a name and phone number, in one reassignable field.
 */
package com.bribenor.data.dto

data class ReservationInviteeRequest(
    var reservationInviteeRequest: List<ReservationInvitee>
)
