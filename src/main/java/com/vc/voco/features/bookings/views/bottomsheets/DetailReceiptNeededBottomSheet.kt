/*
 * Shows the details of a booking that still needs a receipt, reusing DetailBookingBottomSheet to
 * read the booking and fill the shared views. setUp extracts the booking from the arguments, and
 * initViews binds the layout and then fills it. The sheet adds one upload button, which reports
 * the "uploadAnotherCell" option with the booking to onOptionClicked.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking

class DetailReceiptNeededBottomSheet : DetailBookingBottomSheet() {

    companion object {
        fun getInstance(booking: Booking): DetailReceiptNeededBottomSheet {
            val bundle = Bundle()
            // The booking is stored under BOOKING, the key extractData reads back in setUp.
            bundle.putSerializable(BOOKING, booking)
            val fragment = DetailReceiptNeededBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
        const val TAG = "booking_detail_reward_pending_bottom_sheet"
    }

    override fun getLayout(): Int =
        R.layout.bottom_sheet_booking_detail_receipt_needed

    override fun setUp(view: View) {
        super.extractData(arguments)
    }

    override fun initViews(view: View) {
        super.setView(view)
        super.updateUI()

        // Hides topLine, which the sheets derived from DetailBookingBottomSheet shown here all
        // hide.
        view.findViewById<View>(R.id.topLine).visibility = View.GONE
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.buttonUploadReceipt).setOnSafeClickListener {
            // Nothing is reported when the view model holds no booking.
            viewModel.booking?.let { booking ->
                onOptionClicked?.onOptionClicked("uploadAnotherCell", booking)
            }
        }
    }

    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }
}
