package com.vc.voco.core

enum class RDPOrigin(val rawValue: String) {
    map("map"),
    home("home"),
    list("list"),
    directSearch("direct_search"),
    activeBookings("active_bookings"),
    pastBookings("past_bookings"),
    rewardEarned("reward_earned"),
    uploadReceipt("upload_receipt"),
    confirmationBooking("confirmation_booking"),
    reviews("reviews"),
    branch("branch");

    /**
     * Matching is exact and case-sensitive: "direct_search" gives directSearch, but "directSearch"
     * gives null.
     */
    companion object {
        // Looks up the entry by its raw value, or null if none matches
        operator fun invoke(rawValue: String): RDPOrigin? =
            entries.firstOrNull { it.rawValue == rawValue }
    }
}
