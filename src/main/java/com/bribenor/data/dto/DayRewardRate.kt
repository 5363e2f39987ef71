/*
 * Serializable reward percentage for one day; the percentage defaults to null.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class DayRewardRate(
    val day: String? = "",
    val rewardPercentage: Int? = null
) : Serializable
