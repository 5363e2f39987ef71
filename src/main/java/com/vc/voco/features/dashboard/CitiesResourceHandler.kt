package com.vc.voco.features.dashboard

import com.bribenor.data.dto.City
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.location.SeatedLocationServices

/**
 * Function to handle resource response for fetching cities.
 * @param resource Resource<List<City>>
 */
internal fun DashboardActivity.handleCitiesResource(resource: Resource<List<City>>) {
    when (resource) {
        is Resource.Loading -> {
        }
        is Resource.Success -> {
            // Without location permission or GPS, fall back to the denied state
            if (!SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(this) ||
                !locationManager.isGpsEnabled()
            ) {
                cityViewModel.onLocationDenied()
            }
            // Runs whether or not the denied state was set, so location observation starts after
            // every successful city fetch.
            setLocationObservable()
        }
        is Resource.Failure -> {
            val error = resource.throwable as SeatedNetworkErrorModel
            // Only a 401 status goes to doOnError; any other failure just hides the error dialog,
            // if one exists.
            if (error.statusCode == 401) {
                doOnError(error)
            } else {
                errorMessageDialog?.hide()
            }
        }
    }
}
