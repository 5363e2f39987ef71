/*
 * On failure it ignores the key and still posts true, so the picker-time observer counts the fetch
 * as done.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class FetchExtendedBookingTimeSlotsFailureCallback constructor(private val slotObserverForPickerTime: MutableLiveData<Boolean>) :
    Function1<String, Unit> {
    override fun invoke(key: String) {
        slotObserverForPickerTime.postValue(true)
    }
}
