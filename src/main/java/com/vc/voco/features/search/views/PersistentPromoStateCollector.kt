package com.vc.voco.features.search.views

import kotlinx.coroutines.flow.collectLatest

/**
 * Subscribes to the view model's `persistentPromoStateFlow` and passes every
 * emitted resource to [PersistentPromoHandler].
 */
internal class PersistentPromoStateCollector(
    private val fragment: SearchFragment
) {

    suspend fun collect() {
        with(fragment) {
            // Each emission gets a fresh PersistentPromoHandler, and a newer emission cancels the
            // one still running.
            viewModel.persistentPromoStateFlow.collectLatest { resources ->
                PersistentPromoHandler(fragment = this).handle(resources = resources)
            }
        }
    }
}
