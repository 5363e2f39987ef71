/*
 * Routes a restaurant Resource on the main dispatcher. Success hands the whole resource to
 * openRestaurantRdp, and Failure hands it to handleRestaurantError. Loading does nothing.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingsFragment.handleRestaurantResource(resource: Resource<Restaurant>) {
    when (resource) {
        is Resource.Loading -> {
            // Intentionally left blank
        }
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                openRestaurantRdp(resource)
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                handleRestaurantError(resource)
            }
        }
    }
}
