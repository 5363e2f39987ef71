/*
 * Ends a successful restaurant load by hiding the progress bar, then asking the hosting activity
 * to open the RDP for that restaurant.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.core.base.views.SeatedBaseActivity

internal fun BookingsFragment.openRestaurantRdp(resourceRestaurant: Resource<Restaurant>) {
    // The caller must pass a Resource.Success, and the fragment's activity must be a
    // SeatedBaseActivity, because both are cast directly.
    hideProgressBar()
    (activity as SeatedBaseActivity).openRDP(
        (resourceRestaurant as Resource.Success).data,
        rdpSourceOpening = bookingsViewModel.rdpSource
    )
}
