/*
 * Response with required success flag and reward amount, no defaults.
 */
package com.bribenor.data.dto

data class UserBalanceTransactionTakeBack(
    val isSuccessful: Boolean,
    val rewardAmount: Long
) : SeatedBaseApiResponse()
