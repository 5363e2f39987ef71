/*
 * Mutable name and phone pair, both required and non-null.
 */
package com.vc.voco.core.models

data class ReservationInvitee(
    var name: String,
    var phoneNumber: String,
)
