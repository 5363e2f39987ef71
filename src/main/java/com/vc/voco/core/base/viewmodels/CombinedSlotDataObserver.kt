/*
 * Acts as the change handler for a MediatorLiveData, recomputing its Boolean from all slot flags
 * and ignoring the value passed in.
 */
package com.vc.voco.core.base.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

internal class CombinedSlotDataObserver(
    private val data: MediatorLiveData<Boolean>,
    private val allSlotObservers: List<MutableLiveData<Boolean>>
) : (Boolean?) -> Unit {

    // True once every slot observer has received a value.
    override fun invoke(value: Boolean?) {
        // A flag posted as false still counts as received, so only a null flag keeps the result
        // false.
        data.value =  allSlotObservers.all {
            it.value != null
        }
    }

}
