/*
 * Displays the items of one month, turning each DateTimeSlots entry into a CalendarDateViewHolder
 * built from item_calendar_date through data binding and passing every other item to the
 * MyRecyclerViewAdapter base. getItemViewType, onCreateViewHolder and onBindViewHolder each test
 * the same list, which keeps view type 2 tied to DateTimeSlots across all three calls. The adapter
 * holds its own list reference, and updateList replaces it before the base is told.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.DateTimeSlots
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemCalendarDateBinding
import com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder

class CalendarDateRecyclerViewAdapter(
    list: List<Any>,
    private val monthNumber: Int,
    private val listener: CalendarDateViewHolder.Listener,
    private val isLastMonth: Boolean
): MyRecyclerViewAdapter(list) {

    /**
     * Shadows the list given to the base; the count and every position lookup in this class read
     * this field.
     */
    private var list: List<Any>

    init {
        this.list = list
    }

    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)
        val viewType: Int

        // Type 2 is the only code this adapter handles itself; onCreateViewHolder must use the
        // same number.
        viewType = if(item is DateTimeSlots) {
            2
        } else {
            super.getItemViewType(position)
        }

        return viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder

        when(viewType) {
            2 -> {
                val dateBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_calendar_date,
                    viewGroup,
                    false
                )
                // The cast holds because item_calendar_date is a data-binding layout whose
                // generated class is ItemCalendarDateBinding.
                val binding: ItemCalendarDateBinding = dateBinding as ItemCalendarDateBinding

                view = CalendarDateViewHolder(binding)
            }
            else -> {
                view = super.onCreateViewHolder(viewGroup, viewType)
            }
        }

        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list.get(position)

        if (item is DateTimeSlots) {
            val vh = holder as CalendarDateViewHolder

            // Only the final item of the final month gets true; with 31 items and isLastMonth
            // true, position 30 is flagged and positions 0 to 29 are not.
            vh.bind(item, monthNumber, listener, isLastMonth && position == itemCount - 1)

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        // Set before super.updateList so the count and lookups here match the list the base
        // receives.
        this.list = list as List<Any>

        super.updateList(list)
    }

}
