/*
 * Holds the chosen booking, an action, a receipt-upload flag and a string map from which deeplink
 * fields are read.
 */
package com.vc.voco.features.manageTab

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingTabType
import java.util.HashMap

class ManageViewModel : ViewModel() {
    var booking: Booking? = null
    var action: String? = null
    var receiptUploaded: Boolean = false
    var value: HashMap<String, String>? = null

    /**
     * Returns reservation_id only when the map exists and lacks navigate_to_reservation_id.
     * Otherwise it returns navigate_to_reservation_id, or null when the map is null.
     */
    val deeplinkBookingID: String?
        get() =
            if(value?.containsKey("navigate_to_reservation_id") == false) value?.get("reservation_id") else value?.get("navigate_to_reservation_id")

    /**
     * True only for a non-null map without navigate_to_reservation_id, the same case in which
     * deeplinkBookingID reads reservation_id.
     */
    fun containsBookingID(): Boolean =
        value?.containsKey("navigate_to_reservation_id") == false

    val bookingTabType: BookingTabType?
        get() = value?.get("bookings_tab_type")?.let {
            // Only "past" maps to past, any other string gives active, and a missing key gives
            // null.
            when(it){
                "past" -> BookingTabType.past
                else -> BookingTabType.active
            }
        }

}
