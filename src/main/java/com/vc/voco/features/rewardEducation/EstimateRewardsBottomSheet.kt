/*
 * Shows an estimate of rewards earned, computed as the chosen spend amount times the chosen rate
 * percent. Tapping either value or its arrow opens a picker sheet, and the chosen value comes back
 * through the RewardSelectionResultListener callbacks, which recompute the estimate and refresh
 * the labels. A page-view event is sent when the views are set up. A dismiss event is sent when
 * the sheet closes, carrying the dismiss type recorded by the close button or the default
 * swipe-down type.
 */
package com.vc.voco.features.rewardEducation

import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.inject

class EstimateRewardsBottomSheet: SeatedBottomSheetDialogFragment(fullHeight = false), RewardSelectionResultListener {
    private val viewModel: BaseViewModel by inject()

    private var selectedRewardAmountView: TextView? = null
    private var selectedRateView: TextView? = null
    private var earnedAmountView: TextView? = null
    private var exitButtonView: View? = null
    private var selectedRateArrowView: View? = null
    private var selectedAmountArrowView: View? = null
    /**
     * Defaults that seed both pickers' preselected values and the first estimate.
     */
    private var selectedReward = 100F
    private var selectedRate = 20F
    /**
     * Evaluated once from the defaults: 100 * (20 / 100) = 20. Later changes go through the
     * selection callbacks.
     */
    private var calculatedRewardAmount: Float = selectedReward * (selectedRate / 100)

    private val amplitudeUtility: CommonEventUtility by inject()
    private var dismissType = AmplitudeConstants.RewardsEducationDismissType.swipeDown
    // Ensures the dismiss event is reported only once
    private var canDismiss = true

    override fun getViewModelObject(): BaseViewModel = viewModel

    override fun initViews(view: View) {
        selectedRewardAmountView = view.findViewById(R.id.selectedAmount)
        selectedRateView = view.findViewById(R.id.selectedRate)
        earnedAmountView = view.findViewById(R.id.earnedAmount)
        exitButtonView = view.findViewById(R.id.exitButton)
        selectedRateArrowView = view.findViewById(R.id.selectedRateArrow)
        selectedAmountArrowView = view.findViewById(R.id.selectedAmountArrow)

        // toInt truncates the fraction, so 150 at 15% (22.5) shows "$22".
        earnedAmountView?.text = "$${calculatedRewardAmount.toInt()}"

        amplitudeUtility.sendEstimateRewardsPageView(
            attributionSrc = AmplitudeConstants.RewardsEducationAtrrSrcOptions.rewardsEducationOnboardingFlowHowRewardsWork.rawValue,
            rewardRate = selectedRate.toInt(),
            spendAmount = selectedReward.toInt()
        )
    }

    override fun setListeners(view: View) {
        exitButtonView?.setOnSafeClickListener {
            // Set before dismissing so that onDismiss reports a close-button dismissal. Any other
            // way of closing keeps the swipeDown default.
            dismissType = AmplitudeConstants.RewardsEducationDismissType.closeButton
            dismissAllowingStateLoss()
        }
        selectedRewardAmountView?.setOnSafeClickListener {
            // The current amount is passed so the picker can preselect it. The arrow below opens
            // the same picker with the same options.
            val bottomSheet = RewardPickerBottomSheet.newInstance(listOf(100, 150, 200, 250), selectedReward.toInt())

            openBottomSheet(bottomSheet, "RewardPickerBottomSheet")
        }
        selectedAmountArrowView?.setOnSafeClickListener {
            val bottomSheet = RewardPickerBottomSheet.newInstance(listOf(100, 150, 200, 250), selectedReward.toInt())

            openBottomSheet(bottomSheet, "RewardPickerBottomSheet")
        }
        selectedRateView?.setOnSafeClickListener {
            val bottomSheet = RewardRatePickerBottomSheet.newInstance(listOf(15, 20, 25, 30), selectedRate.toInt())

            openBottomSheet(bottomSheet, "RewardRatePickerBottomSheet")
        }
        selectedRateArrowView?.setOnSafeClickListener {
            val bottomSheet = RewardRatePickerBottomSheet.newInstance(listOf(15, 20, 25, 30), selectedRate.toInt())

            openBottomSheet(bottomSheet, "RewardRatePickerBottomSheet")
        }
    }

    override fun setUp(view: View) {

    }

    override fun setObservers(view: View) {

    }

    override fun onRewardAmountSelection(selectedRewardAmount: Int) {
        selectedReward = selectedRewardAmount.toFloat()

        // Uses the rate already held, so picking 250 while the rate is 30 gives 250 * 0.3 = 75.
        calculatedRewardAmount = selectedReward * (selectedRate / 100F)
        earnedAmountView?.text = "$${calculatedRewardAmount.toInt()}"
        // The HTML u tag keeps the chosen value underlined after it changes.
        selectedRewardAmountView?.text = Html.fromHtml("<u>$${selectedReward.toInt()}</u>")
    }

    override fun onRewardRateSelection(selectedRewardRate: Int) {
        selectedRate = selectedRewardRate.toFloat()

        // selectedRate is a Float, so dividing by the Int 100 still gives a fractional result. For
        // example, 25% of 200 gives 50.
        calculatedRewardAmount = selectedReward * (selectedRate / 100)
        earnedAmountView?.text = "$${calculatedRewardAmount.toInt()}"

        selectedRateView?.text = Html.fromHtml("<u>${selectedRate.toInt()}%</u>")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is cleared after the first pass, so repeated onDismiss calls do not resend the
        // analytics event.
        if (canDismiss) {
            amplitudeUtility.sendEstimateRewardsDismissed(
                AmplitudeConstants.RewardsEducationAtrrSrcOptions.rewardsEducationOnboardingFlowHowRewardsWork.rawValue,
                dismissType
            )
        }
        canDismiss = false
        // The base dismissal handling still runs on every call, whether or not the event was sent.
        super.onDismiss(dialog)
    }

    override fun getLayout() = R.layout.fragment_estimate_rewards_bottom_sheet

    companion object {
        const val TAG = "RewardPickerBottomSheet"
        fun newInstance(): EstimateRewardsBottomSheet {
            return EstimateRewardsBottomSheet()
        }
    }
}
