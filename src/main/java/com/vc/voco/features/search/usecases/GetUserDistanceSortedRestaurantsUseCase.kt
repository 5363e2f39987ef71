package com.vc.voco.features.search.usecases

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.core.location.SeatedLocationServices

class GetUserDistanceSortedRestaurantsUseCase(private val searchRepo: SearchRepo) {

    /**
     * Returns a new sorted list and leaves the input list unchanged.
     */
    operator fun invoke(restaurants: List<Restaurant>): List<Restaurant> {
        // Using distance from the user to sort the restaurants
        // Tries to use the device location, but if the device location is not available, it uses the city's location
        var userLocation = SeatedLocationServices.lastRetrievedLocation()?.let {
            LatLng(it.latitude, it.longitude)
        } ?: LatLng(searchRepo.getCityLat(), searchRepo.getCityLong())

        // Both distances are recomputed on every comparison; sortedWith is stable, so equally
        // distant restaurants keep their input order.
        return restaurants.sortedWith { first: Restaurant, second: Restaurant ->
            val distanceA = SphericalUtil.computeDistanceBetween(
                userLocation,
                LatLng(first.latitude, first.longitude)
            )
            val distanceB = SphericalUtil.computeDistanceBetween(
                userLocation,
                LatLng(second.latitude, second.longitude)
            )
            distanceA.compareTo(distanceB)
        }
    }
}
