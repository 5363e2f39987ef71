/*
 * Shows a bottom sheet where the user picks one shareable list as a search filter. The caller's
 * filter map arrives as a serialized argument and is copied into SearchFiltersViewModel, and the
 * chosen list's id is stored in ShareableListViewModel. Lists are then fetched for the city from
 * CityPickerViewModel. When lists arrive, the view is filled, and each selection edits the
 * "myLists" entry and enables or disables the apply button according to AppliedFiltersState. Both
 * apply and reset pass getSearchFilters() to the parent's listener and then dismiss the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetShareableListFiltersBinding
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import com.vc.voco.features.search.listeners.FilterSelectedListener
import com.vc.voco.features.search.states.AppliedFiltersState
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareableListsFiltersBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetShareableListFiltersBinding>(false) {
    /**
     * Stays null when there is no parent fragment or the parent does not implement the interface,
     * and then apply and reset only dismiss the sheet.
     */
    private var listener: FilterSelectedListener? = null
    private val searchFiltersViewModel: SearchFiltersViewModel by viewModel()
    private val shareableListViewModel: ShareableListViewModel by viewModel()
    /**
     * Resolved by Koin inject rather than as ViewModels owned by this fragment, so how long they
     * live depends on their Koin definitions.
     */
    private val cityPickerViewModel : CityPickerViewModel by inject()
    private val appliedFiltersPersistState : AppliedFiltersState by inject()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_shareable_list_filters
    }

    companion object {
        const val TAG = "ShareableListsFiltersBottomSheet"
        fun getInstance(filters : Map<String, Any?>): ShareableListsFiltersBottomSheet {
            val shareableListsFiltersBottomSheet = ShareableListsFiltersBottomSheet()
            val arguments = Bundle()
            // The map must be a HashMap at runtime, because this cast throws for any other Map
            // implementation.
            arguments.putSerializable("filters",filters as HashMap<String, Any?>)
            shareableListsFiltersBottomSheet.arguments = arguments
            return shareableListsFiltersBottomSheet
        }
    }

    override fun onAttach(context : Context) {
        super.onAttach(context)
        try {
            // A parent that does not implement FilterSelectedListener makes this cast throw, and
            // the empty catch leaves listener null.
            listener = parentFragment as FilterSelectedListener?
        } catch(e : Exception) {
        }
    }

    override fun setUp() {
        arguments?.let { args ->
            val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed overload; older versions fall back to the untyped
                // call and a safe cast.
                args.getSerializable("filters", HashMap::class.java)
            } else {
                @Suppress("DEPRECATION") args.getSerializable("filters") as? HashMap<*, *>
            } as HashMap<String, Any?>?
            filters?.let {
                // An empty map leaves the view model's current filters and selected list id
                // unchanged.
                if(it.isNotEmpty()) {
                    searchFiltersViewModel.filters = (it as Map<String, Any>).toMutableMap()
                    val myListsFilter = it["myLists"] as? ShareableListItem
                    // Without a ShareableListItem under "myLists", the safe call yields null and
                    // toString() stores the text "null".
                    shareableListViewModel.shareableListFilterId = myListsFilter?.id.toString()
                }
            }
        }
        // Runs even when there are no arguments, so lists always load for the current city.
        shareableListViewModel.fetchShareableListsData(true, cityPickerViewModel.city)
    }

    override fun initViews(binding: BottomSheetShareableListFiltersBinding) {
        binding.apply {
            // Reset removes only the "myLists" key, keeps the other filters, and applies the
            // result at once instead of waiting for the apply button.
            shareableListsFiltersView.onResetButtonClick = {
                searchFiltersViewModel.filters.remove("myLists")
                searchFiltersViewModel.logFiltersAppliedEvent()
                listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
                dismissAllowingStateLoss()
            }
            applyButton.setOnSafeClickListener {
                listener?.onFiltersSelected(searchFiltersViewModel.getSearchFilters())
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                searchFiltersViewModel.logFiltersAppliedEvent()
                // Dismissing with state loss allowed avoids an exception if the click arrives
                // after the fragment's state was saved.
                dismissAllowingStateLoss()
            }
            shareableListsFiltersView.showResetButton()
            shareableListsFiltersView.showTopBar()
        }
    }

    override fun setObservers() {
        lifecycleScope.launch {
            // Collection starts on each STARTED and is cancelled on STOP; collectLatest drops work
            // on an older emission when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                shareableListViewModel.shareableLists.collectLatest { shareableListsResource ->
                    when (shareableListsResource) {
                        is Resource.Loading<*> -> {
                        }

                        is Resource.Success -> {
                            // Runs for every Success, including results that follow fetchMore
                            // pages, and each time passes the stored id so the selection can be
                            // restored.
                            binding.shareableListsFiltersView.initView(
                                shareableListsFilters = shareableListsResource.data,
                                selectedShareableListId = shareableListViewModel.shareableListFilterId,
                                onSelectionCallback = {
                                    if(it != null) {
                                        // The selected item replaces any earlier "myLists" value,
                                        // so at most one list is applied.
                                        searchFiltersViewModel.filters.put("myLists", it)
                                    } else {
                                        searchFiltersViewModel.filters.remove("myLists")
                                    }
                                    val isApplicable =
                                        appliedFiltersPersistState.isShareableFilterApplicable(
                                            searchFiltersViewModel.filters
                                        )

                                    if (isApplicable) {
                                        // For example, if clearing the selection makes
                                        // isShareableFilterApplicable return false, the button is
                                        // disabled and drawn at 0.6 alpha until a valid selection
                                        // is made.
                                        binding.applyButton.isEnabled = true
                                        binding.applyButton.alpha = 1.0f
                                    } else {
                                        binding.applyButton.isEnabled = false
                                        binding.applyButton.alpha = 0.6f
                                    }
                                },
                                onScrollListener = {
                                    shareableListViewModel.fetchMore()
                                }
                            )
                        }

                        is Resource.Failure<*> -> {
                            // The throwable is cast to SeatedNetworkErrorModel before it reaches
                            // doOnError, so a Failure carrying any other type throws here.
                            doOnError(shareableListsResource.throwable as SeatedNetworkErrorModel)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
