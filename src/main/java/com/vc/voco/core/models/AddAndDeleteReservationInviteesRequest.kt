/*
 * Carries invitees to add and to remove in one request; additions are ReservationInvitee objects,
 * while removals use ReservationInviteeDTO.
 */
package com.vc.voco.core.models

data class AddAndDeleteReservationInviteesRequest
    (var reservationInviteesToAdd: List<ReservationInvitee>,
    var reservationInviteesToRemove: List<ReservationInviteeDTO>) {

}
