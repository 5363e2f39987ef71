package com.zenrera.entities

/**
 * All the errors that can arise during any operation in the SDK.
 */
sealed class FidelErrorType {

    /**
     * Indicates that the device is not secure.
     */
    object DeviceNotSecure : FidelErrorType()

    /**
     * Wrapper for errors that occur during card enrollment.
     *
     * @property type Enum with different states for an enrollment error to be in.
     */
    data class EnrollmentError(@JvmField val type: EnrollmentErrorType) : FidelErrorType()

    /**
     * Error resulting from a missing or wrong SDK configuration.
     */
    object SdkConfigurationError : FidelErrorType()

    /**
     * Error produced when the user interrupted the ongoing operation.
     */
    object UserCanceled : FidelErrorType()

    /**
     * Wrapper for errors that occur during card verification.
     *
     * @property type Enum with different states for a verification error to be in.
     */
    data class VerificationError(@JvmField val type: VerificationErrorType) : FidelErrorType()
}
