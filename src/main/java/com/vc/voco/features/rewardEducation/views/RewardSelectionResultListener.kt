/*
 * Callbacks a parent implements to receive a chosen reward amount or rate.
 */
package com.vc.voco.features.rewardEducation.views

interface RewardSelectionResultListener {
    fun onRewardAmountSelection(selectedRewardAmount: Int)
    fun onRewardRateSelection(selectedRewardRate: Int)
}
