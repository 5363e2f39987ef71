/*
 * Holds a partner status rewards reply: chair count, summed reward amount, an optional reward list
 * and metadata, all with defaults.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PartnerStatusRewardsResponse(
    val chairCount: Int = 0,
    val rewardAmountSum: Int = 0,
    val partnerStatusRewards: ArrayList<PartnerStatusReward>? = null,
    val metaData: MetaData = MetaData()
) : SeatedBaseApiResponse()
