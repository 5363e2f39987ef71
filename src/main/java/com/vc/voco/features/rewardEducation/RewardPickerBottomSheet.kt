/*
 * Shows a bottom sheet where the user picks one reward amount from a list and hands it back to the
 * parent fragment. newInstance must be used so that rewardList and the preselected amount are set
 * before the view is built. initViews wires the list into RewardPickerRecyclerViewAdapter, which
 * highlights the preselected amount. The Select button reads the adapter's choice, passes it to
 * the parent's RewardSelectionResultListener, dismisses the sheet and sends an event through
 * CommonEventUtility.
 */
package com.vc.voco.features.rewardEducation

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import org.koin.android.ext.android.inject

class RewardPickerBottomSheet : SeatedBottomSheetDialogFragment(false) {

    private val viewModel: BaseViewModel by inject()
    private var rewardSelectionListener: RewardSelectionResultListener? = null
    private lateinit var adapter: RewardPickerRecyclerViewAdapter
    /**
     * Keeps 100 only when the fragment is built without newInstance.
     */
    private var selectedReward: Int = 100
    /**
     * Assigned only by newInstance and not stored in fragment arguments, so a fragment recreated
     * by the system has it uninitialized.
     */
    lateinit var rewardList: List<*>
    private val amplitudeUtility : CommonEventUtility by inject()

    companion object {
        const val TAG = "RewardPickerBottomSheet"
        fun newInstance(rewardList: List<*>, selectedReward: Int): RewardPickerBottomSheet {
            val rewardPickerBottomSheet = RewardPickerBottomSheet()
            rewardPickerBottomSheet.rewardList = rewardList
            rewardPickerBottomSheet.selectedReward = selectedReward
            return rewardPickerBottomSheet
        }
    }

    override fun setUp(view: View) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A null parent yields a null listener, while a parent not implementing the interface
            // throws and is ignored, so the choice is silently never delivered.
            rewardSelectionListener = parentFragment as RewardSelectionResultListener?
        } catch (e: Exception) {

        }

    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun initViews(view: View) {
        context ?: return
        // Covers the recreated fragment: with no list to show, the sheet closes itself instead of
        // crashing on the lateinit read.
        if (!::rewardList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        adapter = RewardPickerRecyclerViewAdapter(rewardList,selectedReward) {

        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@RewardPickerBottomSheet.adapter
        }
        // updateList makes the adapter find selectedReward in the list and mark its row as
        // selected.
        adapter.updateList(rewardList)
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.buttonSelect).setOnSafeClickListener {
            // An index of -1 means no row is chosen yet, so the button does nothing until a row is
            // tapped or the preselected amount was found.
            if (adapter.getSelectedRewardId() != -1) {
                rewardSelectionListener?.onRewardAmountSelection(adapter.getSelectedReward())
                dismissAllowingStateLoss()
                amplitudeUtility.sendEstimateRewardsRewardSpendSelected("rewards_education_onboarding_flow_how_rewards_work",adapter.getSelectedReward())
            }
        }
    }




    override fun getLayout(): Int {
        return R.layout.fragment_reward_picker_bottom_sheet
    }

    override fun setObservers(view: View) {


    }
}
