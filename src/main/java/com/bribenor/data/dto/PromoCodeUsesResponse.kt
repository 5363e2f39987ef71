package com.bribenor.data.dto

data class PromoCodeUsesResponse(
    val metaData: MetaData = MetaData(),
    val promoCodeUseList: ArrayList<PromoCodeUse>? = null,
    val referralBonusSum: Int = 0,
    val referralCode: String? = null,
    val totalDined: Int = 0
) : SeatedBaseApiResponse() {
    /**
     * Computed on each read, from the fields the JSON filled in, e.g. totalCount 10 and totalDined 4 give 6.
     */
    val referralSignupCount get() = metaData.totalCount.toInt() - totalDined
}
