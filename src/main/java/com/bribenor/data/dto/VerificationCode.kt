/*
 * Holds phone verification state for registration and for password reset, each with its own
 * prefix, number, code and attempt counter.
 */
package com.bribenor.data.dto

/**
 * Every field is mutable; both prefixes default to "1" and both counters to zero.
 */
data class VerificationCode(
    var id: String = "",
    var registerPhonePrefix: String = "1",
    var registerPhoneNumber: String = "",
    var registerVerificationCode: String = "",
    var resetPasswordPhonePrefix: String = "1",
    var resetPasswordPhoneNumber: String = "",
    var resetPasswordVerificationCode: String = "",
    var verificationAttempts: Int = 0,
    var resetPasswordAttempts: Int = 0,
) : SeatedBaseApiResponse()
