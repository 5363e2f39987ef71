/*
 * Request body with a product id, type and reward receivers.
 */
package com.bribenor.data.dto

data class createUserBalanceTransactionRequest(
    var productId: Int = 0,
    var productType: String? = null,
    var rewardReceiverList: ArrayList<RewardReceiver>? = null,
)
