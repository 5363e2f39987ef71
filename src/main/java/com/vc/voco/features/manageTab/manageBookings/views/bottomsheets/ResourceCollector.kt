/*
 * Handles the result of a booking action emitted as a Resource. Loading is ignored. Success hides
 * the sheet's progress bar and then asks the booking view model to fetch fresh data. Failure hides
 * the progress bar before reporting the error, with dismissal as the follow-up action.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class ResourceCollector(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading<*> -> {
            }
            is Resource.Success<*> -> {
                withContext(Dispatchers.Main) {
                    sheet.hideProgressBar()
                }
                // Runs after withContext returns, so the fetch starts back on the collector's own
                // context, not on main.
                sheet.bookingViewModel.fetchData()
            }
            is Resource.Failure<*> -> {
                withContext(Dispatchers.Main) {
                    sheet.hideProgressBar()
                    sheet.doOnError(value.throwable as SeatedNetworkErrorModel) {
                        sheet.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
