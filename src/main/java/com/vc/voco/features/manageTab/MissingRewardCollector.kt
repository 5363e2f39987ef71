/*
 * Passes each missing-reward response to a new handler; collectLatest drops unfinished handling
 * when a newer value arrives.
 */
package com.vc.voco.features.manageTab

import kotlinx.coroutines.flow.collectLatest

class MissingRewardCollector(private val fragment: BookingsFragment) {
    suspend fun collect() {
        fragment.bookingsDetailViewModel.missingRewardResponse.collectLatest { resourceLipoid ->
            MissingRewardResourceHandler(fragment).handle(resourceLipoid)
        }
    }
}
