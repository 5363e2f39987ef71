/*
 * Shows a bottom sheet for picking one cuisine filter, keeping the working filter map in an
 * injected SearchFiltersViewModel that the factory can seed. Setup asks the view model to fetch
 * the filter list. On success the observer feeds the cuisine options into the embedded filter
 * view, whose selection callback rewrites the map, logs the event, hands the filters to the parent
 * fragment and closes the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetCuisineFiltersBinding
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import org.koin.android.ext.android.inject

class CuisineFiltersBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetCuisineFiltersBinding>(false) {

    companion object {
        const val TAG = "CuisineFiltersBottomSheet"

        /**
         * An empty map leaves whatever filters the injected view model already holds. The filters
         * are put on the view model, not into the arguments Bundle.
         */
        fun getInstance(filters: Map<String, Any>): CuisineFiltersBottomSheet {
            return CuisineFiltersBottomSheet().apply {
                arguments = Bundle()
                if (filters.isNotEmpty()) {
                    searchFiltersViewModel.filters = filters.toMutableMap()
                }
            }
        }
    }

    private val searchFiltersViewModel: SearchFiltersViewModel by inject()

    private var listener: FilterSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent fragment is null or does not implement the listener, the cast throws and
        // listener stays null. Selections then still update the view model, but nobody is
        // notified.
        try {
            listener = parentFragment as FilterSelectedListener
        } catch (ignored: Exception) {
            // The parent fragment is not a FilterSelectedListener
        }
    }

    override fun setUp() {
        searchFiltersViewModel.fetchFiltersList()
    }

    override fun initViews(binding: BottomSheetCuisineFiltersBinding) {
        binding.cuisineFiltersView.initView(
            searchFiltersViewModel.filters, {
                if (it != null) {
                    // A selected cuisine is stored as a one-item list, so picking Thai gives
                    // filters["cuisine"] = [Thai]; a null selection drops the key entirely.
                    searchFiltersViewModel.filters.put("cuisine", listOf(it))
                } else {
                    searchFiltersViewModel.filters.remove("cuisine")
                }
                searchFiltersViewModel.logFiltersAppliedEvent()
                listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
                dismissAllowingStateLoss()
            }
        )
        binding.cuisineFiltersView.showResetButton()
        binding.cuisineFiltersView.showTopBar()
    }

    override fun setObservers() {
        searchFiltersViewModel.loadingFilters.observe(this, Observer {
            when (it) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    binding.cuisineFiltersView.updateList(it.data.filters.cuisine)
                }

                is Resource.Failure -> {
                    // Assumes every failure carries a SeatedNetworkErrorModel; any other throwable
                    // type makes this cast throw.
                    doOnError(it.throwable as SeatedNetworkErrorModel)
                }
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_cuisine_filters
    }

}
