/*
 * On success, stores the slots in the shared booking-time holder, then posts true to the
 * picker-time observer.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class FetchExtendedBookingTimeSlotsSuccessCallback constructor(private val bookingTimeERBSlotsDTO: Ref.ObjectRef<ERBSlotsDTO>,
    private val slotObserverForPickerTime: MutableLiveData<Boolean>):
    Function2<ERBSlotsDTO, String, Unit> {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        // The slots are stored before the value is posted, so code reacting to the observer finds
        // the holder already filled.
        bookingTimeERBSlotsDTO.element = erbSlotsDTO
        slotObserverForPickerTime.postValue(true)
    }
}
