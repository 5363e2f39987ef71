/*
 * Response with an optional integer amount and message, both null unless supplied.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class ReservationPromos(
    val amount: Int? = null,
    val message: String? = null
) : SeatedBaseApiResponse()
