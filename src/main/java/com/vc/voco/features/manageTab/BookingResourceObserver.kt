/*
 * Handles one booking load result on the fragment. Loading is ignored. A success selects the
 * matching tab and opens a reservation sheet built by the view model. A failure goes to the
 * fragment's error handling, and both final paths first hide the progress bar on the main
 * dispatcher.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingsFragment.observeBookingResource(resource: Resource<Booking>) {
    // Returning early leaves the progress bar visible until a final Success or Failure arrives.
    if (resource is Resource.Loading) return
    if (resource is Resource.Success) {
        // View calls below run on Dispatchers.Main, whatever dispatcher the suspending caller
        // uses.
        withContext(Dispatchers.Main) {
            hideProgressBar()
            // With a detached fragment only the progress bar is hidden, and no tab or sheet
            // appears.
            if (activity != null) {
                // Past bookings select the past tab, everything else the active tab
                when (bookingsViewModel.getBookingTabTypeValue(resource.data)) {
                    Constants.BookingTabTypeValue.past -> {
                        bookingTabTypeCallBack?.invoke(Constants.BookingTabTypeValue.past)
                    }
                    else -> {
                        bookingTabTypeCallBack?.invoke(Constants.BookingTabTypeValue.active)
                    }
                }
                // The tab callback fires before the sheet opens, and the sheet is built with
                // source "deep_link" and handlers bound to this fragment.
                openReservationSheet(
                    bookingsViewModel.setupBottomSheet(
                        resource.data,
                        "deep_link",
                        ::bottomSheetForUpcomingConfirmed,
                        ::bottomSheetForUpcomingWalkIn,
                        UpcomingUnConfirmedCallback(this@observeBookingResource),
                        UploadReceiptCallback(this@observeBookingResource),
                        ReceiptNeededCallback(this@observeBookingResource),
                        RewardPendingCallback(this@observeBookingResource),
                        RewardEarnedCallback(this@observeBookingResource),
                        RewardRejectedCallback(this@observeBookingResource),
                        InProgressCallback(this@observeBookingResource),
                        ::bottomSheetForRewardMissing
                    )
                )
            }
        }
    } else if (resource is Resource.Failure) {
        withContext(Dispatchers.Main) {
            hideProgressBar()
            // The throwable is treated as a SeatedNetworkErrorModel and passed with a null second
            // argument.
            doOnError(resource.throwable as SeatedNetworkErrorModel, null)
        }
    }
}
