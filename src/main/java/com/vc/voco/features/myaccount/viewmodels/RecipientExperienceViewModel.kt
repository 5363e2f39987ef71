/*
 * Forwards store-visit click logging to the shared event utility, passing the modality and source
 * through unchanged.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel

import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

class RecipientExperienceViewModel(private val commonEventUtility: CommonEventUtility) :
    ViewModel() {
    //log store clicks
    fun logVisitStoreButtonCLick(
        modularity: AmplitudeConstants.ModalityType?,
        source: String
    ) {
        commonEventUtility.logVisitStoreButtonCLick(modularity, source)
    }
}
