/*
 * Carries the API's reply to a card deletion as a message and a numeric code.
 */
package com.bribenor.data.dto

data class CardsDeleteResponse(
    val message: String? = "",
    val code: Int? = 0
): SeatedBaseApiResponse()
