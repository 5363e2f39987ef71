/*
 * Pairs a user's latest Reward with their balance, held as a Long that defaults to zero.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class UserLatestRewardResponseBody (
    val reward: Reward = Reward(),
    val userBalance: Long = 0
): SeatedBaseApiResponse()
