/*
 * Holds two shared slot holders that separate fetch callbacks fill, and hands their contents,
 * together with both outcome callbacks, to the view model's combining method.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

internal class ExtendedSlotsCombiner constructor(private val model: ErbViewModel,
    private val bookingTimeERBSlotsDTO: Ref.ObjectRef<ERBSlotsDTO>,
    private val extendedBookingTimeERBSlotsDTO: Ref.ObjectRef<ERBSlotsDTO>,
    private val onSlotsSuccessfullyFetchedFromERB:  Function1<ERBSlotsDTO, Unit>,
    private val onSlotsFetchedFromERBFailure: Function0<Unit>) {
    /**
     * The holders are read only at the moment of this call, so results stored after it are not
     * seen; call it once both fetches have stored their slots.
     */
    fun combine() {
        model.combineBookingTimeERBSlotsWithExtendedBookingTimeERBSlots(
            bookingTimeERBSlotsDTO = bookingTimeERBSlotsDTO.element,
            extendedBookingTimeERBSlotsDTO = extendedBookingTimeERBSlotsDTO.element,
            onSlotsSuccessfullyFetchedFromERB = onSlotsSuccessfullyFetchedFromERB,
            onSlotsFetchedFromERBFailure = onSlotsFetchedFromERBFailure
        )
    }

}
