/*
 * Shows a reward announcement for every booking result the account view model emits, while
 * suspended.
 */
package com.vc.voco.features.dashboard

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DashboardActivity.collectRewardAnnouncement(parameterArgs: HashMap<String, String>) {
    myAccountViewModel.bookingObserver.collectLatest { showRewardAnnouncement(it, parameterArgs) }
}
