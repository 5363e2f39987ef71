/*
 * Binds a booking row whose receipt or reward was not approved, on top of the shared booking
 * layout. After the base bind it hides the option icon and shows the booking's flag text. Taps on
 * the rejection section and on the upload text both send the same
 * "openDetailReasonScreenSoftRejection" action. The alert wording depends on whether the booking
 * has a card.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class ReceiptRejectedBookingViewHolder(
    v: View,
    onOptionClick: (ManageBookingListItem.BookingItem) -> Unit,
) : BookingViewHolder(v, onOptionClick) {

    val textViewAlert: TextView = v.findViewById(R.id.textViewAlert)
    val textViewUpload: TextView = v.findViewById(R.id.textViewUpload)
    /**
     * findViewById returns null when the layout has no view with this id, so the field is nullable
     * and the safe call below skips the listener in that case.
     */
    private val receiptRejectionSection: ConstraintLayout? =
        v.findViewById(R.id.receiptRejectionAllSection)
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation)

    override fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: (String, ManageBookingListItem.BookingItem, Boolean) -> Unit,
        isSourceOpeningDeeplink: Boolean,
    ) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        // This is set after super.bind, so it overrides whatever the base bind chose; INVISIBLE
        // keeps the icon's space in the layout.
        imageViewOption.visibility = View.INVISIBLE

        // A null or empty flagName clears the text.
        missingInformation.text = booking.booking.flagName.orEmpty()

        receiptRejectionSection?.setOnSafeClickListener {
            onOptionClicked(
                "openDetailReasonScreenSoftRejection",
                booking,
                isSourceOpeningDeeplink,
            )
        }

        textViewUpload.setOnSafeClickListener {
            onOptionClicked(
                "openDetailReasonScreenSoftRejection",
                booking,
                isSourceOpeningDeeplink,
            )
        }
        // Example: a booking with a non-null card shows reward_not_approved, and one whose card is
        // null shows receipt_not_approved.
        textViewAlert.text = if (booking.booking.card != null) {
            itemView.resources.getString(R.string.reward_not_approved)
        } else {
            itemView.resources.getString(R.string.receipt_not_approved)
        }
    }
}
