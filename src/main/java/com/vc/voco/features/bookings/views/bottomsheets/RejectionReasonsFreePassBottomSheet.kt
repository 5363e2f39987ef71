/*
 * A rejection sheet telling the user their reward was still honored with a free pass. setUp reads
 * the is_sah flag to choose where the reward comes from: a Booking's whole rewardValue, or an
 * Order's rewardAmount in hundredths. setRewardText then builds the sentence with the amount in
 * bold. The click handlers hand the guideline, receipt and help actions to the parent class, and
 * the help action uses the source set in setUp.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.Order
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import org.koin.android.ext.android.inject
import java.util.Locale

class RejectionReasonsFreePassBottomSheet : RejectionReasonsMasterBottomSheet() {

    private val viewModel: BaseViewModel by inject()
    companion object {
        const val TAG: String = "rejection_reasons_free_pass_bottom_sheet"
        const val BOOKING: String = "booking"
        const val ORDER: String = "order"
        const val ISSAH: String = "is_sah"

        // All three values are stored even when null, so the sheet can be built for either a
        // booking or an order.
        fun newInstance(booking: Booking? = null, order: Order? = null, isSah: Boolean = false): RejectionReasonsFreePassBottomSheet {
            return RejectionReasonsFreePassBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putSerializable(BOOKING, booking)
                    putSerializable(ORDER, order)
                    putSerializable(ISSAH, isSah)
                }
            }
        }
    }

    override fun getLayout(): Int =
        R.layout.receipt_rejection_free_pass


    override fun setUp(view: View) {
        // The help widget listener in setListeners reads this value.
        source = CommonEventConstants.ChatSource.ApprovalRejectionDetailsApprovalWithFreePass
        // Each branch writes the reward only when its argument is present; otherwise the reward
        // text keeps whatever the layout shows.
        val isSah = arguments?.getSerializable(ISSAH) as Boolean
        if (!isSah) {
            (arguments?.getSerializable(BOOKING) as Booking?)?.let {
                setRewardValue(view, it.rewardValue)
            }
        } else {
            (arguments?.getSerializable(ORDER) as Order?)?.let {
                // Amounts with cents keep them: a rewardAmount of 1250 shows as 12.50.
                if (it.rewardAmount % 100 == 0L) setRewardValue(view, (it.rewardAmount / 100))
                else setRewardText(view, String.format(Locale.US, "%d.%02d", it.rewardAmount / 100, it.rewardAmount % 100))
            }
        }
    }

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.reviewGuidelinesButtonSection).setOnSafeClickListener {
            reviewGuideLinesButtonListener()
        }
        view.findViewById<View>(R.id.arrowDown).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.viewReceipt).setOnSafeClickListener {
            viewUploadedReceiptButtonListener()
        }
        view.findViewById<View>(R.id.helpWidget).setOnSafeClickListener {
            helpSectionListener(source)
        }
    }

    /**
     * Whole amounts go through this path as plain digits, so 12 shows as "12".
     */
    fun setRewardValue(view: View, rewardValue: Long) {
        setRewardText(view, rewardValue.toString())
    }

    private fun setRewardText(view: View, rewardText: String) {
            // "$$rewardText" prints a literal dollar sign before the number. The \n right after
            // the prefix falls inside the bold span.
            val spannable = SpannableString("Don’t worry—we still honored your \n$$rewardText Reward this time!")
            // The span starts at the end of the prefix and runs rewardText length plus 10. For
            // "12" that is 12 characters, covering the newline, the dollar sign, the amount, "
            // Reward" and the space after it.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), "Don’t worry—we still honored your ".length,
                "Don’t worry—we still honored your ".length + rewardText.length + 10,
                0
            )
            // The safe call skips the update when the layout has no issueReward view.
            view.findViewById<TextView>(R.id.issueReward)?.text = spannable
    }

}
