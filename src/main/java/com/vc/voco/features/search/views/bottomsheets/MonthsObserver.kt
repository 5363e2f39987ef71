/*
 * Renders each month list emitted by the view model's shared flow: the progress bar is hidden,
 * then a new calendar month adapter is bound.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.CalendarMonth
import com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

private class MonthsObserver(
    private val bottomSheet: ExpandedAvailabilityCalendarBottomSheet
) : FlowCollector<List<CalendarMonth>> {
    override suspend fun emit(months: List<CalendarMonth>) {
        bottomSheet.hideProgressBar()
        // Every emission replaces the whole adapter instead of updating the old one, so an empty
        // list still installs an adapter, just with no months.
        bottomSheet.binding.calendarMonthRecyclerViewAdapter =
            CalendarMonthRecyclerViewAdapter(months, bottomSheet)
    }
}

// Collects the calendar months, handling only the latest emission
internal suspend fun observeMonths(bottomSheet: ExpandedAvailabilityCalendarBottomSheet) {
    bottomSheet.expandedAvailabilityCalendarViewModel.monthsSharedFlow
        .collectLatest(MonthsObserver(bottomSheet)::emit)
}
