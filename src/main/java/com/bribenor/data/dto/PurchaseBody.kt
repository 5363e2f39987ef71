/*
 * Groups PriceBody rewards with an optional variateId. Unlike its neighbours, it does not extend
 * SeatedBaseApiResponse.
 */
package com.bribenor.data.dto

data class PurchaseBody(
        val rewards: ArrayList<PriceBody> = arrayListOf(),
        val variateId: Int? = null
)
