/*
 * When a slot fetch succeeds, stores the result in a shared reference cell, marks the slot flag
 * received, and records it as lateNightTime on the shared log request.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class Fetch0230SuccessCallback(
    private val expandedAvailabilityFetchTimeSlotsFor0230: Ref.ObjectRef<ERBSlotsDTO?>,
    private val slotObserverFor0230: MutableLiveData<Boolean>
) : (ERBSlotsDTO, String) -> Unit {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        // This is set before the flag is posted, so the cell is already filled when observers
        // react.
        expandedAvailabilityFetchTimeSlotsFor0230.element = erbSlotsDTO
        slotObserverFor0230.postValue(true)
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            lateNightTime = erbSlotsDTO
        }
    }
}
