/*
 * Offers camera, gallery and cancel choices for a booking receipt. Camera and gallery taps are
 * forwarded to the parent fragment, and cancel closes the sheet. onAttach binds the parent as the
 * Listener before setListeners wires the three buttons.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetBookingReceiptOptionsBinding

class BookingReceiptOptionsBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetBookingReceiptOptionsBinding>(false) {

    override fun getLayout(): Int = R.layout.bottom_sheet_booking_receipt_options

    interface Listener {
        fun onCameraPressed()
        fun onGalleryPressed()
    }

    private var listener: BookingReceiptOptionsBottomSheet.Listener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent does not implement Listener, the cast fails and is caught, leaving
            // listener null so camera and gallery taps do nothing.
            listener = parentFragment as BookingReceiptOptionsBottomSheet.Listener?
        } catch (e: Exception) {
            // parent fragment does not implement Listener
        }
    }


    companion object {
        const val TAG = "BookingReceiptOptionsBottomSheet"
        fun newInstance() = BookingReceiptOptionsBottomSheet()
    }


    override fun initViews(binding: BottomSheetBookingReceiptOptionsBinding) {}

    override fun setUp() {
    }

    override fun setListeners() {

        // Camera and gallery taps do not dismiss the sheet themselves, so the parent must close it
        // if needed.
        binding.camera.setOnSafeClickListener {
            listener?.onCameraPressed()
        }
        binding.gallery.setOnSafeClickListener {
            listener?.onGalleryPressed()
        }
        binding.cancel.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}
