/*
 * Shows an estimated reward: the spend amount times the rate percent, starting at 100 and 20.
 * Tapping the amount or the rate, or the arrow beside it, opens a picker sheet with four fixed
 * options and the current value preselected. The two listener callbacks store the chosen value,
 * recompute the estimate and refresh the labels. Analytics get a page-view event when the views
 * are set up and a dismissed event when the sheet closes, tagged with how it was closed.
 */
package com.vc.voco.features.rewardEducation.views

import android.content.DialogInterface
import android.text.Html
import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.inject

class EstimateRewardsBottomSheet : SeatedBottomSheetDialogFragment(true), RewardSelectionResultListener {

    private var selectedRateView: TextView? = null
    private var selectedAmountView: TextView? = null
    private var earnedAmountView: TextView? = null
    private var exitButtonView:View? = null
    private var selectedRateArrowView:View? = null
    private var selectedAmountArrowView:View? = null
    /**
     * Amount and rate are kept as Float so that selectedRate/100 divides fractionally; with Int,
     * 20/100 would give 0.
     */
    private var selectedReward = 100f //default
    private var selectedRate = 20f    //default

    private var calculatedRewardAmount = selectedReward * (selectedRate/100) //100 * (20/100)

    private val commonEventUtility: CommonEventUtility by inject() // Inject the utility

    private var dismissType: AmplitudeConstants.RewardsEducationDismissType =
        AmplitudeConstants.RewardsEducationDismissType.swipeDown

    /**
     * Cleared on the first onDismiss, so the dismissed event is sent at most once per instance.
     */
    private var canDismiss = true

    companion object {
        fun newInstance(): EstimateRewardsBottomSheet {
            return EstimateRewardsBottomSheet()
        }
        const val TAG = "RewardPickerBottomSheet"
    }

    override fun getLayout(): Int {
        return R.layout.estimate_rewards_bottom_sheet
    }

    override fun setUp(view: View) {
    }

    override fun setObservers(view: View) {
    }

    override fun initViews(view: View) {
        selectedAmountView = view.findViewById(R.id.selectedAmount)
        selectedRateView = view.findViewById(R.id.selectedRate)
        earnedAmountView = view.findViewById(R.id.earnedAmount)
        exitButtonView = view.findViewById(R.id.exitButton)
        selectedRateArrowView = view.findViewById(R.id.selectedRateArrow)
        selectedAmountArrowView = view.findViewById(R.id.selectedAmountArrow)
        // At this point the estimate still comes from the defaults, so the label shows 20.
        earnedAmountView?.run {
            text = resources.getString(R.string.credit_Reward, calculatedRewardAmount.toInt())
        }

        // Fires during view setup, before any picker result, so it reports the current values (20
        // and 100 on a fresh sheet).
        commonEventUtility.sendEstimateRewardsPageView(
            attributionSrc = AmplitudeConstants.RewardsEducationAtrrSrcOptions.rewardsEducationOnboardingFlowHowRewardsWork.rawValue,
            rewardRate = selectedRate.toInt(),
            spendAmount = selectedReward.toInt()
        )

    }

    override fun setListeners(view: View) {
        exitButtonView?.setOnSafeClickListener {
            // Set before dismissing so that onDismiss reports closeButton; any other way of
            // closing keeps swipeDown.
            dismissType = AmplitudeConstants.RewardsEducationDismissType.closeButton
            dismissAllowingStateLoss()
        }

        // The label and its arrow open the same picker, passing the current amount as the
        // preselection.
        selectedAmountView?.setOnSafeClickListener {
            openBottomSheet(
                RewardPickerBottomSheet.newInstance(listOf(100,150,200,250),selectedReward.toInt()),
                "RewardPickerBottomSheet"
            )
        }
        selectedAmountArrowView?.setOnSafeClickListener {
            openBottomSheet(
                RewardPickerBottomSheet.newInstance(listOf(100,150,200,250),selectedReward.toInt()),
                "RewardPickerBottomSheet"
            )
        }

        selectedRateView?.setOnSafeClickListener {
            openBottomSheet(
                RewardRatePickerBottomSheet.newInstance(listOf(15,20,25,30),selectedRate.toInt()),
                "RewardRatePickerBottomSheet"
            )
        }
        selectedRateArrowView?.setOnSafeClickListener {
            openBottomSheet(
                RewardRatePickerBottomSheet.newInstance(listOf(15,20,25,30),selectedRate.toInt()),
                "RewardRatePickerBottomSheet"
            )
        }
    }

    /**
     * Example: picking 150 at rate 25 gives 37.5, and the label shows 37 because toInt truncates.
     */
    override fun onRewardAmountSelection(selectedRewardAmount: Int) {
        //User Selected Reward Amount
        calculatedRewardAmount = selectedRewardAmount.toFloat()
        selectedReward = calculatedRewardAmount
        // The field first holds the raw amount, which is copied to selectedReward above before it
        // is scaled here, so this order must stay.
        calculatedRewardAmount *= (selectedRate/100)

        earnedAmountView?.run {
            text = resources.getString(R.string.credit_Reward, calculatedRewardAmount.toInt())
        }
        selectedAmountView?.run {
            // The new amount is underlined and prefixed with a dollar sign.
            text = Html.fromHtml("<u>$" + selectedReward.toInt() + "</u>")
        }
    }

    override fun onRewardRateSelection(selectedRewardRate: Int) {
        selectedRate = selectedRewardRate.toFloat()
        // Recomputed from the stored amount, so a rate change keeps the last picked amount.
        calculatedRewardAmount = selectedReward * (selectedRate/100)
        earnedAmountView?.run {
            text = resources.getString(R.string.credit_Reward, calculatedRewardAmount.toInt())
        }
        selectedRateView?.run {
            text = Html.fromHtml("<u>" + selectedRate.toInt() + "%</u>")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only the first dismissal is reported, with whichever dismissType was set last.
        if(canDismiss){
            commonEventUtility.sendEstimateRewardsDismissed(
                attributionSrc = AmplitudeConstants.RewardsEducationAtrrSrcOptions.rewardsEducationOnboardingFlowHowRewardsWork.rawValue,
                dismissType = dismissType
            )
        }
        canDismiss = false
        super.onDismiss(dialog)
    }

}
