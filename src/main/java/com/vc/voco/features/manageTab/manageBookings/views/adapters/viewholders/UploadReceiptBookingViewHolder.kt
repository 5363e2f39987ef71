/*
 * Shows a booking row with an upload-receipt button on top of the BookingViewHolder layout. bind
 * runs the base binding first, then points the button at onOptionClicked with the "uploadReceipt"
 * key.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class UploadReceiptBookingViewHolder(v: View, onOptionClick: (ManageBookingListItem.BookingItem) -> Unit) : BookingViewHolder(v, onOptionClick) {

    private val buttonUploadReceipt : View = v.findViewById(R.id.buttonUploadReceipt)

    override fun bind(booking: ManageBookingListItem.BookingItem, position : Int,
                      isWalkInV2Active : Boolean,
                      onOptionClicked: (String, ManageBookingListItem.BookingItem, Boolean) -> Unit,
                      isSourceOpeningDeeplink: Boolean
    ) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)

        // The listener is set again on every bind, so a recycled row reports its current booking
        // and deeplink flag, not those of an earlier row.
        buttonUploadReceipt.setOnSafeClickListener {
            onOptionClicked("uploadReceipt", booking, isSourceOpeningDeeplink)
        }
    }

}
