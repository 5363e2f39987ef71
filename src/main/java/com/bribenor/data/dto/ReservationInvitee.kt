/*
 * A name and phone number pair whose non-null fields can be reassigned after construction.
 */
package com.bribenor.data.dto

data class ReservationInvitee(
    var name: String,
    var phoneNumber: String
)
