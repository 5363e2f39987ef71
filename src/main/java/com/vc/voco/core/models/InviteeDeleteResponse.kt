/*
 * Result of deleting an invitee, with an optional numeric code and a message string.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class InviteeDeleteResponse(
    val code: Int? = null,
    val msg: String = ""
) : SeatedBaseApiResponse()
