/*
 * Response whose only field is a single ReservationInviteeDTO.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ReservationInvitationList(val reservationInviteeDTO: ReservationInviteeDTO) :
    SeatedBaseApiResponse()
