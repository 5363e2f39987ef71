/*
 * Callbacks through which a picker reports the chosen reward amount or rate.
 */
package com.vc.voco.features.rewardEducation

interface RewardSelectionResultListener {
    fun onRewardAmountSelection(selectedRewardAmount: Int)
    fun onRewardRateSelection(selectedRewardRate: Int)
}
