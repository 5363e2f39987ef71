/*
 * A hard-rejection bottom sheet built on the rejection-reasons master sheet: it supplies its own
 * layout, sets the chat source in setUp, and wires four views to inherited handlers. Clicks on the
 * guidelines section, receipt link and help widget go to the base class, while the arrow closes
 * the sheet. newInstance packs an optional booking, order and flag into the fragment arguments.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Order
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants

class RejectionReasonsHardRejectionBottomSheet : RejectionReasonsMasterBottomSheet() {


    override fun getLayout(): Int = R.layout.receipt_rejection_hard_rejection

    override fun setUp(view: android.view.View) {
        // The help widget's click handler reads source at click time, so it passes this
        // hard-rejection value.
        source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsHardRejection
    }


    override fun setListeners(view: android.view.View) {
        view.findViewById<android.view.View>(R.id.reviewGuidelinesButtonSection).setOnSafeClickListener {
            reviewGuideLinesButtonListener()
        }

        view.findViewById<android.view.View>(R.id.arrowDown).setOnSafeClickListener {
            // dismissAllowingStateLoss closes the sheet even after the host has saved its state,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        view.findViewById<android.view.View>(R.id.viewReceipt).setOnSafeClickListener {
            viewUploadedReceiptButtonListener()
        }

        view.findViewById<android.view.View>(R.id.helpWidget).setOnSafeClickListener {
            helpSectionListener(source)
        }
    }

    companion object {
        const val TAG = "rejection_reasons_hard_rejection_bottom_sheet"
        const val BOOKING = "booking"
        const val ORDER = "order"
        const val ISSAH = "is_sah"

        fun newInstance(
            booking: Booking? = null, order: Order? = null,
            isSah: Boolean = false)
        : RejectionReasonsHardRejectionBottomSheet {
            val rejectionReasonsHardRejectionBottomSheet= RejectionReasonsHardRejectionBottomSheet()
            val arg = Bundle()
            // A null booking or order is still stored under its key as null; isSah is stored
            // through putSerializable as a boxed Boolean.
            arg.putSerializable(BOOKING,booking)
            arg.putSerializable(ORDER,order)
            arg.putSerializable(ISSAH, isSah)
            rejectionReasonsHardRejectionBottomSheet.arguments = arg
            return rejectionReasonsHardRejectionBottomSheet
        }
    }
}
