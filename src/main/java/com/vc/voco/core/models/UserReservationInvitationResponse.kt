/*
 * Wraps one ReservationInviteeDTO that is null by default, so readers must handle its absence.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class UserReservationInvitationResponse(
    val reservationInviteeDTO: ReservationInviteeDTO? = null
): SeatedBaseApiResponse()
