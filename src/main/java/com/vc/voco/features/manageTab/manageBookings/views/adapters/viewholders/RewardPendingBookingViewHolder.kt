/*
 * Shows a pending-reward booking row using only the inherited booking binding, with no behaviour
 * of its own.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class RewardPendingBookingViewHolder(v : View, onOptionClick: (booking: ManageBookingListItem.BookingItem) -> Unit)  : BookingViewHolder(v, onOptionClick) {
}
