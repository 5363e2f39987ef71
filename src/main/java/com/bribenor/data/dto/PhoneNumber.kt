/*
 * Mutable phone holder: only the number may be null, and the country code defaults to "1".
 */
package com.bribenor.data.dto

data class PhoneNumber(
    var phoneNumber: String? = null,
    var phoneNumberCountryCode: String = "1",
    var phoneNumberCarrier:String = "Hello"
)
