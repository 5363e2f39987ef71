/*
 * Describes one entry in a user's balance history as Gson decodes it. The userId and
 * transactionForId keys map onto the properties with an ID suffix.
 */
package com.vc.voco.core.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse

data class BalanceHistory(
    val id: Long,
    @SerializedName("userId")
    val userID: Long,
    val transactionAmount: Long,
    val transactionKind: String,
    val transactionForType: String,
    @SerializedName("transactionForId")
    val transactionForID: Long,
    val createdAt: String,
    val updatedAt: String,
    val message: String,
) : SeatedBaseApiResponse()
