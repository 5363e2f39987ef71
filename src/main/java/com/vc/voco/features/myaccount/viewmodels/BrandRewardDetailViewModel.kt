/*
 * Holds one reward cell set by the caller and exposes one field per getter; each getter returns
 * null until the reward is assigned.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel

import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell

class BrandRewardDetailViewModel : ViewModel() {
    /**
     * Assigned from outside; no getter changes it.
     */
    var reward: BrandRewardCell? = null

    fun getRewardTitle(): String? {
        return reward?.title
    }

    fun getRewardAmount(): Int? {
        return reward?.amount
    }

    fun getRewardRewardCode(): String? {
        return reward?.rewardCode
    }

    fun getRewardPinCode(): String? {
        return reward?.pinCode
    }

    fun getRewardRedemptionInstructions(): String? {
        return reward?.redemptionInstructions
    }
}
