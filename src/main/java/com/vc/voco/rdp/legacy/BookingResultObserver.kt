/*
 * Hands the result of a booking lookup back to the picker fragment, switching to the main
 * dispatcher before touching it. Loading is ignored. A failure shows the error and a success
 * passes the booking on, and either way the progress bar is hidden afterwards.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingResultObserver(
    private val pickerFragment: PickerAndSlotsFragment,
) {

    /**
     * Because of withContext, the caller resumes only after the fragment work on the main thread
     * has finished.
     */
    suspend fun onResult(resource: Resource<Booking>) {
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Failure -> {
                withContext(Dispatchers.Main) {
                    pickerFragment.doOnError(resource.throwable as SeatedNetworkErrorModel, null)
                    pickerFragment.hideProgressBar()
                }
            }

            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    pickerFragment.doOnReservationTypeFetched(
                        booking = resource.data
                    )
                    pickerFragment.hideProgressBar()
                }
            }
        }
    }
}
