/*
 * Holds a receipt's ids, images, status, order details and money amounts as a
 * SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * The ids and the five amount fields have no defaults and must be passed; imageLocationList
 * defaults to null.
 */
data class Receipt(
    val id: Long,
    val userID: Long,
    val businessID: Long,
    val imageLocationList: ArrayList<String>? = null,
    val imageLocation: String = "",
    val status: String = "",
    val orderType: String = "",
    val deliveryProvider: String = "",
    val spendAmount: Long,
    val tip: Long,
    val tax: Long,
    val orderTotalWithTax: Long,
    val orderTotalWithTaxAndTip: Long,
    val orderedAt: String = "",
    val createdAt: String = "",
    ): SeatedBaseApiResponse()
