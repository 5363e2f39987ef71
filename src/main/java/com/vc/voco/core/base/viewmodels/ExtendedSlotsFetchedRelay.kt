/*
 * Forwards the fetched slots and key unchanged, in that order, to the wrapped extended-slots
 * success callback.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.ERBSlotsDTO

internal class ExtendedSlotsFetchedRelay constructor(private val extendedBookingTimeSlotsSuccessCallback:
    Function2<ERBSlotsDTO, String, Unit>): Function2<ERBSlotsDTO, String, Unit> {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        extendedBookingTimeSlotsSuccessCallback.invoke(erbSlotsDTO, key)
    }
}
