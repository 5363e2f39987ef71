/*
 * Pairs a user id with a code. The referenceId, segment and origin fields may be null.
 */
package com.bribenor.data.dto

data class PromoPostBody(
    val userId: String,
    val code: String,
    val referenceId: String?,
    val segment: String?,
    val origin: String?
) : SeatedBaseApiResponse()
