/*
 * Pairs a title with a no-argument click callback as a UiItem using view type 113 and the see-more
 * layout.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.vc.voco.R

data class SeeMore(val title: String,val onClick: () -> Unit): ManageBookingListItem.UiItem(viewType, layoutId) {
    companion object {
        const val viewType: Int =  113
        const val layoutId = R.layout.booking_list_see_more_view
    }
}
