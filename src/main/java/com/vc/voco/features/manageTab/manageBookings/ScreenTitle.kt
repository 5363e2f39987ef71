/*
 * Holds a title string as a UiItem with view type 115 and the screen-title layout.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.vc.voco.R

data class ScreenTitle(val title: String): ManageBookingListItem.UiItem(viewType, layoutId) {
    companion object {
        const val viewType: Int =  115
        const val layoutId = R.layout.item_screen_title
    }
}
