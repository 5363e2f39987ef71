/*
 * Holds, as one immutable value, a restaurant, a slot-fetch flag, a source name, an optional share
 * item, optional string parameters and a no-argument callback.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import java.util.HashMap

/**
 * Generated equality compares the lambda by reference, so otherwise equal states with different
 * callbacks are unequal.
 */
data class PickerAndSlotsState(
    val restaurant: Restaurant,
    val fetchTimeSlots: Boolean,
    val rdpSourceName: CommonEventConstants.RDPSourceName,
    val shareableListItem: ShareableListItem?,
    val paramArgs: HashMap<String, String>?,
    val onReservationCompleted: () -> Unit
)
