/*
 * Section header row that carries only a title; the generator places one above each group that has
 * rows.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.vc.voco.R

data class Header(val title: String) : ManageBookingListItem.UiItem(viewType, layoutId) {
    companion object {
        const val viewType = 114
        const val layoutId = R.layout.booking_list_header_view
    }
}
