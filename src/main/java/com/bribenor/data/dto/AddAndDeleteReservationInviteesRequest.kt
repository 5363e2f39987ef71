/*
 * Request body listing invitees to add and invitee records to remove together.
 */
package com.bribenor.data.dto

data class AddAndDeleteReservationInviteesRequest(
    var reservationInviteesToAdd:List<ReservationInvitee>,
    var reservationInviteesToRemove: List<ReservationInviteeDTO>
)
