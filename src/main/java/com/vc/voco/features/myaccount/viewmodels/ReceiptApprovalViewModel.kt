/*
 * Holds no state. Each method passes its modality straight to the matching CommonEventUtility
 * call, so the sheet never uses that utility directly.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.Modality
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

/**
 * View model of the receipt approval sheet (ReceiptApprovalScreenBottomSheet): forwards its events
 * to commonEventUtility.
 */
class ReceiptApprovalViewModel(private val commonEventUtility: CommonEventUtility) : ViewModel() {

    fun logReviewGuidelinesButtonCLick(modality: Modality) {
        commonEventUtility.logReviewGuidelinesButtonCLick(modality)
    }

    /**
     * This event takes the AmplitudeConstants modality type, unlike the one above, which takes the
     * core Modality.
     */
    fun logFreePassRewardSheetView(modality: AmplitudeConstants.ModalityType) {
        commonEventUtility.logFreePassRewardSheetView(modality)
    }
}
