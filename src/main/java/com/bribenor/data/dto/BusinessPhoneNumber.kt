/*
 * Pairs a phone number with its prefix, both defaulting to empty strings.
 */
package com.bribenor.data.dto

data class BusinessPhoneNumber(
    var phoneNumber: String = "",
    var phonePrefix: String = ""
) : SeatedBaseApiResponse()
