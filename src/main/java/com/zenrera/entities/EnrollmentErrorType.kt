package com.zenrera.entities

/**
 * Expresses the different enrollment errors that can occur during an ongoing enrollment.
 */
enum class EnrollmentErrorType {
    /**
     * The card you are trying to enroll already exists.
     */
    CARD_ALREADY_EXISTS,

    /**
     * The given program ID is invalid.
     */
    INVALID_PROGRAM_ID,

    /**
     * The given SDK key is invalid.
     */
    INVALID_SDK_KEY,

    /**
     * The given program does not exist.
     */
    INEXISTENT_PROGRAM,

    /**
     * The card issuer failed to process the consent charge.
     */
    CARD_CONSENT_ISSUER_PROCESSING_CHARGE_ERROR,

    /**
     * The consent charge was a duplicate transaction.
     */
    CARD_CONSENT_DUPLICATE_TRANSACTION_ERROR,

    /**
     * The card has insufficient funds for the consent charge.
     */
    CARD_CONSENT_INSUFFICIENT_FUNDS_ERROR,

    /**
     * The consent charge could not be processed.
     */
    CARD_CONSENT_PROCESSING_CHARGE_ERROR,

    /**
     * The card details are incorrect.
     */
    CARD_CONSENT_INCORRECT_CARD_DETAILS_ERROR,

    /**
     * The card limit was exceeded.
     */
    CARD_CONSENT_CARD_LIMIT_EXCEEDED,

    /**
     * An unspecified card consent error occurred.
     */
    CARD_CONSENT_ERROR_GENERIC,

    /**
     * The operation was unauthorized.
     */
    UNAUTHORIZED,

    /**
     * An unexpected error occurred.
     */
    UNEXPECTED
}
