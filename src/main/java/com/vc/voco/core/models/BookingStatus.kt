/*
 * Eight lowercase booking states covering upcoming bookings, receipt review, rewards and
 * cancellation.
 */
package com.vc.voco.core.models

enum class BookingStatus {
    upcoming_approved,
    upcoming_awaited,
    upload_receipt,
    rewards_pending,
    receipt_not_approved,
    rewards_earned,
    rewards_rejected,
    cancelled
}
