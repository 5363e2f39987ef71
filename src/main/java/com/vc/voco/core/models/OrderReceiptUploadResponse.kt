/*
 * Holds the details returned for an uploaded order receipt, such as totals, tax, tip, status and
 * reject reason. Every field is a mutable string that defaults to empty, so an absent value reads
 * as "" rather than null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Extends SeatedBaseApiResponse, so this model is handled as that response type too.
 */
data class OrderReceiptUploadResponse(
    var businessId: String = "",
    var createdAt: String = "",
    var deliveryProvider: String = "",
    var id: String = "",
    var imageLocation: String = "",
    var orderTotalWithTax: String = "",
    var orderTotalWithTaxAndTip: String = "",
    var orderType: String = "",
    var orderedAt: String = "",
    var rejectReason: String = "",
    var spendAmount: String = "",
    var status: String = "",
    var tax: String = "",
    var tip: String = "",
    var updatedAt: String = "",
    var userId: String = "",
    var orderHeaderId: String = "",
    var rewardPercentage: String = ""
): SeatedBaseApiResponse()
