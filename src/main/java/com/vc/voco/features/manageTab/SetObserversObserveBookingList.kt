/*
 * A suspending wrapper around the fragment's observeBookingList, so it must be invoked from a
 * coroutine.
 */
package com.vc.voco.features.manageTab

internal class SetObserversObserveBookingList(private val fragment: BookingsFragment) {
    suspend operator fun invoke() {
        fragment.observeBookingList()
    }
}
