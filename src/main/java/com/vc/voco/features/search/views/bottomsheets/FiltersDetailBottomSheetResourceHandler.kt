/*
 * Renders the shareable-list filter section of FiltersDetailBottomSheet from a Resource. Loading
 * changes nothing. Success shows the section and its divider only when at least one list arrived.
 * Failure hides both and passes the error to doOnError.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.show

internal fun FiltersDetailBottomSheet.handleShareableListsResource(res: Resource<ArrayList<Any>>) {
    when (res) {
        is Resource.Loading -> {}
        is Resource.Success -> {
            hideProgressBar()

            // An empty result hides the whole section instead of showing an empty filter view.
            if (res.data.isNotEmpty()) {
                binding.shareableListsFiltersView.apply {
                    show()

                    // The reset and selection handlers hold the bottom sheet itself, so they act
                    // on its state at the time they fire, not when the section was built.
                    onResetButtonClick = ShareableListFilterResetHandler(
                        fragment = this@handleShareableListsResource,
                    )
                    // The preselected id is read from the view model, so a choice made earlier
                    // stays highlighted when a new result is rendered. Scrolling asks the view
                    // model to fetch further lists.
                    initView(
                        shareableListsFilters = res.data,
                        selectedShareableListId = shareableListViewModel.shareableListFilterId,
                        onSelectionCallback = ShareableListFilterSelectionHandler(
                            shareableListFiltersView = this,
                            fragment = this@handleShareableListsResource,
                        ),
                        onScrollListener = { shareableListViewModel.fetchMore() }
                    )
                }
                // The divider follows the visibility of the section in every branch, so neither is
                // shown without the other.
                binding.divider2.show()
            } else {
                binding.divider2.gone()
                binding.shareableListsFiltersView.gone()
            }
        }

        is Resource.Failure -> {
            // The progress bar is not hidden here as it is on success.
            binding.divider2.gone()
            binding.shareableListsFiltersView.gone()

            // Failures of this resource are expected to carry the network error model
            doOnError(res.throwable as SeatedNetworkErrorModel)
        }
    }
}
