/*
 * On success, stores the slots in a shared holder that other code reads later, then posts true to
 * the observer to mark this fetch as finished.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData
import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class ExpandedAvailabilityFetchTimeSlotsFor2115SuccessCallback constructor(
private val expandedAvailabilityFetchTimeSlotsFor2115: Ref.ObjectRef<ERBSlotsDTO>,
private val slotObserverFor2115: MutableLiveData<Boolean>) :
    Function2<ERBSlotsDTO, String, Unit> {
    override fun invoke(erbSlotsDTO: ERBSlotsDTO, key: String) {
        expandedAvailabilityFetchTimeSlotsFor2115.element = erbSlotsDTO
        slotObserverFor2115.postValue(true)
        // When a log request with slots is present, the same result is also copied into its
        // dinnerTime; otherwise the step is skipped.
        ErbViewModel.erbLogRequestDTO?.erbSlots?.let { it.dinnerTime = erbSlotsDTO }
    }
}
