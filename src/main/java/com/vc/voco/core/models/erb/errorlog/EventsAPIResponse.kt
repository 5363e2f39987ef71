/*
 * API response with a numeric code and message, both null until set.
 */
package com.vc.voco.core.models.erb.errorlog

import com.vc.voco.core.services.SeatedBaseApiResponse

class EventsAPIResponse(
    var code: Int? = null,
    var msg: String? = null
)
    : SeatedBaseApiResponse()
