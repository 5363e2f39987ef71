/*
 * Binds a booking row whose reward is missing: after the inherited booking binding, a check-status
 * button reports the row to the option callback under the action "missingReward".
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class RewardMissingBookingViewHolder(v : View, onOptionClick: (booking: ManageBookingListItem.BookingItem)-> Unit)  : BookingViewHolder(v, onOptionClick) {

    private val cta = v.findViewById<View>(R.id.buttonCheckStatus)
    override fun bind(booking: ManageBookingListItem.BookingItem, position: Int, isWalkInV2Active : Boolean, onOptionClicked: ((action: String, booking: ManageBookingListItem.BookingItem, isSourceOpeningDeeplink: Boolean) -> Unit), isSourceOpeningDeeplink : Boolean) {
        // Runs the inherited binding first, then adds this row's button handler on top of it.
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        // The listener is replaced on every bind, so a recycled holder reports the booking it
        // shows now.
        cta.setOnSafeClickListener {
            onOptionClicked("missingReward", booking, isSourceOpeningDeeplink)
        }
    }
}
