/*
 * When a slot fetch fails, marks that slot's flag as received so the combined wait can finish, and
 * clears breakfastTime.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MutableLiveData

internal class Fetch0830FailureCallback(private val slotObserverFor0830: MutableLiveData<Boolean>) :
    (String) -> Unit {
    override fun invoke(key: String) {
        slotObserverFor0830.postValue(true)
        // Skipped when the shared log request or its slots are null.
        ErbViewModel.erbLogRequestDTO?.erbSlots?.apply {
            breakfastTime = null
        }
    }
}
