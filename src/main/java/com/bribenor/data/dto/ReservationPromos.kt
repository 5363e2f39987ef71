/*
 * Optional amount and message, both defaulting to null; as a plain class, not a data class, its
 * instances compare by reference.
 */
package com.bribenor.data.dto

class ReservationPromos(val amount: Int? = null, val message: String? = null) : SeatedBaseApiResponse()
