/*
 * Rewards summary with a chair count and amount sum that default to zero, a nullable reward list,
 * and default metadata.
 */
package com.bribenor.data.dto

data class PartnerStatusRewardsResponse (
    val chairCount: Int = 0,
    val rewardAmountSum: Int = 0,
    val partnerStatusRewards: ArrayList<PartnerStatusReward>? = null,
    val metaData: MetaData = MetaData(),
) : SeatedBaseApiResponse()
