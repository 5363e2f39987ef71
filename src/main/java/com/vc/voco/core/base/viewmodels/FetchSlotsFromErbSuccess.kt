/*
 * Handles a successful slot fetch by recording the returned slots for logging with the fetch's
 * time, source and type, then passing the slots and the captured key on.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBSlotsDTO
import com.vc.voco.core.enums.ERBLoggingSource

internal class FetchSlotsFromErbSuccess constructor(
    private val model: ErbViewModel,
    private val slotTime: String,
    private val source: ERBLoggingSource,
    private val erbType: BusinessERBType,
    private val successCallback: (ERBSlotsDTO, String) -> Unit,
    private val keyStr: String
) : Function1<ERBSlotsDTO, Unit> {
    override fun invoke(erbSlotsDto: ERBSlotsDTO) {
        model.setSlotsForLogging(
            ErbViewModel.erbLogRequestDTO?.erbSlots,
            erbSlotsDto,
            slotTime,
            source,
            erbType
        )
        // Logging runs first, so the record is already set when the success callback runs.
        successCallback.invoke(erbSlotsDto, keyStr)
    }
}
