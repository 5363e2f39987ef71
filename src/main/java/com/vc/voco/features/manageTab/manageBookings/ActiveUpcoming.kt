/*
 * Header row with a title and a count, drawn with view type 112 and its own header layout.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.vc.voco.R

data class ActiveUpcoming(
    val title: String,
    val count: Int
) : ManageBookingListItem.UiItem(viewType, layoutId) {
    companion object {
        const val viewType = 112
        const val layoutId = R.layout.booking_list_header_active_upcoming_view
    }
}
