/*
 * Holds openRequestReservationBottomSheet of one PickerAndSlotsFragment as a three-argument
 * function value. It records the method's name and JVM signature for reflection and comparison.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.SeatingPreference
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PickerAndSlotsFragment.openRequestReservationBottomSheet
class OpenRequestReservationReference(boundReceiver: Any?) : FunctionReferenceImpl(
    3,
    boundReceiver,
    PickerAndSlotsFragment::class.java,
    "openRequestReservationBottomSheet",
    "openRequestReservationBottomSheet(Ljava/lang/String;Lcom/bribenor/data/dto/SeatingPreference;Z)V",
    0
),
    Function3<String, SeatingPreference, Boolean, Any?> {
    /**
     * Every call casts the receiver to PickerAndSlotsFragment, so it must be bound to one, and the
     * call's result is thrown away.
     */
    override fun invoke(customPartyDateTime: String, actionText: SeatingPreference, isAllowableToSendFavoriteSeatingOption: Boolean) {
        (receiver as PickerAndSlotsFragment).openRequestReservationBottomSheet(customPartyDateTime, actionText, isAllowableToSendFavoriteSeatingOption)
    }
}
