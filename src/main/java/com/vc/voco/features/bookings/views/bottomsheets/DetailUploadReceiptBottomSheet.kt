/*
 * Offers three choices for a booking (forgot receipt, did not go, upload receipt) and reports the
 * chosen one to the onOptionClicked callback as a string key together with the booking. Argument
 * extraction, view binding and UI filling come from the parent class. This class adds only its own
 * layout, the button handlers and a factory that packs the booking into the arguments.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.features.bookings.views.OnOptionClick

class DetailUploadReceiptBottomSheet : DetailBookingBottomSheet() {

    override fun setUp(view: View) {
        super.extractData(arguments)
    }

    override fun initViews(view: View) {

        super.setView(view)
        super.updateUI()
    }

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.buttonForgotReceipt).setOnSafeClickListener {
            // Nothing is sent if the view model holds no booking or no callback is set. The three
            // buttons differ only in the key string they pass.
            viewModel.booking?.let { onOptionClicked?.onOptionClicked("forgotReceiptCell", it) }
        }
        view.findViewById<View>(R.id.buttonDidNotGo).setOnSafeClickListener { viewModel.booking?.let {onOptionClicked?.onOptionClicked("didNotGoCell", it)} }
        view.findViewById<View>(R.id.buttonUploadReceipt).setOnSafeClickListener { viewModel.booking?.let {onOptionClicked?.onOptionClicked("uploadReceipt", it)} }
    }

    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_booking_detail_upload_receipt
    }

    companion object {
        const val TAG = "booking_detail_upload_receipt_bottom_sheet"
        fun getInstance(booking: Booking): DetailUploadReceiptBottomSheet {
            with(DetailUploadReceiptBottomSheet()) {
                val bundle = Bundle()
                // Stored under the literal "booking" key in the arguments that setUp later hands
                // to extractData.
                bundle.putSerializable("booking", booking)
                arguments = bundle
                return this
            }
        }
    }
}
