/*
 * Forwards each fetched slots object and its key, in the same order, to the wrapped success
 * callback without changing either.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.ERBSlotsDTO

internal class BookingTimeSlotsFetchedRelay constructor(private val bookingTimeSlotsSuccessCallback: (ERBSlotsDTO, String) -> Unit ) : Function2<ERBSlotsDTO, String, Unit> {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        bookingTimeSlotsSuccessCallback.invoke(erbSlotsDTO, key)
    }
}
