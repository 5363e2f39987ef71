/*
 * Groups string keys in one companion object so callers share each spelling; note SHAREABLE holds
 * "lists", not its own name.
 */
package com.vc.voco.features.myaccount.models

class MyAccountConstants {
    companion object {
        const val SHAREABLE = "lists"
        const val BRAND_ID = "brand_id"
        const val REWARD_CODE_ID = "reward_code_id"
        const val PURCHASES = "purchases"
        const val BRANDS = "brands"
        const val EXPERIENCES = "experiences"
        const val REFERRALS = "referrals"

        const val BRAND_REWARD = "brandReward"
        const val ORIGIN = "origin"
    }
}
