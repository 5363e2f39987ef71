/*
 * Serializable balance counts and page index, each defaulting to zero.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class UserBalanceEventProperties(
    var currentSeatedBalance: Int = 0,
    var countUnclaimedRewardsVisible: Int = 0,
    var page: Long = 0L,
) : Serializable
