package com.vc.voco.features.rewardEducation.views.adapters.models

/**
 * A null description makes the view holder keep its current text.
 */
data class EarnRewardsItem(var description: String? = null)
