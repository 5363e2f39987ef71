/*
 * Binds a booking row whose reward was rejected: after the inherited binding it hides the option
 * icon, shows the booking's flag name as missing information and picks the alert text by whether a
 * card is attached.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class RewardRejectedBookingViewHolder(
    private val v : View,
    onOptionClick: (booking: ManageBookingListItem.BookingItem) -> Unit,
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation),
    private val textViewAlert : TextView = v.findViewById(R.id.textViewAlert)
)  : BookingViewHolder(v, onOptionClick) {

    override fun bind(booking: ManageBookingListItem.BookingItem, position: Int, isWalkInV2Active : Boolean, onOptionClicked: ((action: String, booking: ManageBookingListItem.BookingItem, isSourceOpeningDeeplink: Boolean) -> Unit), isSourceOpeningDeeplink : Boolean) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        imageViewOption.visibility = View.INVISIBLE
        // A null or empty flag name clears the text.
        if(booking.booking.flagName?.isEmpty() == false) {
            missingInformation.text = booking.booking.flagName
        } else {
            // Clearing explicitly stops a recycled holder from keeping an earlier booking's text.
            missingInformation.text = ""
        }

        // No card selects the receipt-rejected text; a card selects the reward-rejected text.
        textViewAlert.text = if(booking.booking.card == null) itemView.resources.getString(
            R.string.receipt_rejected) else itemView.resources.getString(R.string.reward_rejected)
    }
}
