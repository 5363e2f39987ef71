/*
 * Bottom sheet that shows a list of reward options and reports the chosen one to its parent
 * fragment. newInstance sets rewardList and selectedReward before the views are built. initViews
 * then creates the adapter that setListeners reads on each Select tap. The result goes through the
 * RewardSelectionResultListener found in onAttach, and the sheet dismisses itself after a valid
 * choice.
 */
package com.vc.voco.features.rewardEducation.views

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.rewardEducation.views.adapters.RewardPickerRecyclerViewAdapter
import org.koin.android.ext.android.inject

class RewardPickerBottomSheet : SeatedBottomSheetDialogFragment(false) {
    companion object {
        const val TAG = "RewardPickerBottomSheet"

        fun newInstance(
            rewardList: List<Any>,
            selectedReward: Int,
        ): RewardPickerBottomSheet =
            RewardPickerBottomSheet().apply {
                this.rewardList = rewardList
                this.selectedReward = selectedReward
            }
    }

    // region private vars
    lateinit var rewardList: List<Any>
    private lateinit var adapter: RewardPickerRecyclerViewAdapter

    private var rewardSelectionListener: RewardSelectionResultListener? = null

    /**
     * Defaults to 100 when newInstance does not set it, and is passed to the adapter as the
     * initially selected amount.
     */
    private var selectedReward: Int = 100

    private val commonEventUtility by inject<CommonEventUtility>()
    // endregion private vars

    // region override fun

    override fun getLayout(): Int = R.layout.reward_picker_bottom_sheet

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // encapsulate check here
        try {
            // With no parent this gives null. A parent that does not implement the interface
            // throws ClassCastException, which is swallowed. In both cases the listener stays null
            // and selections are not reported.
            rewardSelectionListener = parentFragment as RewardSelectionResultListener?
        } catch (e: Exception) {
        }
    }

    override fun initViews(view: View) {
        // The list is not kept when the system recreates the sheet, so the sheet closes instead.
        if (!::rewardList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // All adapter and list setup is skipped when the fragment has no context.
        context?.let {
            adapter =
                RewardPickerRecyclerViewAdapter(
                    list = rewardList,
                    selectedRewardAmount = selectedReward,
                ) {
                }

            view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(activity)

                adapter = this@RewardPickerBottomSheet.adapter
            }

            adapter.updateList(rewardList)
        }
    }

    override fun setListeners(view: View) {
        // Only a selection whose id is not -1 is reported and closes the sheet. The analytics
        // event below is sent on every tap, even when nothing valid is selected.
        view.findViewById<Button>(R.id.buttonSelect).setOnSafeClickListener {
            if (adapter.getSelectedRewardId() != -1) {
                rewardSelectionListener?.onRewardAmountSelection(adapter.getSelectedReward())
                dismissAllowingStateLoss()
            }

            commonEventUtility.sendEstimateRewardsRewardSpendSelected(
                "rewards_education_onboarding_flow_how_rewards_work",
                adapter.getSelectedReward(),
            )
        }
    }

    override fun setObservers(view: View) {
    }

    override fun setUp(view: View) {
    }

    // endregion override fun
}
