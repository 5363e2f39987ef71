/*
 * Lets the user pick a sort order and applies it the moment it is chosen. setUp copies the filter
 * map passed in into the injected SearchFiltersViewModel, and the same map seeds sortFiltersView.
 * Each selection sets or clears the "sort" entry, logs the event, sends getSearchFilters() to the
 * parent's FilterSelectedListener and dismisses, so there is no Apply step.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetSortFiltersBinding
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import org.koin.android.ext.android.inject

/**
 * Filters come only through the constructor; the arguments bundle stays empty, so a recreated
 * sheet closes.
 */
class SortFiltersBottomSheet(
    private val filters: Map<String, Any?> = emptyMap()
) : SeatedBottomSheetDialogBindingFragment<BottomSheetSortFiltersBinding>(false) {

    // Listener
    private var listener: FilterSelectedListener? = null

    // ViewModel
    private val searchFiltersViewModel by inject<SearchFiltersViewModel>()

    companion object {

        const val TAG = "SortFiltersBottomSheet"

        fun getInstance(filters: Map<String, Any?>): SortFiltersBottomSheet {
            val bottomSheet = SortFiltersBottomSheet(filters)
            bottomSheet.arguments = Bundle()

            return bottomSheet
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_sort_filters
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the filters, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A missing parent, or one that does not implement FilterSelectedListener, leaves
            // listener null. A selection then still updates the view model and closes the sheet,
            // but notifies no one.
            listener = parentFragment as FilterSelectedListener?
        } catch (_: Exception) {}
    }

    override fun setUp() {
        // With the default empty map, the view model keeps whatever filters it already holds.
        if (filters.isNotEmpty()) {
            searchFiltersViewModel.filters = (filters as Map<String, Any>).toMutableMap()
        }
    }

    override fun initViews(binding: BottomSheetSortFiltersBinding) {
        binding.apply {
            // The view is seeded from the constructor map, not the view model. With an empty map
            // it shows no current sort, even if the view model has one.
            sortFiltersView.initView(filters as Map<String, Any>) { sortFilter ->
                sortFilter?.let {
                    searchFiltersViewModel.filters["sort"] = it
                } ?: run {
                    searchFiltersViewModel.filters.remove("sort")
                }

                searchFiltersViewModel.logFiltersAppliedEvent()

                listener?.onFiltersSelected(
                    filters = searchFiltersViewModel.getSearchFilters()
                )

                dismissAllowingStateLoss()
            }

            sortFiltersView.showResetButton()
            sortFiltersView.showTopBar()
        }
    }
}
