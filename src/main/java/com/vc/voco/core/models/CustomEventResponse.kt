/*
 * Carries a numeric status code and a message returned for a custom event.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class CustomEventResponse(
    val statusCode: Long,
    val message: String
) : SeatedBaseApiResponse()
