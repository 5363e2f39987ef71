/*
 * Pairs a phone number with its prefix, both defaulting to empty strings.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BusinessPhoneNumber(
    var phoneNumber: String = "",
    var phonePrefix: String = ""
) : SeatedBaseApiResponse()
