/*
 * Binds one month section, showing its month and slot availability. It builds a new
 * CalendarDateRecyclerViewAdapter for that month's days, passing on the listener and whether this
 * is the last month.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CalendarMonth
import com.vc.voco.databinding.CalendarMonthLayoutBinding
import com.vc.voco.features.search.views.adapters.CalendarDateRecyclerViewAdapter

class CalendarMonthViewHolder(private val binding: CalendarMonthLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(calendarMonth: CalendarMonth, listener: CalendarDateViewHolder.Listener, isLastMonth: Boolean) {
        binding.month = calendarMonth.month
        binding.slotsAvailable = calendarMonth.slotsAvailable
        // A new adapter is made on every bind, so day cells never keep state from a month bound
        // earlier.
        binding.calendarDayRecyclerViewAdapter =
            CalendarDateRecyclerViewAdapter(calendarMonth.dateTimeSlots, calendarMonth.monthNumber, listener, isLastMonth)
    }
}
