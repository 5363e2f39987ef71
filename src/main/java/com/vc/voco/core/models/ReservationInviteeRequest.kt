/*
 * Request body that wraps a list of ReservationInvitee name and phone entries.
 */
package com.vc.voco.core.models

data class ReservationInviteeRequest(var reservationInviteeRequest: List<ReservationInvitee>)
