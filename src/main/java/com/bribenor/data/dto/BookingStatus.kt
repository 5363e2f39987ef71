/*
 * Booking states, from awaiting approval through receipt upload to reward outcome or cancellation.
 */
package com.bribenor.data.dto

enum class BookingStatus {
    upcoming_approved, upcoming_awaited, upload_receipt, rewards_pending,
    receipt_not_approved, rewards_earned, rewards_rejected, cancelled, in_progress, reward_missing
}
