/*
 * Lets the user pick one mood (vibe) filter on top of an existing filter map, then hands the
 * result back to the parent fragment. The starting map arrives in the fragment arguments and is
 * copied into the injected view model during setUp, which then starts loading the available filter
 * options. Each vibe selection edits the view model's "mood" entry and checks again whether the
 * apply button should be enabled. Applying or resetting logs an event, sends the view model's
 * search filters to the parent listener and dismisses the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetVibeFiltersBinding
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.states.AppliedFiltersState
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import org.koin.android.ext.android.inject
import java.util.HashMap

class VibeFiltersBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetVibeFiltersBinding>(false) {

    companion object {
        const val TAG = "VibeFiltersBottomSheet"

        fun getInstance(filters: Map<String, Any?>): VibeFiltersBottomSheet {
            return VibeFiltersBottomSheet().apply {
                arguments = Bundle().apply {
                    // The caller is expected to pass a HashMap so it can be stored as Serializable
                    putSerializable("filters", filters as HashMap<*, *>)
                }
            }
        }
    }

    /**
     * Stays null when there is no parent fragment or the parent is not a FilterSelectedListener;
     * apply and reset then only log and dismiss.
     */
    private var listener: FilterSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A ClassCastException from a parent that does not implement the listener is swallowed
            // here, so listener stays null.
            listener = parentFragment as FilterSelectedListener?
        } catch (ignored: Exception) {
        }
    }

    private val searchFiltersViewModel by inject<SearchFiltersViewModel>()
    private val appliedFiltersPersistState by inject<AppliedFiltersState>()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_vibe_filters
    }

    override fun setUp() {
        arguments?.let {
            // API 33 added the typed getSerializable overload. Older releases use the untyped call
            // with a safe cast, which gives null on a type mismatch.
            val filters = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("filters", HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("filters") as? HashMap<*, *>
            }

            // A missing or empty map leaves the view model's current filters as they are, so the
            // sheet works on whatever the view model already holds.
            if (!filters.isNullOrEmpty()) {
                @Suppress("UNCHECKED_CAST")
                searchFiltersViewModel.filters = (filters as Map<String, Any>).toMutableMap()
            }
        }

        // Results arrive through loadingFilters, which is observed in setObservers.
        searchFiltersViewModel.fetchFiltersList()
    }

    override fun initViews(binding: BottomSheetVibeFiltersBinding) {
        binding.vibeFiltersView.apply {
            // The callback receives the chosen vibe, or null when the selection is cleared. The
            // mood entry always holds a one-item list.
            initView(filters = searchFiltersViewModel.filters) { vibe ->
                if (vibe != null) {
                    searchFiltersViewModel.filters.put("mood", listOf(vibe))
                } else {
                    searchFiltersViewModel.filters.remove("mood")
                }

                // The button is disabled and dimmed to 0.6 alpha whenever the applied-filter state
                // rejects the current map.
                if (appliedFiltersPersistState.isVibeFilterApplicable(searchFiltersViewModel.filters)) {
                    binding.applyButton.apply {
                        isEnabled = true
                        alpha = 1.0f
                    }
                } else {
                    binding.applyButton.apply {
                        isEnabled = false
                        alpha = 0.6f
                    }
                }
            }

            // Reset drops only the mood entry and keeps the other filters. It applies the result
            // at once instead of waiting for the apply button.
            onResetButtonClick = {
                searchFiltersViewModel.filters.remove("mood")
                searchFiltersViewModel.logFiltersAppliedEvent()
                listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
                dismissAllowingStateLoss()
            }
        }

        binding.applyButton.setOnSafeClickListener {
            searchFiltersViewModel.logFiltersAppliedEvent()
            listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
            it.startAnimation(
                AlphaAnimation(1.0f, 0.5f)
            )
            dismissAllowingStateLoss()
        }

        binding.vibeFiltersView.apply {
            showResetButton()
            showTopBar()
            showBottomUnderline()
        }
    }

    override fun setObservers() {
        // Loading needs no UI change, and failures go to the base class error handler.
        searchFiltersViewModel.loadingFilters.observe(this) {
            when (it) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Sorting by the lowercase name makes the order case-insensitive, so "calm"
                    // comes before "Energetic".
                    binding.vibeFiltersView.updateList(
                        vibeFilters = it.data.filters.mood.sortedWith(
                            compareBy { item -> item.filterName.lowercase() }
                        )
                    )
                }
                is Resource.Failure -> {
                    doOnError(it.throwable as SeatedNetworkErrorModel)
                }
            }
        }
    }
}
