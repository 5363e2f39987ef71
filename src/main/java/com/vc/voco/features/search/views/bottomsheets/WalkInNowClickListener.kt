/*
 * Forwards a tap to the sheet's time-slot handler with the WalkInNow type, passing the restaurant
 * and time slot captured when the listener was built.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.view.View

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SlotsContainerDTO
import com.vc.voco.features.search.models.RestaurantTimeSlotType

class WalkInNowClickListener(
    private val timeSlot: RestaurantTimeSlots,
    private val sheet: RestaurantDetailPageBottomSheet,
    private val slotData: SlotsContainerDTO,
    private val restaurant: Restaurant,
    private val outerSheet: RestaurantDetailPageBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Differs from the walk-in listener only in the slot type passed, so the sheet tells the
        // two apart by that value.
        sheet.onTimeSlotClicked(RestaurantTimeSlotType.WalkInNow, restaurant, timeSlot)
    }
}
