/*
 * Bottom sheet for a dine-in user that says the reward is still honored this time and urges them
 * to review receipt guidelines. newInstance stores the reward in the arguments Bundle. initViews
 * reads it back, divides it by 100, shows it with part of the message in bold, and logs the sheet
 * view. The guidelines button opens GuideLinesFragment and logs the click, and this sheet
 * dismisses itself when that fragment calls back.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.BottomSheetReceiptApprovalScreenDineinBinding
import com.vc.voco.features.myaccount.viewmodels.ReceiptApprovalViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptApprovalScreenBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetReceiptApprovalScreenDineinBinding>(
    fullHeight = false
) {

    companion object {
        const val TAG = "receipt_approval_screen_dine_in_bottom_sheet"

        const val USER_EARNED = "userEarned"

        /**
         * The Long is boxed and stored as Serializable under USER_EARNED, and initViews accepts
         * only a Long from that key.
         */
        fun newInstance(userLatestReward: Long): ReceiptApprovalScreenBottomSheet {
            val fragment = ReceiptApprovalScreenBottomSheet()
            val args = Bundle()
            args.putSerializable(USER_EARNED, userLatestReward)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: ReceiptApprovalViewModel by viewModel()

    override fun setListeners() {
        binding.reviewGuidelinesButton.setOnSafeClickListener {
            // The callback passed to GuideLinesFragment dismisses this sheet as well, so both
            // close together.
            openBottomSheet(
                GuideLinesFragment.newInstance(
                    AmplitudeConstants.GuideLineScreenOrigin.APPROVAL_REJECTION_DETAILS_SHEET
                ) {
                    onDismissSheet()
                }, "dine_in_guidelines_fragment"
            )
            viewModel.logReviewGuidelinesButtonCLick(Modality.dine_in)
        }
    }

    override fun initViews(binding: BottomSheetReceiptApprovalScreenDineinBinding) {
        // display free reward message
        val userEarned = arguments?.let {
            // The typed overload exists from API 33. javaObjectType requests java.lang.Long
            // because the stored value is boxed.
            val value = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getSerializable(USER_EARNED, Long::class.javaObjectType)
            }else{
                it.getSerializable(USER_EARNED)
            }
            // A value of any other type becomes null instead of throwing.
            value as? Long
            }?.div(100)?.toInt()

        // Integer division truncates, so 1550 shows as 15. Missing arguments or a non-Long value
        // leave userEarned null, and the text then reads "null".
        val amount = userEarned.toString()
        binding.fragmentOfferAmount.text = amount
        val message = "Don’t worry—we can still honor your\n" +
                " $${amount} Reward this time! However, please\n" +
                "review our guidelines to ensure your\n" +
                "future receipts are accepted."
        binding.rewardDetailsMessage.text = message
        val ss = SpannableString(message)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The first line is 35 characters, so index 35 is the newline. " $" follows, then the
        // amount starts at 38, and " Reward" ends at 45 plus the amount's length. The bold run
        // covers the newline through "Reward"; for "15" it spans 35 to 47.
        ss.setSpan(boldSpan, 35, 45+amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.rewardDetailsMessage.setText(ss, TextView.BufferType.SPANNABLE)

        // Logged on every initViews run, not only on the first display.
        viewModel.logFreePassRewardSheetView(AmplitudeConstants.ModalityType.dineIn)

    }

    private fun onDismissSheet() {
        // Unlike dismiss, this does not throw when called after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_receipt_approval_screen_dinein
    }

    override fun setUp() {

    }


}
