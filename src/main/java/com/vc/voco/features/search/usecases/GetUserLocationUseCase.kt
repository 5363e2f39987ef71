package com.vc.voco.features.search.usecases

import com.google.android.gms.maps.model.LatLng
import com.bribenor.data.repository.SearchRepo
import com.vc.voco.core.location.SeatedLocationServices

class GetUserLocationUseCase(private val searchRepo: SearchRepo) {

    /**
     * Same fallback rule as GetUserDistanceSortedRestaurantsUseCase, so both yield the same point
     * for the same state.
     */
    operator fun invoke(): LatLng {
        // Tries to use the device location, but if the device location is not available, it uses the city's location
        return SeatedLocationServices.lastRetrievedLocation()?.let {
            LatLng(it.latitude, it.longitude)
        } ?: LatLng(searchRepo.getCityLat(), searchRepo.getCityLong())
    }
}
