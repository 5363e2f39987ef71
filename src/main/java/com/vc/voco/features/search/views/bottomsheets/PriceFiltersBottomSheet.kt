/*
 * Lets the user pick a price filter and applies it to the search. getInstance serializes the
 * current filter map into the arguments, and setUp copies it into the injected
 * SearchFiltersViewModel. priceFiltersView's callback then edits the "price" entry there, while
 * AppliedFiltersState decides whether Apply is enabled. Apply and reset both log the event, pass
 * getSearchFilters() to the parent's FilterSelectedListener and close the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetPriceFiltersBinding
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.states.AppliedFiltersState
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import org.koin.android.ext.android.inject

class PriceFiltersBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetPriceFiltersBinding>(false) {

    // Listener
    private var listener: FilterSelectedListener? = null

    // ViewModel
    private val searchFiltersViewModel by inject<SearchFiltersViewModel>()

    /**
     * Only consulted to decide whether the current filter map makes the Apply button usable.
     */
    private val appliedFiltersPersistState by inject<AppliedFiltersState>()

    companion object {

        const val TAG = "PriceFiltersBottomSheet"

        fun getInstance(filters: Map<String, Any?>): PriceFiltersBottomSheet {
            val bottomSheet = PriceFiltersBottomSheet()
            val bundle = Bundle()
            // The map must be a HashMap at runtime for this cast to pass. Keeping it in the bundle
            // lets setUp read it again after the sheet is recreated.
            bundle.putSerializable("filters", filters as HashMap)
            bottomSheet.arguments = bundle

            return bottomSheet
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_price_filters
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as FilterSelectedListener?
        } catch (_: Exception) {}
    }

    override fun setUp() {
        arguments?.let { bundle ->
            val filters = if(Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("filters", HashMap::class.java)
            } else {
                bundle.getSerializable("filters") as? HashMap<*, *>
            }

            filters?.let {
                // An empty map leaves the view model's existing filters untouched rather than
                // clearing them.
                if (it.isNotEmpty()) {
                    searchFiltersViewModel.filters = (it as Map<String, Any>).toMutableMap()
                }
            }
        }
    }

    override fun initViews(binding: BottomSheetPriceFiltersBinding) {
        binding.apply {
            priceFiltersView.initView(searchFiltersViewModel.filters) { sortFilter ->
                sortFilter?.let {
                    // A null selection means no price, so the key is removed instead of storing
                    // null.
                    searchFiltersViewModel.filters["price"] = it
                } ?: run {
                    searchFiltersViewModel.filters.remove("price")
                }

                // Re-evaluated after every selection; a disabled button is dimmed to 0.6 alpha.
                if(appliedFiltersPersistState.isPriceFilterApplicable(searchFiltersViewModel.filters)) {
                    applyButton.isEnabled  = true
                    applyButton.alpha = 1f
                } else {
                    applyButton.isEnabled  = false
                    applyButton.alpha = 0.6f
                }
            }

            // Unlike a selection, reset takes effect at once: it drops the price, reports the
            // filters and closes without waiting for Apply.
            priceFiltersView.onResetButtonClick = {
                searchFiltersViewModel.filters.remove("price")
                searchFiltersViewModel.logFiltersAppliedEvent()
                listener?.onFiltersSelected(
                    filters = searchFiltersViewModel.getSearchFilters()
                )
                dismissAllowingStateLoss()
            }

            applyButton.setOnSafeClickListener { view ->
                searchFiltersViewModel.logFiltersAppliedEvent()
                listener?.onFiltersSelected(
                    filters = searchFiltersViewModel.getSearchFilters()
                )
                view.startAnimation(AlphaAnimation(1f, 0.5f))
                dismissAllowingStateLoss()
            }

            priceFiltersView.showResetButton()
            priceFiltersView.showTopBar()
        }
    }
}
