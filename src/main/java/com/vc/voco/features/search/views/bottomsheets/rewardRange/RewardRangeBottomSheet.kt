/*
 * Shows a reward range filter as a bottom sheet, seeded with the caller's filter map, which setUp
 * copies into the injected filters view model. When the activity-scoped city reward range
 * succeeds, the caller's min and max become the applied range and the response goes to the filters
 * view model. The shared UI manager streams panel state and slider values into the binding, and
 * its single event updates the filters, notifies the parent and closes the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets.rewardRange

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.CityRewardRangeResponseDto
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetRewardRangeBinding
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * An empty filters map, the default, leaves the view model's filters as they were.
 */
class RewardRangeBottomSheet(
    private val filters: Map<String, Any> = emptyMap(),
) : SeatedBottomSheetDialogBindingFragment<BottomSheetRewardRangeBinding>(false) {

    companion object {
        const val TAG = "RewardRangeBottomSheet"
        fun getInstance(filters: Map<String, Any>) =
            RewardRangeBottomSheet(filters)
    }

    private var listener: FilterSelectedListener? = null
    private val searchFiltersViewModel by inject<SearchFiltersViewModel>()
    private val searchResultViewModel by activityViewModel<SearchResultViewModel>()

    // Shared with the filters view model.
    private val uiManager = searchFiltersViewModel.rewardRangeUiManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the filters, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent gives null through the nullable cast; a parent that is not a
            // FilterSelectedListener makes the cast throw, the catch swallows it and listener
            // stays null, so nobody hears of chosen filters.
            listener = parentFragment as FilterSelectedListener?
        } catch (e: Exception) {

        }
    }

    override fun setUp() {
        if (filters.isNotEmpty()) {
            searchFiltersViewModel.filters = filters.toMutableMap()
        }
    }

    override fun initViews(binding: BottomSheetRewardRangeBinding) {
        lifecycleScope.launch {
            searchResultViewModel.cityRewardRange.collectLatest { resource ->
                if (resource is Resource.Success) {
                    // The caller's range is written before the response is handed on, so it is
                    // already set when the filters view model processes the city range.
                    applyMinMaxRewards()
                    searchFiltersViewModel.onCityRewardRangeApiResponse(
                        resource.data as CityRewardRangeResponseDto,
                    )
                }
            }
        }

        // Binds the panel's text values.
        lifecycleScope.launch {
            // Panel state is collected only while the sheet is at least started; the other
            // collectors run for the whole lifecycleScope.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiManager.uiState.collectLatest { binding.setUiState(it) }
            }
        }

        // Binds the slider's UI.
        lifecycleScope.launch {
            uiManager.rangeSliderValues.collectLatest {
                binding.rewardRangeWidget.binding.setValuesState(it)
            }
        }

        lifecycleScope.launch {
            uiManager.singleEvent.collectLatest { event ->
                // Pass the event to the filters view model.
                searchFiltersViewModel.onRewardRangeEvent(event)

                // Notify the parent of the updated filters.
                listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())

                // Dismiss the sheet.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun applyMinMaxRewards() {
        // Both values must be Float: minReward 10f and maxReward 50f give RangeValues(10f, 50f),
        // while a missing key or a Double value leaves the applied range untouched.
        val min = filters["minReward"] as? Float
        val max = filters["maxReward"] as? Float
        if (min != null && max != null) {
            searchFiltersViewModel.appliedRangeValues.update {
                RewardRangeUiManager.RangeValues(min, max)
            }
        }
    }

    /**
     * Redraws the slider as the sheet is dragged.
     */
    override fun onDragged(slideOffset: Float) {
        binding.rewardRangeWidget.binding.rangeSlider.invalidate()
    }

    override fun getLayout() = R.layout.bottom_sheet_reward_range
}
