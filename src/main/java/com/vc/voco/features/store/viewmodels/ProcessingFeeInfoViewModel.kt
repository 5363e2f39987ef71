/*
 * Passes a processing fee info sheet event object unchanged to CommonEventUtility, which logs that
 * the sheet was viewed.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel

import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

class ProcessingFeeInfoViewModel(private val commonEventUtility: CommonEventUtility) : ViewModel() {
    fun sendProcessingFeeInfoSheetViewedTap(eventInfo: ProcessingFeeInfoSheetViewedEventObject) {
        commonEventUtility.sendProcessingFeeInfoSheetViewedTap(eventInfo)
    }
}
