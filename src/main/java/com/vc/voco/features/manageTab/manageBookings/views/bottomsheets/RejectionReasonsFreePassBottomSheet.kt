/*
 * Shows why a receipt was rejected when a free pass still honoured the reward, and adds the reward
 * line and title to the base rejection sheet's layout and help flow.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.ReceiptRejectionFreePassBinding

class RejectionReasonsFreePassBottomSheet: RejectionReasonsMasterBottomSheet<ReceiptRejectionFreePassBinding>() {

    override fun getLayout() = R.layout.receipt_rejection_free_pass

    override fun setUp() {
        // Set before the help widget click passes it to helpSectionListener.
        source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsApprovalWithFreePass
        // The cast is nullable, so a missing booking leaves the reward line unset instead of
        // failing.
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        booking?.let{
            setRewardValue(it.rewardValue)
        }
    }
    override fun setUpTitle(binding: ReceiptRejectionFreePassBinding, booking: Booking){
        // A booking with a card means the reward was rejected; without a card, the receipt was.
        binding.issueDetails.text = if(booking.card != null){
            resources.getString(R.string.your_reward_was_rejected)
        }  else {
            resources.getString(R.string.your_receipt_was_rejected)
        }
    }
    override fun setListeners() {
        super.setListeners()
        binding.helpWidget.setOnSafeClickListener {
            helpSectionListener(source)
        }
    }

    private fun setRewardValue(rewardValue:Long) {
        val mainText =
            "Don’t worry—we still honored your \n$$rewardValue Reward this time!"
        val spannable = SpannableString(mainText)
        // Bold starts at index 34, the line break, and ends 10 characters past the digits. For 5,
        // the span is 34 to 45, which covers the break, "$5 Reward" and the space after it.
        spannable.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            34,
            34 + rewardValue.toString().length + 10,
            0
        )
        binding.issueReward.text = spannable
    }


    companion object {
        const val BOOKING = "booking"

        const val TAG = "rejection_reasons_free_pass_bottom_sheet"

        fun newInstance(booking: Booking? = null): RejectionReasonsFreePassBottomSheet {
            val bottomSheet = RejectionReasonsFreePassBottomSheet()
            val bundle = Bundle()
            // A null booking is still stored under the key, so setUp reads null and skips the
            // reward text.
            bundle.putSerializable(BOOKING, booking)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }
}
