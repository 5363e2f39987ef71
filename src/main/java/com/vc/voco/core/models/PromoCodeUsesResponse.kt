package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

import java.util.ArrayList

data class PromoCodeUsesResponse(
    val metaData: MetaData = MetaData(),
    val promoCodeUseList: ArrayList<PromoCodeUse>? = null,
    val referralBonusSum: Int = 0,
    val referralCode: String? = null,
    val totalDined: Int = 0
) : SeatedBaseApiResponse() {
    /**
     * Computed on each read, from the fields the JSON filled in, and kept out of equals and copy.
     * Example: totalCount 10 and totalDined 4 give 6.
     */
    val referralSignupCount: Int get() = metaData.totalCount.toInt() - totalDined
}
