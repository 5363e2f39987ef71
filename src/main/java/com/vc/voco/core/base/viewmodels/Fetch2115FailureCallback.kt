/*
 * When a slot fetch fails, marks that slot's flag as received so the combined wait can finish, and
 * clears dinnerTime.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class Fetch2115FailureCallback(private val slotObserverFor2115: MutableLiveData<Boolean>) :
    (String) -> Unit {
    override fun invoke(key: String) {
        slotObserverFor2115.postValue(true)
        // Skipped when the shared log request or its slots are null.
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            dinnerTime = null
        }
    }
}
