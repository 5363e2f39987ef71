/*
 * Binds one day cell of a calendar month and passes selections to a Listener. bind stores the
 * day's slots and the listener, sets the binding flags, and at once calls onDateSelected with
 * firstSelect true. Because the binding holds this holder, the layout can call onDateClick, which
 * reports the same slots with the default flags. bind must run before onDateClick, since that is
 * where the lateinit fields are set.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.DateTimeSlots
import com.bribenor.data.dto.SlotsContainerDTO
import com.vc.voco.databinding.ItemCalendarDateBinding
import java.util.Calendar

class CalendarDateViewHolder(private val binding: ItemCalendarDateBinding) : RecyclerView.ViewHolder(binding.root) {

    private var date: String? = null
    private lateinit var dateTimeSlots: DateTimeSlots
    private lateinit var listener: Listener

    interface Listener {
        fun onDateSelected(
            binding: ItemCalendarDateBinding,
            slotData: SlotsContainerDTO?,
            firstSelect: Boolean = false,
            isLastItem: Boolean = false
        )
    }

    fun bind(dateTimeSlots: DateTimeSlots, monthNumber: Int, listener: Listener, isLastItem: Boolean) {
        val currentCalendar = Calendar.getInstance()
        val currentDate = currentCalendar[Calendar.DATE]
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12 for comparison with
        // monthNumber.
        val currentMonth = currentCalendar[Calendar.MONTH] + 1

        this@CalendarDateViewHolder.listener = listener
        this@CalendarDateViewHolder.dateTimeSlots = dateTimeSlots
        date = dateTimeSlots.date
        binding.date = dateTimeSlots.date
        binding.month = monthNumber
        binding.isSelected = false
        // A day can be tapped only when it has slot data.
        binding.isEnabled = dateTimeSlots.slotsData != null
        // The day is compared as unpadded text, so today being the 7th matches a date of "7".
        binding.showToday = currentMonth == monthNumber && currentDate.toString() == dateTimeSlots.date
        binding.calendarDateViewHolder = this

        // Report the initial selection state of this date to the listener
        listener.onDateSelected(binding, dateTimeSlots.slotsData, true, isLastItem)
    }

    fun onDateClick() {
        // A cell whose date is a single space ignores clicks.
        if (date == " ") {
            return
        }
        listener.onDateSelected(binding, dateTimeSlots.slotsData)
    }
}
