/*
 * Shows the soft-rejection reasons sheet for a receipt and routes its re-upload button to one of
 * two paths, chosen by a flag in the arguments bundle. With the flag off, it opens the receipt
 * upload sheet for the stored booking. With it on, it passes the stored order to a callback
 * supplied by the caller. After an upload completes, it dismisses itself and forwards the result
 * to its parent fragment when that parent implements Listener.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.toDataBooking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet

class RejectionReasonsSoftRejectionBottomSheet : RejectionReasonsMasterBottomSheet(), UploadBookingReceiptBottomSheet.Listener {

    /**
     * Set only by newInstance and not kept in the bundle, so a sheet built any other way, such as
     * one the framework recreates, never has it.
     */
    private lateinit var onUploadAgainPressed: (Order) -> Unit

    private var listener : Listener ?= null

    override fun getLayout(): Int =
        R.layout.receipt_rejection_not_approved


    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A null parent or a parent of another type makes this cast throw, which leaves
            // listener null so upload results are not forwarded.
            this.listener = (parentFragment as Listener)
        }
        catch (e: Exception)
        {
            // The parent fragment is optional and may not implement Listener.
        }
    }

    override fun setListeners(view: View) {
        view.findViewById<ConstraintLayout>(R.id.reviewGuidelinesButtonSection).setOnSafeClickListener {
            reviewGuideLinesButtonListener()
        }

        view.findViewById<ConstraintLayout>(R.id.arrowDown).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.viewUnApprovedReceipt).setOnSafeClickListener {
            viewUploadedReceiptButtonListener()
        }

        view.findViewById<ConstraintLayout>(R.id.uploadButtonSection).setOnSafeClickListener {
            uploadReceiptListener()
        }

        view.findViewById<Button>(R.id.helpWidget).setOnSafeClickListener {
            helpSectionListener(source)
        }
    }

    override fun onCancel() {

    }

    fun uploadReceiptListener()
    {
        // newInstance always stores this flag, and the non-null cast relies on it being present.
        val isSah = arguments?.getSerializable(ISSAH) as Boolean

        // Only one of booking or order is read, based on the flag. If that value is absent, the
        // tap does nothing and nothing is logged.
        if (!isSah) {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let { booking ->
                amplitudeUtility.logReUploadButtonTap(
                    AmplitudeConstants.Origin.ActiveBooking,
                    booking.id
                )
                UploadBookingReceiptBottomSheet.getInstance(booking.toDataBooking(), true, CommonEventConstants.ReceiptUploadedOrigin.bookingsTab)
                    .let { openBottomSheet(it, "UploadBookingReceiptBottomSheet") }
            }
        }
        else
        {
            (arguments?.getSerializable(ORDER) as Order?)?.let { order ->
                if (::onUploadAgainPressed.isInitialized) onUploadAgainPressed(order)
                amplitudeUtility.logReUploadButtonTap(
                    AmplitudeConstants.Origin.ActiveOrder,
                    order_id = order.id
                )
            }
        }
    }

    /**
     * Called back by the upload sheet opened in uploadReceiptListener. This sheet closes first,
     * then the result is passed on.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        dismissAllowingStateLoss()
        listener?.onBookingReceiptUploaded(callback, isUploadAgain)
    }

    interface Listener {
        fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean)
    }

    companion object {

        const val TAG = "rejection_reasons_soft_rejection_bottom_sheet"

        const val BOOKING = "booking"
        const val ORDER = "order"
        const val ISSAH = "is_sah"

        /**
         * Both the booking and the order default to null. The caller must supply whichever one the
         * isSah value will make uploadReceiptListener read.
         */
        fun newInstance(booking: Booking? = null, order: Order ?= null, isSah : Boolean = false, onUploadAgainPressed: (Order) -> Unit): RejectionReasonsSoftRejectionBottomSheet {

            val args = Bundle().apply {
                putSerializable(BOOKING, booking)
                putSerializable(ORDER,order)
                putSerializable(ISSAH, isSah)
            }

            return RejectionReasonsSoftRejectionBottomSheet().apply {
                this.onUploadAgainPressed = onUploadAgainPressed
                arguments = args
            }
        }
    }
}
