/*
 * Wraps the bottom sheet as a (time, seating preference, skip-button flag) callback that forwards
 * all three arguments unchanged to its request-reservation sheet opener.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.SeatingPreference

private class OpenRequestReservationAction(
    private val bottomSheet: ExpandedAvailabilityCalendarBottomSheet
) : (String, SeatingPreference, Boolean) -> Unit {
    override fun invoke(time: String, seatingPreference: SeatingPreference, showSkipSelectionBtn: Boolean) {
        bottomSheet.openRequestReservationBottomSheet(time, seatingPreference, showSkipSelectionBtn)
    }
}
