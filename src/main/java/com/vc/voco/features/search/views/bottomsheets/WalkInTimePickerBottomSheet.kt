/*
 * Shows a list of walk-in time ranges, reports the tapped item's id to a callback, then closes.
 * getInstance puts the ranges and default index into arguments and the callback into a field.
 * setUp reads the arguments back, and initViews builds the adapter from them, handing it
 * onTimeClicked as the click handler. A recreated instance dismisses itself at once.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bribenor.data.dto.WalkinTimeRange
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetWalkInPickerBinding
import com.vc.voco.features.search.views.adapters.WalkInTimeRangesRecyclerViewAdapter
import java.util.ArrayList

class WalkInTimePickerBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetWalkInPickerBinding>(false) {

    private var adapter: WalkInTimeRangesRecyclerViewAdapter? = null
    /**
     * Read from arguments as an untyped list, and its elements are handed to the adapter without a
     * type check.
     */
    private var timeRanges: List<*>? = null
    private var defaultSelected: Int? = null
    private var onTimeSelected: ((id: Int)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the selection callback, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setUp() {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the typed read, and older versions cast; a missing or non-list
                // value gives null, so timeRanges stays null.
                bundle.getSerializable(TIME_RANGES, ArrayList::class.java)
            } else {
                bundle.getSerializable(TIME_RANGES) as? ArrayList<*>
            }
        }?.let {
            timeRanges = it
        }
        // getInt returns 0 when the key is absent, so defaultSelected is non-null whenever
        // arguments exist.
        arguments?.let { defaultSelected = it.getInt(DEFAULT_SELECTION) }

    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_walk_in_picker
    }

    override fun setListeners() {
    }

    /**
     * Ignores clicks until initViews has built the adapter; with no callback set it still
     * dismisses.
     */
    internal fun onTimeClicked(itemId: Int){
        if (adapter!=null){
            onTimeSelected?.let { it(itemId)}
            dismissAllowingStateLoss()
        }

    }

    /**
     * Returns without setting an adapter when no ranges were read, which leaves the list empty.
     */
    override fun initViews(binding: BottomSheetWalkInPickerBinding) {
        (timeRanges ?: return).let { timeRanges ->
            defaultSelected?.let {defaultSelected->
                adapter = WalkInTimeRangesRecyclerViewAdapter(timeRanges,
                    defaultSelected,
                    ::onTimeClicked)
                binding.timeRangesRecyclerView.adapter = adapter
            }
        }
    }

    companion object{
        const val TAG = "walk_in_time_picker_bottom_sheet_fragment"
        private const val TIME_RANGES = "time_ranges"
        private const val DEFAULT_SELECTION = "default_selection"
        /**
         * The ranges must be an ArrayList so they can be stored in the arguments as Serializable
         * and read back as ArrayList in setUp.
         */
        fun getInstance(timeRanges: ArrayList<WalkinTimeRange>,
                        defaultSelected: Int,
                        onTimeSelected: (id: Int)->Unit): WalkInTimePickerBottomSheet{
            return WalkInTimePickerBottomSheet().apply {
                arguments = bundleOf(TIME_RANGES to timeRanges,
                    DEFAULT_SELECTION to defaultSelected)
                this.onTimeSelected = onTimeSelected

            }
        }

    }
}
