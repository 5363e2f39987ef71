/*
 * Ends a failed restaurant load by hiding the progress bar and handing the failure's network error
 * to doOnError, with null second argument.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

internal fun BookingsFragment.handleRestaurantError(resourceRestaurant: Resource<Restaurant>) {
    hideProgressBar()
    doOnError((resourceRestaurant as Resource.Failure).throwable as SeatedNetworkErrorModel, null)
}
