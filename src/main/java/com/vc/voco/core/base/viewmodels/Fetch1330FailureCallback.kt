/*
 * When a slot fetch fails, marks that slot's flag as received so the combined wait can finish, and
 * clears lunchTime.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class Fetch1330FailureCallback(private val slotObserverFor1330: MutableLiveData<Boolean>) :
    (String) -> Unit {
    override fun invoke(key: String) {
        slotObserverFor1330.postValue(true)
        // Skipped when the shared log request or its slots are null.
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            lunchTime = null
        }
    }
}
