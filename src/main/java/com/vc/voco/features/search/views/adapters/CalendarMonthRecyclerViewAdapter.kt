/*
 * Displays a list of months, turning each CalendarMonth into a CalendarMonthViewHolder built from
 * calendar_month_layout through data binding and passing every other item to the
 * MyRecyclerViewAdapter base. The date listener is not used here but is handed to each month
 * holder, so clicks on dates reach the caller through it. The three adapter callbacks test the
 * same list, which keeps view type 1 tied to CalendarMonth, and updateList swaps the local list
 * before the base is told.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CalendarMonth
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.CalendarMonthLayoutBinding
import com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.CalendarMonthViewHolder

class CalendarMonthRecyclerViewAdapter(
    list: List<Any>,
    private val listener: CalendarDateViewHolder.Listener
) : MyRecyclerViewAdapter(list) {

    /**
     * Shadows the list given to the base; getItemCount and all position lookups read this field.
     */
    private var list: List<Any>

    init {
        this.list = list
    }

    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)
        val viewType: Int

        // Type 1 is matched again in onCreateViewHolder, so the two numbers must stay equal.
        viewType = if(item is CalendarMonth) {
            1
        } else {
            super.getItemViewType(position)
        }

        return viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder

        when(viewType) {
            1 -> {
                val monthBinding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.calendar_month_layout,
                    viewGroup,
                    false
                )
                // The cast holds because calendar_month_layout generates
                // CalendarMonthLayoutBinding.
                val binding: CalendarMonthLayoutBinding = monthBinding as CalendarMonthLayoutBinding

                view = CalendarMonthViewHolder(binding)
            }
            else -> {
                view = super.onCreateViewHolder(viewGroup, viewType)
            }
        }

        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list.get(position)

        if (item is CalendarMonth) {
            val vh = holder as CalendarMonthViewHolder
            // The flag marks only the last month in the list; with 12 months, only position 11
            // gets true.
            vh.bind(item, listener, position == itemCount - 1)

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        // Set before super.updateList so the count and lookups here match the list passed on.
        this.list = list as List<Any>

        super.updateList(list)
    }
}
