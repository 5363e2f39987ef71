/*
 * On success, stores the slots in the shared extended holder, then posts true to the prime-time
 * observer to mark this fetch as done.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class FetchExtendedPrimeTimeSlotsSuccessCallback constructor(private val extendedBookingTimeERBSlotsDTO: Ref.ObjectRef<ERBSlotsDTO>,
    private val slotObserverForPrimeTime: MutableLiveData<Boolean>):
    Function2<ERBSlotsDTO, String, Unit> {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        extendedBookingTimeERBSlotsDTO.element = erbSlotsDTO
        slotObserverForPrimeTime.postValue(true)
    }
}
