/*
 * Mutable invitee record that is also an API response, carrying ids, timestamps, status and a
 * removal flag beside name and phone.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Unset ids stay 0, status starts as UNKNOWN and toBeRemoved as false.
 */
data class ReservationInviteeDTO(
    var name: String? = null,
    var phoneNumber: String? = null,
    var status: Status? = Status.UNKNOWN,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var id: Int = 0,
    var userId: Int = 0,
    var reservationId: Int = 0,
    var toBeRemoved: Boolean = false
) : SeatedBaseApiResponse()
