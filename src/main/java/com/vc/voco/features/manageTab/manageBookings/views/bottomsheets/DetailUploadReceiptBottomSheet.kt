/*
 * Shows the detail sheet for a booking that still awaits a receipt, and routes its three actions
 * back to the caller. getInstance stores the booking under "booking", setUp hands the arguments to
 * extractData, and initViews fills the card through updateBookingDetailsUIOld. Each button sends a
 * fixed option key together with the booking to onOptionClicked, so the listener decides what
 * happens next.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetBookingDetailUploadReceiptBinding

class DetailUploadReceiptBottomSheet : DetailBookingMasterBottomSheet<BottomSheetBookingDetailUploadReceiptBinding>() {

    companion object {
        const val TAG = "booking_detail_upload_receipt_bottom_sheet"

        fun getInstance(booking: Booking): DetailUploadReceiptBottomSheet {
            return DetailUploadReceiptBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("booking", booking)
                }
            }
        }
    }

    /**
     * Unlike the reward sheets, no options binding is overridden here.
     */
    override val oldBookingCardBinding get() = binding.detailView

    override val viewRestaurantCardBinding get() = binding.viewRestaurant

    override fun initViews(binding: BottomSheetBookingDetailUploadReceiptBinding) {
        super.updateBookingDetailsUIOld()
    }

    override fun setUp() {
        extractData(arguments)
    }

    override fun setListeners() {
        // The base listeners are kept before the three buttons are wired.
        super.setListeners()

        // A click is dropped if the booking is null or no onOptionClicked listener is set; the key
        // string is the only thing telling the listener which button was pressed.
        binding.buttonForgotReceipt.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let { booking ->
                onOptionClicked?.onOptionClicked("forgotReceiptCell", booking)
            }
        }

        binding.buttonDidNotGo.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let { booking ->
                onOptionClicked?.onOptionClicked("didNotGoCell", booking)
            }
        }


        binding.buttonUploadReceipt.setOnSafeClickListener {
            bookingDetailViewModel.booking?.let { booking ->
                onOptionClicked?.onOptionClicked("uploadReceipt", booking)
            }
        }
    }

    override fun onAppRefresh() {
        this.dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_booking_detail_upload_receipt
    }
}
