/*
 * Collects the view model's date and time slot load results and, once a load succeeds, fills the
 * calendar and sets the binding's no-availability flag and message from the latest response.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpandedAvailabilityCalendarBottomSheet.observeDateTimeSlotsLoaded(){
    expandedAvailabilityCalendarViewModel.dateTimeSlotsLoadedSharedFlow.collectLatest {

        when(it){
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // The calendar is populated first, then the unavailability fields are read from
                // the response.
                expandedAvailabilityCalendarViewModel.populateCalendar()

                // The flag is false both when the message is null and when there is no response at
                // all; loading and failure states leave the binding untouched.
                binding.noAvailabilityNext30Days = expandedAvailabilityCalendarViewModel.expandedAvailabilityCalendarResponse?.unavailabilityMessage != null
                binding.noAvailabilityNext30DaysMessage = expandedAvailabilityCalendarViewModel.expandedAvailabilityCalendarResponse?.unavailabilityMessage
            }
            is Resource.Failure -> {
            }
        }
    }
}
