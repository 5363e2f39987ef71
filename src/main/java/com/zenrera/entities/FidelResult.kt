/*
 * Wraps one outcome, an enrollment, an error or a verification, so a when over it can be
 * exhaustive.
 */
package com.zenrera.entities

sealed class FidelResult {
    data class Enrollment(val enrollmentResult: EnrollmentResult) : FidelResult()
    data class Error(val error: FidelError) : FidelResult()
    data class Verification(val verificationResult: VerificationResult) : FidelResult()
}
