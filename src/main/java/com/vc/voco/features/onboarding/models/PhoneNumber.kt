/*
 * Holds a phone number whose country code defaults to "1", with a fixed default carrier string.
 */
package com.vc.voco.features.onboarding.models

data class PhoneNumber(
    var phoneNumber: String? = null,
    var phoneNumberCountryCode: String = "1",
    var phoneNumberCarrier: String = "Hello"
)
