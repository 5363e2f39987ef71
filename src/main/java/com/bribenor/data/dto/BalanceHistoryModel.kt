/*
 * Gson-mapped record of one balance transaction for a user, built on SeatedBaseApiResponse;
 * SerializedName maps the JSON keys userId, transactionForId and sourceId onto the upper-case ID
 * properties. Receiver, sender, reward and source fields are nullable, so one class covers entries
 * that carry only some of them.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class BalanceHistoryModel(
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
    val receiverFirstName: String? = null,
    val receiverLastName: String? = null,
    val receiverPhoneNumber: String? = null,
    val receiverPhonePrefix: String? = null,
    val rewardCurrentStatus: String? = null,
    val rewardExpiredAt: String? = null,
    val rewardOriginalStatus: String? = null,
    val senderFirstName: String? = null,
    val senderLastName: String? = null,
    @SerializedName("sourceId")
    val sourceID: Long? = null,
    val sourceType: String? = null
) : SeatedBaseApiResponse() {
    /**
     * Joins prefix and number with no separator, so "+44" and "7000" give "+447000"; if either
     * part is null it returns an empty string rather than half a number.
     */
    fun getFullPhoneNumber(): String {
        return if (receiverPhonePrefix != null && receiverPhoneNumber != null) {
            "${receiverPhonePrefix}${receiverPhoneNumber}"
        } else {
            ""
        }
    }
}
