/*
 * Enumerates Braze CMS types with their raw strings; invoking the companion returns the matching
 * entry or null, so "reward_split" gives rewardSplit.
 */
package com.vc.voco.core.models.legacy

enum class BrazeCMSType(val rawValue: String) {
    referral("referral"),
    inVenue("inVenue"),
    glg("glg"),
    rewardSplit("reward_split");

    companion object {
        operator fun invoke(rawValue: String) = BrazeCMSType.entries.firstOrNull { it.rawValue == rawValue }
    }
}
