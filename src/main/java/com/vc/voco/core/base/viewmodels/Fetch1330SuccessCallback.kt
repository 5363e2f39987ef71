/*
 * When a slot fetch succeeds, stores the result in a shared reference cell, marks the slot flag
 * received, and records it as lunchTime on the shared log request.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class Fetch1330SuccessCallback(
    private val expandedAvailabilityFetchTimeSlotsFor1330: Ref.ObjectRef<ERBSlotsDTO?>,
    private val slotObserverFor1330: MutableLiveData<Boolean>
) : (ERBSlotsDTO, String) -> Unit {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        // This is set before the flag is posted, so the cell is filled when observers react.
        expandedAvailabilityFetchTimeSlotsFor1330.element = erbSlotsDTO
        slotObserverFor1330.postValue(true)
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            lunchTime = erbSlotsDTO
        }
    }
}
