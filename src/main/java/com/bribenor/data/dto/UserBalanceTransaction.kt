/*
 * Holds nullable transaction fields on top of SeatedBaseApiResponse; all default to null, allowing
 * no-argument construction.
 */
package com.bribenor.data.dto

data class UserBalanceTransaction(
    var receiverPhoneNumber: String? = null,
    val receiverPhonePrefix: String? = null,

    val receiverFirstName: String? = null,
    val receiverLastName: String? = null,
    val senderFirstName: String? = null,
    val senderLastName: String? = null,
    val sourceType: String? = null,
    val sourceId: Long? = null,
    val amountInDollar: Long? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val expiredAt: String? = null,
    val refundedAt: String? = null,
    val cancelledAt: String? = null,
    val acceptedAt: String? = null,
    val status: String? = null,
    val receiverType: String? = null

) : SeatedBaseApiResponse()
