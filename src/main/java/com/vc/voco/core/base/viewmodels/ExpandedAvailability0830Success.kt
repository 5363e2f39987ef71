/*
 * Function object that hands the received slots and their key, unchanged and in the same order, to
 * the wrapped success callback.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.ERBSlotsDTO

private class ExpandedAvailability0830Success(
    val callback: (ERBSlotsDTO, String) -> Unit
) : Function2<ERBSlotsDTO, String, Unit> {
    override operator fun invoke(
        erbSlotsDTO: ERBSlotsDTO,
        key: String) {
        callback(erbSlotsDTO, key)
    }
}
