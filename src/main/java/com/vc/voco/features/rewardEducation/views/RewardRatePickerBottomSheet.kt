/*
 * Shows a bottom sheet that lists reward rates, lets the user pick one and passes the pick to the
 * parent fragment. newInstance stores the list and the preselected rate on the fragment. initViews
 * gives both to RewardRatePickerRecyclerViewAdapter, which marks the matching row. The select
 * button reads the adapter's current choice and forwards it through RewardSelectionResultListener.
 * The listener is resolved in onAttach, so when the parent does not implement the interface it
 * stays null and the pick is not delivered.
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
import com.vc.voco.features.rewardEducation.views.adapters.RewardRatePickerRecyclerViewAdapter
import org.koin.android.ext.android.inject

class RewardRatePickerBottomSheet : SeatedBottomSheetDialogFragment(false) {

    companion object {
        const val TAG = "RewardRatePickerBottomSheet"
        /**
         * The values are set as plain fields rather than fragment arguments, so they live only on
         * this instance.
         */
        fun newInstance(rewardRateList: List<Any>, selectedRewardRate: Int): RewardRatePickerBottomSheet {
            val fragment = RewardRatePickerBottomSheet()
            fragment.rewardRateList = rewardRateList
            fragment.selectedRewardRate = selectedRewardRate
            return fragment
        }
    }

    private val commonEventUtility: CommonEventUtility by inject()
    private var rewardSelectionListener: RewardSelectionResultListener? = null

    lateinit var rewardRateList: List<Any>
    /**
     * newInstance replaces this value; 20 is used only when the sheet is created some other way.
     */
    private var selectedRewardRate = 20
    private lateinit var adapter: RewardRatePickerRecyclerViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parentFragment casts to null here without throwing.
            rewardSelectionListener = parentFragment as RewardSelectionResultListener?
        } catch (e: Exception) {
            //If cannot cast to this - then fine and consume exception- 'cos it is not needed
        }
    }

    override fun getLayout(): Int {
        return R.layout.reward_rate_picker_bottom_sheet
    }

    override fun initViews(view: View) {
        // The list is not kept when the system recreates the sheet, so the sheet closes instead.
        if (!::rewardRateList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        context?.let {
            val rewardRateSelectionListener: () -> Unit = {

            }
            // The list reaches the adapter twice: the constructor stores it, and updateList below
            // searches it for selectedRewardRate and marks that row.
            adapter = RewardRatePickerRecyclerViewAdapter(rewardRateList, selectedRewardRate, rewardRateSelectionListener)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter.updateList(rewardRateList)
        }
    }

    override fun setListeners(view: View) {
        // The reference is kept because inside adapter.apply, this refers to the adapter.
        val rewardPickerBottomSheet = this
        val buttonSelect = view.findViewById<Button>(R.id.buttonSelect)
        buttonSelect.setOnSafeClickListener {
            adapter.apply {
                // An index of -1 means no row is chosen yet, so the listener is not called and the
                // sheet stays open.
                if (getSelectedRewardRateId() != -1) {
                    rewardSelectionListener?.onRewardRateSelection(getSelectedRewardRate())
                    rewardPickerBottomSheet.dismissAllowingStateLoss()
                }
                commonEventUtility.sendEstimateRewardsRewardRateSelected("rewards_education_onboarding_flow_how_rewards_work", getSelectedRewardRate())
            }
        }
    }

    override fun setObservers(view: View) {
    }

    override fun setUp(view: View) {
    }
}
