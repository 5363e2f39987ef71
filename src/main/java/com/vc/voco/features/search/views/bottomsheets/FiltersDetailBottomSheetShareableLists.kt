/*
 * Collects the view model's shareable-list flow and passes each Resource to
 * handleShareableListsResource, suspending while collection runs.
 */
package com.vc.voco.features.search.views.bottomsheets

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FiltersDetailBottomSheet.observeShareableLists() {
    shareableListViewModel.shareableLists.collectLatest { res ->
        handleShareableListsResource(res)
    }
}
