package com.vc.voco.core

/**
 * Push payload keys whose numeric values add up to the app icon badge count.
 */
enum class AppBadgeCountKeys(val rawValue: String) {
    soft_receipts_count("soft_receipts_count"),
    receipts_upload_count("receipts_upload_count"),
    eligible_cash_credits_count("eligible_cash_credits_count"),
    missing_transactions_count("missing_transactions_count"),
    rewards_balance_count("rewards_balance_count");
}
