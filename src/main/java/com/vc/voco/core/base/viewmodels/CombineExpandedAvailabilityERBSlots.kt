/*
 * Forwards five slot results, one per fixed fetch time, from shared mutable holders to the view
 * model's combining method, along with the success and failure callbacks. Each holder's current
 * element is read once, at the moment of the call. Any writes into a holder must therefore finish
 * before this function runs, or the combining method sees the older value.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.ERBSlotsDTO
import kotlin.jvm.internal.Ref

private suspend fun combineExpandedAvailabilityERBSlots(
    model: ErbViewModel,
    expandedAvailabilityFetchTimeSlotsFor0230: Ref.ObjectRef<ERBSlotsDTO>,
    expandedAvailabilityFetchTimeSlotsFor0830: Ref.ObjectRef<ERBSlotsDTO>,
    expandedAvailabilityFetchTimeSlotsFor1330: Ref.ObjectRef<ERBSlotsDTO>,
    expandedAvailabilityFetchTimeSlotsFor1830: Ref.ObjectRef<ERBSlotsDTO>,
    expandedAvailabilityFetchTimeSlotsFor2115: Ref.ObjectRef<ERBSlotsDTO>,
    onSlotsSuccessfullyFetchedFromERB: suspend (ERBSlotsDTO, String) -> Unit,
    onSlotsFetchedFromERBFailure: suspend (String) -> Unit,
) {
    // The key argument is fixed here and is not taken from the caller, so callers cannot choose
    // it.
    model.combineExpandedAvailabilityERBSlots(
        expandedAvailabilityFetchTimeSlotsFor0230 = expandedAvailabilityFetchTimeSlotsFor0230.element,
        expandedAvailabilityFetchTimeSlotsFor0830 = expandedAvailabilityFetchTimeSlotsFor0830.element,
        expandedAvailabilityFetchTimeSlotsFor1330 = expandedAvailabilityFetchTimeSlotsFor1330.element,
        expandedAvailabilityFetchTimeSlotsFor1830 = expandedAvailabilityFetchTimeSlotsFor1830.element,
        expandedAvailabilityFetchTimeSlotsFor2115 = expandedAvailabilityFetchTimeSlotsFor2115.element,
        onSlotsSuccessfullyFetchedFromERB = onSlotsSuccessfullyFetchedFromERB,
        onSlotsFetchedFromERBFailure = onSlotsFetchedFromERBFailure,
        keyStr = ""
    )
}
