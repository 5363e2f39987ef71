package com.vc.voco.features.dashboard

/**
 * Adds the advertiser ID to the request and updates the user, if an ID is available.
 */
internal suspend fun DashboardActivity.updateUserWithAdvertiserId(request:HashMap<String,String>) {
    // With no ID, the request stays unchanged and no update is sent.
    getAdvertiserId()?.let { advertiserId ->
        request["advertiserId"] = advertiserId
        myAccountViewModel.updateUser(request)
    }
}
