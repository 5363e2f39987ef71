/*
 * Result code and message for a cancellation, both with constructor defaults.
 */
package com.bribenor.data.dto

data class CancelBookingResponse(
    val code: Int=0,
    val msg: String="")
    : SeatedBaseApiResponse()
