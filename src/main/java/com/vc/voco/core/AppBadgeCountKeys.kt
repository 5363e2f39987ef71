package com.vc.voco.core

/**
 * Keys of the push payload counts that add up to the app-icon badge; rawValue matches each name.
 */
enum class AppBadgeCountKeys(val rawValue: String) {
    soft_receipts_count("soft_receipts_count"),
    receipts_upload_count("receipts_upload_count"),
    eligible_cash_credits_count("eligible_cash_credits_count"),
    missing_transactions_count("missing_transactions_count"),
    rewards_balance_count("rewards_balance_count");
}
