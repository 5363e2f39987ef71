/*
 * Binds a booking row whose receipt was rejected. After the shared BookingViewHolder binding, it
 * hides the option icon and shows the flagName, or clears it. Taps on the rejection section and on
 * the upload text both send openDetailReasonScreenSoftRejection with the bound booking.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking

class ReceiptRejectedBookingViewHolder(
    private val v: View,
    onOptionClick: (Booking) -> Unit
) : BookingViewHolder(v, onOptionClick) {

    val textViewAlert: TextView = v.findViewById(R.id.textViewAlert)
    val textViewUpload: TextView = v.findViewById(R.id.textViewUpload)
    /**
     * This is nullable because findViewById returns null when the layout lacks this id; in that
     * case only the upload text opens the detail screen.
     */
    private val receiptRejectionSection: ConstraintLayout? =
        v.findViewById(R.id.receiptRejectionAllSection)
    private val missingInformation: TextView =
        v.findViewById(R.id.missingInformation)

    override fun bind(
        item: Booking, position: Int, isWalkInV2Active: Boolean,
        onOptionClicked: (option: String, booking: Booking) -> Unit
    ) {
        super.bind(item, position, isWalkInV2Active, onOptionClicked)
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        imageViewOption.visibility = View.INVISIBLE

        // A non-empty flagName replaces the missing-information text; null or empty clears it.
        if (!item.flagName.isNullOrEmpty()) {
            missingInformation.text = item.flagName
        } else {
            missingInformation.text = ""
        }

        // Listeners are reassigned on every bind, so a recycled holder reports the booking it
        // currently shows.
        receiptRejectionSection?.setOnSafeClickListener {
            onOptionClicked("openDetailReasonScreenSoftRejection", item)
        }

        textViewUpload.setOnSafeClickListener {
            onOptionClicked("openDetailReasonScreenSoftRejection", item)
        }
    }
}
