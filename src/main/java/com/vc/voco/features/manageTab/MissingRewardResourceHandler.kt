/*
 * Maps a missing-reward Resource to fragment actions: nothing while loading, closing sheets and
 * refreshing on success, error display on failure.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.ReservationMissingRewardResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource

class MissingRewardResourceHandler(private val fragment: BookingsFragment) {
    fun handle(resourceBooking: Resource<ReservationMissingRewardResponse>) {
        when (resourceBooking) {
            is Resource.Loading -> {
                // Nothing to do while the request is running
            }

            is Resource.Success -> {
                fragment.closeBottomSheets()
                fragment.updateData()
                // A null sheet is skipped, and allowing state loss means dismissing after the
                // fragment's state is saved doesn't throw.
                fragment.missingRewardBottomSheet?.dismissAllowingStateLoss()
            }

            is Resource.Failure -> {
                // Failures must carry a SeatedNetworkErrorModel; any other throwable makes this
                // cast throw ClassCastException.
                val networkErrorModel = resourceBooking.throwable as SeatedNetworkErrorModel
                fragment.doOnError(networkErrorModel)
            }
        }
    }
}
