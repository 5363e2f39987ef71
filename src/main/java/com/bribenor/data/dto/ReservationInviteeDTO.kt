/*
 * Describes one person invited to a reservation, with contact details, a status and the ids that
 * link them.
 */
package com.bribenor.data.dto

import java.io.Serializable

/**
 * Implements Serializable, so any field type added here must be serializable too.
 */
data class ReservationInviteeDTO(
    var name: String? =null,
    var phoneNumber: String? = null,
    var status: Status? = Status.UNKNOWN,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var id: Int = 0,
    var userId: Int = 0,
    var reservationId: Int = 0,
    var toBeRemoved: Boolean =false
)  : SeatedBaseApiResponse(), Serializable
