/*
 * Request body whose two enum fields default to NO_ACTION and DID_NOT_GO when omitted.
 */
package com.bribenor.data.dto

data class MissingRewardPostBody(
    val cardId: String? = null,
    val lastAction: LastAction? = LastAction.NO_ACTION,
    val rewardMissingType: RewardMissingType? = RewardMissingType.DID_NOT_GO
)
