/*
 * Order data returned as an API response through SeatedBaseApiResponse, covering status, reward
 * values, receipts and flag text.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Every parameter except business has a default, so callers must always pass business, even as
 * null; IDs and amounts default to 0L, not null.
 */
class Order(
    val id: Long? = null,
    val userID: Long = 0L,
    val businessID: Long = 0L,
    val business: Restaurant?,
    val status: String? = null,
    val canResubmit: Boolean = false,
    val rewardRate: Long = 0L,
    val rewardAmount: Long = 0L,
    val isRewardSent: Boolean = false,
    val isMessageSent: Boolean = false,
    val receipts: List<Receipt>? = null,
    val flagMessage: String? = null,
    val flagName: String? = null
) : SeatedBaseApiResponse() {
}
