/*
 * Adds an upload-receipt button to the base booking binding. A tap reports the option name
 * "uploadReceipt" with the bound booking through the onOptionClicked callback passed to bind.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking

class UploadReceiptBookingViewHolder(private val v: View,
                                     onOptionClick: (Booking) -> Unit
): BookingViewHolder(v, onOptionClick) {
    private val buttonUploadReceipt: Button = v.findViewById(R.id.buttonUploadReceipt)

    override fun bind(item: Booking, position: Int, isWalkInV2Active: Boolean,
                      onOptionClicked: (optionName: String, booking: Booking) -> Unit) {
        super.bind(item, position, isWalkInV2Active, onOptionClicked)
        // The listener is replaced on every bind, so a tap always refers to the booking most
        // recently bound to this holder.
        buttonUploadReceipt.setOnSafeClickListener {
            onOptionClicked("uploadReceipt", item)
        }
    }
}
