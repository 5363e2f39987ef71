/*
 * A bottom sheet that lets the user pick one reward rate from a list and hands the choice to its
 * parent fragment. newInstance stores the list and the preselected rate on the sheet. initViews
 * builds the adapter and calls updateList, which marks the row holding the preselected rate. The
 * select button reads the adapter's active row, passes its rate to the parent through
 * RewardSelectionResultListener, dismisses the sheet and sends an event through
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

class RewardRatePickerBottomSheet: SeatedBottomSheetDialogFragment(false) {
    companion object{
        const val TAG = "RewardRatePickerBottomSheet"

        /**
         * The list and rate live only in fields, not in the fragment arguments, so a sheet rebuilt
         * by the system without this factory finds rewardRateList unset and closes itself in
         * initViews.
         */
        fun newInstance(rewardRateList: List<Any>, selectedRewardRate: Int): RewardRatePickerBottomSheet {
            return RewardRatePickerBottomSheet().apply {
                this.rewardRateList = rewardRateList
                this.selectedRewardRate = selectedRewardRate
            }
        }
    }

    private val viewModel: BaseViewModel by inject()

    private var selectedRewardRate = 20

    private var rewardSelectionListener: RewardSelectionResultListener? = null

    private lateinit var adapter: RewardRatePickerRecyclerViewAdapter

    private val amplitudeUtility: CommonEventUtility by inject()

    lateinit var rewardRateList: List<Any>

    override fun getLayout(): Int {
        return R.layout.fragment_reward_rate_picker_bottom_sheet
    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is null or does not implement the interface makes the cast throw; the
            // catch leaves the listener null, so the select button then only dismisses the sheet
            // and sends the event.
            rewardSelectionListener = parentFragment as RewardSelectionResultListener
        } catch (e: Exception) {
            // Ignore
        }
    }

    override fun setUp(view: View) {}

    override fun initViews(view: View) {
        // Guards the lateinit list, which is set only by newInstance; without this check the
        // adapter would be built from an uninitialized property and throw.
        if (!::rewardRateList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        context?.apply {
            adapter = RewardRatePickerRecyclerViewAdapter(rewardRateList, selectedRewardRate, {

            })

            with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@RewardRatePickerBottomSheet.adapter
            }

            // Preselection happens here, not in the constructor: updateList searches for
            // selectedRewardRate and sets the active row, so this call must come after the adapter
            // is attached.
            adapter.updateList(rewardRateList)
        }
    }

    override fun setListeners(view: View) {
        with(view){
            findViewById<Button>(R.id.buttonSelect).setOnSafeClickListener {
                // NO_POSITION means no row is active, for example when the preselected rate is not
                // in the list and the user has tapped nothing; the tap is then ignored.
                if (adapter.getSelectedRewardRateId() != RecyclerView.NO_POSITION) {
                    rewardSelectionListener?.onRewardRateSelection(adapter.getSelectedRewardRate())
                    dismissAllowingStateLoss()

                    // Runs after the dismiss call, which is fine because the adapter still holds
                    // the selection.
                    amplitudeUtility.sendEstimateRewardsRewardRateSelected(
                        "rewards_education_onboarding_flow_how_rewards_work",
                        adapter.getSelectedRewardRate()
                    )
                }
            }
        }
    }

    override fun setObservers(view: View) {}
}
