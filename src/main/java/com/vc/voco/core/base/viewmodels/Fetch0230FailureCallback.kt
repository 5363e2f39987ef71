/*
 * When a slot fetch fails, marks that slot's flag as received so the combined wait can finish, and
 * clears lateNightTime.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class Fetch0230FailureCallback(private val slotObserverFor0230: MutableLiveData<Boolean>) :
    (String) -> Unit {
    override fun invoke(key: String) {
        slotObserverFor0230.postValue(true)
        // Skipped when the shared log request or its slots are null.
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            lateNightTime = null
        }
    }
}
