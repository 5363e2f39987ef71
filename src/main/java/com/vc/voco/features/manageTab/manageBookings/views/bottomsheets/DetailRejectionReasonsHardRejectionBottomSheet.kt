/*
 * A bottom sheet for a hard rejection of a booking, built on RejectionReasonsMasterBottomSheet. It
 * receives its booking through a Bundle, sets the chat source used by the help widget, chooses its
 * title from whether the booking has a card, and supplies its own layout.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetBookingDetailReceiptRejectionHardRejectionBinding

class DetailRejectionReasonsHardRejectionBottomSheet : RejectionReasonsMasterBottomSheet<BottomSheetBookingDetailReceiptRejectionHardRejectionBinding>() {
    companion object {
        const val BOOKING = "booking"
        const val TAG = "rejection_reasons_hard_rejection_bottom_sheet"
        /**
         * The booking may be null, in which case null is stored under BOOKING; a Booking must be
         * Serializable for putSerializable to accept it.
         */
        fun getInstance(booking: Booking? = null): DetailRejectionReasonsHardRejectionBottomSheet {
            val bottomSheet = DetailRejectionReasonsHardRejectionBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putSerializable(BOOKING, booking)
            }
            return bottomSheet
        }
    }

    override fun setUp() {
        // This is set here so that helpSectionListener receives this sheet's chat source when the
        // help widget is tapped.
        source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsHardRejection
    }

    override fun setUpTitle(
        binding: BottomSheetBookingDetailReceiptRejectionHardRejectionBinding,
        booking: Booking
    ) {
        // A booking with a card gets the reward-rejected text, and one whose card is null gets the
        // receipt-rejected text.
        binding.issueDetails.text = if (booking.card != null) resources.getString(R.string.your_reward_was_rejected) else resources.getString(R.string.your_receipt_was_rejected)
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection
    }

    override fun setListeners() {
        // The superclass listeners are kept, and the help widget listener is added after them.
        super.setListeners()
        binding.helpWidget.setOnSafeClickListener {
            helpSectionListener(source)
        }
    }
}
