/*
 * Turns a booking Resource into work on the BookingsFragment. Loading is ignored. Success and
 * Failure both hide the progress bar on the main dispatcher, whatever dispatcher the caller is on.
 * Success then refreshes data and shows a sheet for the returned booking, and Failure passes the
 * error to doOnError.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.DidNotGoBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingsFragment.handleBookingResource(resource: Resource<Booking>) {
    when (resource) {
        is Resource.Loading -> {
            // Intentionally left blank
        }
        is Resource.Success -> {
            withContext(Dispatchers.Main) {
                hideProgressBar()
                updateData()
                // The sheet gets the Booking carried by the Success result, not data re-read after
                // updateData.
                val didNotGoBottomSheet = DidNotGoBottomSheet.getInstance(resource.data)
                openBottomSheet(
                    didNotGoBottomSheet,
                    "DidNotGoBottomSheet"
                )
            }
        }
        is Resource.Failure -> {
            withContext(Dispatchers.Main) {
                hideProgressBar()
                doOnError(resource.throwable as SeatedNetworkErrorModel, null)
            }
        }
    }
}
