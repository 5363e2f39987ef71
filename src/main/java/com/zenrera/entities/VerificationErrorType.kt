package com.zenrera.entities

/**
 * Verification failures; verifyAmount reports UNAUTHORIZED when the SDK key is null.
 */
enum class VerificationErrorType {
    UNEXPECTED,
    UNAUTHORIZED,
    INCORRECT_AMOUNT,
    MAXIMUM_ATTEMPTS_REACHED,
    CARD_ALREADY_VERIFIED,
    CARD_NOT_FOUND,
    VERIFICATION_NOT_FOUND,
    GENERIC_ERROR
}
