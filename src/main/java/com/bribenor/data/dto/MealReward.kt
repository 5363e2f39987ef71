/*
 * Immutable reward rate, amount and activation flag, which are nullable and default to 0, 0 and
 * false.
 */
package com.bribenor.data.dto

data class MealReward(val rewardRate: Int? = 0,
                      val rewardAmount: Int? = 0,
                      val isActivated: Boolean? = false)
