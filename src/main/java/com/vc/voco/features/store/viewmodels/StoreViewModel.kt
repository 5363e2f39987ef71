/*
 * Backs the store screen. It reads the balance from StoreRepo and fetches the processing fee
 * variate group on the IO dispatcher. It publishes that group on
 * processingFeeVariateGroupObservable. It logs store tab views with the current tab type and the
 * variate id taken from the group, which stays 0 until a fetch succeeds.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.bribenor.data.dto.ProcessingFeeVariateGroupBody
import com.bribenor.data.repository.StoreRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.SingleEventManager
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StoreViewModel(
    private val storeRepo: StoreRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {
    val balance: Int
        get() = storeRepo.balance

    var tabTypeValue = AmplitudeConstants.StoreTabTypeValue.brand

    val storeTabViewedEventChannel = SingleEventManager<Unit>()

    var processingFeeVariateGroup : ProcessingFeeVariateGroup? = null

    private var processingFeeAbVariant: Int = 0

    /**
     * Has no replay, so later readers must use processingFeeVariateGroup, which holds the latest
     * successful result.
     */
    var processingFeeVariateGroupObservable =
        MutableSharedFlow<Resource<ProcessingFeeVariateGroup>>()

    fun fetchProcessingFeeVariateGroup(){
        viewModelScope.launch(Dispatchers.IO) {
            // The group is requested under a fixed test key; a failure is re-wrapped with only its
            // throwable, and Loading is ignored.
            when(val resource = storeRepo.fetchProcessingFeeVariateGroup(ProcessingFeeVariateGroupBody("store_processing_fee_test_v1"))){
                is Resource.Failure -> {
                    processingFeeVariateGroupObservable.emit(Resource.Failure(resource.throwable))
                }
                is Resource.Loading ->{

                }
                is Resource.Success->{
                    // Stored before the emit, so a collector that reads the property sees the new
                    // group.
                    processingFeeVariateGroup = resource.data
                    processingFeeVariateGroupObservable.emit(resource)
                    // Updated only after emit returns, and a null variateId falls back to 0.
                    processingFeeAbVariant = resource.data.variateId ?: 0
                }
            }
        }
    }

    fun sendStoreTabViewedEvent() {
        // Logs nothing itself; it only sends Unit on storeTabViewedEventChannel within
        // viewModelScope.
        storeTabViewedEventChannel.send(Unit, viewModelScope)
    }

    fun logStoreTabViewed() {
        commonEventUtility.logStoreTabViewed(tabTypeValue, processingFeeAbVariant)
    }
}
