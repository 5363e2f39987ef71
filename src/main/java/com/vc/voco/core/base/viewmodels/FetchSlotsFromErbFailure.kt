/*
 * Handles a failed slot fetch without looking at the error: it records a null slots result for
 * logging with the fetch's time, source and type, then reports the captured key to the failure
 * callback.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.enums.ERBLoggingSource

internal class FetchSlotsFromErbFailure constructor(private val model: ErbViewModel,
    private val slotTime: String,
    private val source: ERBLoggingSource,
    private val erbType: BusinessERBType,
    private val failureCallback: ((String) -> Unit),
    private val keyStr: String): Function1<SeatedNetworkErrorModel, Unit> {
    override fun invoke(err: SeatedNetworkErrorModel) {
        // The entity passed in is null when no log request or slots entry is set.
        model.setSlotsForLogging(
            entity = ErbViewModel.erbLogRequestDTO?.erbSlots,
            erbSlotsDTO = null,
            slotTime = slotTime,
            source = source,
            erbType = erbType
        )
        failureCallback.invoke(keyStr)
    }
}
