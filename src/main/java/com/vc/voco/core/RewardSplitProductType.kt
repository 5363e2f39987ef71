package com.vc.voco.core

import java.io.Serializable

enum class RewardSplitProductType(val rawValue: String) : Serializable {
    dineIn("DINE_IN");

    /**
     * Matching is case-sensitive: "DINE_IN" gives dineIn, "dine_in" gives null.
     */
    companion object {
        // Looks up the entry by its raw value, or null if none matches
        operator fun invoke(rawValue: String): RewardSplitProductType? =
            entries.firstOrNull { it.rawValue == rawValue }
    }
}
