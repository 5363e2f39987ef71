/*
 * Recomputes the combined flag whenever a watched observer changes, setting it true only when
 * every observer in the list holds a non-null value.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class FetchExtendedCombinedSlotDataObserver constructor(private val combinedSlotData: MediatorLiveData<Boolean>,
    private val allSlotObservers: List<MutableLiveData<Boolean>>) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        // The incoming value is ignored; an empty list yields true.
        combinedSlotData.setValue(allSlotObservers.all { slotObserver -> slotObserver.value != null })
    }
}
