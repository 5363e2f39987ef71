/*
 * Pairs a Reward with a balance, defaulting to Reward() and zero.
 */
package com.bribenor.data.dto

data class UserLatestRewardResponseBody(
    val reward: Reward = Reward(),
    val userBalance: Long = 0,
) : SeatedBaseApiResponse()
