/*
 * Sealed set of API call outcomes, each wrapping a payload and/or a nullable error type; the
 * verification parser uses a null error type to signal success.
 */
package com.zenrera.entities

import card.verification.CardIdValue
import card.verification.SdkConfig

sealed class ApiResult {
    data class SDKConfigApiResult(val sdkConfig: SdkConfig) : ApiResult()

    data class ConsentApiResult(val consentResult: CardIdValue?, val error: FidelErrorType?) : ApiResult()

    data class ProgramResult(val accountId: String) : ApiResult()

    data class VerificationApiResult(val errorType: VerificationErrorType?) : ApiResult()

    data class EnrollmentApiResult(val enrollmentResult: EnrollmentResult?, val error: EnrollmentErrorType?) : ApiResult()
}
