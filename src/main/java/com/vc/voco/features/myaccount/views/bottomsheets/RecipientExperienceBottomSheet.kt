/*
 * Tells a user that another person shared a reward with them. The factory stores the reward amount
 * and the sender's first name in the arguments, and initViews reads them back to fill the amount
 * and a personalised title. Three buttons handle what happens next: switching the host activity to
 * the store tab and logging the click, opening reward education through the host activity, or
 * simply closing.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.RecipientExperienceBottomSheetBinding
import com.vc.voco.features.myaccount.viewmodels.RecipientExperienceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecipientExperienceBottomSheet :
    SeatedBottomSheetDialogBindingFragment<RecipientExperienceBottomSheetBinding>(
        fullHeight = true
    ) {

    private val viewModel: RecipientExperienceViewModel by viewModel()

    companion object {
        const val TAG = "RecipientExperienceBottomSheet"
        private const val REWARD_AMOUNT = "reward_amount"
        private const val SENDER_FIRST_NAME = "sender_first_name"
        // The reward is stored as a boxed Long, which is why initViews reads it back with the
        // object type rather than the primitive one.
        fun newInstance(
            rewardAmount: Long,
            sharerFirstName: String
        ): RecipientExperienceBottomSheet {
            return RecipientExperienceBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(REWARD_AMOUNT, rewardAmount)
                    putSerializable(SENDER_FIRST_NAME, sharerFirstName)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.recipient_experience_bottom_sheet
    }

    override fun initViews(binding: RecipientExperienceBottomSheetBinding) {
        // The typed getSerializable overload only exists from API 33 on
        val rewardAmount: Long? = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(REWARD_AMOUNT, Long::class.javaObjectType)
            } else {
                getSerializable(REWARD_AMOUNT) as? Long
            }
        }

        // A missing bundle or a value that is not a String leaves the name null.
        val senderFirstName: String? = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(SENDER_FIRST_NAME, String::class.java)
            } else {
                getSerializable(SENDER_FIRST_NAME) as? String
            }
        }

        binding.rewardAmount.text = rewardAmount.toString()

        // Without a sender name, the title keeps whatever text the layout defines.
        if (senderFirstName != null) {
            binding.titleText.text = resources.getString(
                R.string.sharer_sent_you_reward,
                senderFirstName.capitalize()
            )
        }
    }

    override fun setUp() {
    }

    override fun setListeners() {
        // Switches to the store tab only when the host activity has a view with id
        // bottom_nav_view; if none is found, the log call and dismissal still happen.
        binding.shopTheStoreButton.setOnSafeClickListener {
            val bottomNavigationView =
                activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            bottomNavigationView?.selectedItemId = R.id.navigation_store
            // The click is logged with no modularity and with the reward-received screen as its
            // source.
            viewModel.logVisitStoreButtonCLick(
                modularity = null,
                source = CommonEventConstants.RewardSplitVisitStoreButtonClickSource.rewardReceivedScreen.rawValue
            )
            dismissAllowingStateLoss()
        }

        // Opens the reward education sheet through the host activity, tagged with the
        // reward-received source, without dismissing this sheet.
        binding.howRewardsWorkButton.setOnSafeClickListener {
            (activity as SeatedBaseActivity).openRewardEducationBottomSheet(
                CommonEventConstants.RewardsEducationSource.rewardReceivedScreen
            )
        }

        // Closes the sheet without switching tabs or logging anything.
        binding.doneButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }
}
