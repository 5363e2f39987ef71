/*
 * Soft-rejection variant of the rejection-details sheet that adds help and re-upload actions on
 * top of the base listeners. newInstance stores the booking and a receipt upload origin in the
 * arguments. The re-upload button logs a tap, then opens the upload sheet with both values. When
 * onBookingReceiptUploaded is called, the sheet passes it on to its parent's Listener, if the
 * parent implements one, and then dismisses itself.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.ReceiptRejectionNotApprovedBinding
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet

class RejectionReasonsSoftRejectionBottomSheet :
    RejectionReasonsMasterBottomSheet<ReceiptRejectionNotApprovedBinding>(),
    UploadBookingReceiptBottomSheet.Listener {

    /**
     * Null when there is no parent fragment or the parent does not implement Listener; uploads are
     * then not forwarded.
     */
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A null parent casts to null, and a parent that does not implement Listener throws a
            // ClassCastException, which is caught below, so listener stays null.
            listener = parentFragment as Listener?
        } catch (e: Exception) {
            // parent fragment does not implement Listener
        }
    }

    /**
     * Sets the soft-rejection value, which the help widget then passes to helpSectionListener.
     */
    override fun setUp() {
        source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsSoftRejection
    }

    override fun setUpTitle(
        binding: ReceiptRejectionNotApprovedBinding,
        booking: Booking
    ) {
        // Uses the same card check as the receipt button: a booking with a card reads as a
        // rejected reward, and one without reads as a rejected receipt.
        binding.issueDetails.text =
            if (booking.card != null) {
                resources.getString(R.string.your_reward_was_rejected)
            } else {
                resources.getString(R.string.your_receipt_was_rejected)
            }
    }

    override fun setListeners() {
        // Keeps the base guidelines, arrow and receipt handlers before adding help and upload.
        super.setListeners()

        binding.root.findViewById<View>(R.id.helpWidget)
            .setOnSafeClickListener {
                helpSectionListener(source)
            }

        binding.root.findViewById<View>(R.id.uploadButtonSection)
            .setOnSafeClickListener {
                uploadReceiptListener()
            }
    }

    private fun uploadReceiptListener() {
        (arguments?.getSerializable(BOOKING) as Booking?)?.let {
            commonEventUtility.logReUploadButtonTap(
                AmplitudeConstants.Origin.Booking,
                it.id
            )

            // The origin is read when the button is tapped; newInstance always stores it.
            val receiptUploadedOrigin =
                arguments?.getSerializable(RECEIPT_UPLOAD_ORIGIN) as CommonEventConstants.ReceiptUploadedOrigin
            openBottomSheet(
                UploadBookingReceiptBottomSheet.getInstance(
                    it,
                    true,
                    receiptUploadedOrigin
                ),
                "UploadBookingReceiptBottomSheet"
            )
        }
    }

    override fun onCancel() { }

    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        // Forwards to the parent before dismissing, so the parent gets the callback while this
        // sheet is still attached.
        listener?.onBookingReceiptUploaded(callback, isUploadAgain)

        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.receipt_rejection_not_approved
    }

    companion object {
        const val BOOKING = "booking"
        const val RECEIPT_UPLOAD_ORIGIN = "receipt_upload_origin"
        const val TAG = "rejection_reasons_soft_rejection_bottom_sheet"

        /**
         * booking defaults to null; then initViews fills nothing and the upload button does
         * nothing.
         */
        fun newInstance(
            booking: Booking? = null,
            receiptUploadedOrigin: CommonEventConstants.ReceiptUploadedOrigin
        ): RejectionReasonsSoftRejectionBottomSheet {
            val br = RejectionReasonsSoftRejectionBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            bundle.putSerializable(RECEIPT_UPLOAD_ORIGIN, receiptUploadedOrigin)
            br.arguments = bundle
            return br
        }
    }

    interface Listener {
        fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean)
    }
}
