/*
 * Sends the view model's countUpcomingBooking through countUpcomingBookingEvent and hands the
 * fragment's lifecycleScope to that send call.
 */
package com.vc.voco.features.manageTab

import androidx.lifecycle.lifecycleScope

internal class ObserveBookingListUpcomingCount(
    private val fragment: BookingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.bookingsViewModel.countUpcomingBookingEvent.send(fragment.bookingsViewModel.countUpcomingBooking, fragment.lifecycleScope)
    }
}
