/*
 * Immutable post body of five nullable strings, extending no base class.
 */
package com.vc.voco.core.models

data class ThirdPartyPromoPostBody(
    val userId: String?,
    val code: String?,
    val origin: String?,
    val referenceId: String?,
    val segment: String?
)
