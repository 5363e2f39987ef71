/*
 * Posts true on failure too and ignores the key, so the prime-time observer still marks the fetch
 * as done.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class FetchExtendedPrimeTimeSlotsFailureCallback constructor(private val slotObserverForPrimeTime: MutableLiveData<Boolean>):
    Function1<String, Unit> {
    override fun invoke(key: String) {
        slotObserverForPrimeTime.postValue(true)
    }
}
