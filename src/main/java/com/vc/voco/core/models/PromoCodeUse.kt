/*
 * Holds nullable first and last names with a reward flag, an Int amount and a Double bonus, all
 * defaulted.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoCodeUse(
    val firstName: String? = null,
    val lastName: String? = null,
    val rewarded: Boolean = false,
    val amount: Int = 0,
    val earnedBonus: Double = 0.0,
    ) : SeatedBaseApiResponse()
