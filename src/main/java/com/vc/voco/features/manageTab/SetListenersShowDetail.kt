/*
 * An Int callback that passes the given bookingId to the fragment's showDetail.
 */
package com.vc.voco.features.manageTab

internal class SetListenersShowDetail(
    private val fragment: BookingsFragment
) : (Int) -> Unit {
    override fun invoke(bookingId: Int) {
        fragment.showDetail(bookingId)
    }
}
