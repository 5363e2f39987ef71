/*
 * Shows cities as selectable rows and tracks one highlighted city by its index. A tap on a city
 * row stores its id, moves the highlight and calls function. When a new list arrives, updateList
 * looks up the stored selectedCityId before replacing the list, so the selection moves to the
 * matching city or clears. activeIndex is shared by binding, selection changes and
 * getSelectedCity, with -1 meaning nothing is selected. Entries that are not City are created and
 * bound by MyRecyclerViewAdapter.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.City
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.recyclerView.viewHolders.ViewHolderCity

/**
 * selectedCityId is the id restored on each list update; function takes no arguments and is called
 * after each tap, once the highlight has moved.
 */
class CityPickerRecyclerViewAdapter(private var list: List<*>, private var selectedCityId: Int, private val function: () -> Unit) : MyRecyclerViewAdapter(list) {

    /**
     * Position of the highlighted city, or -1 when none is highlighted.
     */
    private var activeIndex = -1

    override fun getItemViewType(position: Int): Int {

        // City rows use code 7, which onCreateViewHolder maps to item_city.
        return when (list[position]) {
            is City -> 7
            else -> return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            7 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_city, viewGroup, false)
                viewHolder = ViewHolderCity(view)
            }
            else -> {
                viewHolder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        when (item) {
            is City -> {
                (holder as ViewHolderCity).bind(item, activeIndex == position)
                // The id is stored before the highlight moves, so a later updateList keeps this
                // city selected.
                holder.itemView.setOnSafeClickListener {
                    selectedCityId = item.id
                    setSelectedItem(position)
                    function()
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    private fun findCityInListById(newList: List<*>) {
        // An empty list selects nothing. The index counts only City entries, so it matches a list
        // position only when every entry is a City.
        activeIndex = -1
        // Only the first entry is checked, so a list that starts with something else selects
        // nothing.
        if (newList.firstOrNull() is City) {
            newList.filterIsInstance<City>().forEachIndexed { index, city ->
                if (city.id == selectedCityId) {
                    // With duplicate ids the last match wins, since each match calls
                    // setSelectedItem again.
                    setSelectedItem(index)
                }
            }
        }
    }

    /**
     * Moves the highlight and redraws the affected rows: going from 2 to 5 redraws rows 2 and 5,
     * while going from -1 to 5 redraws only row 5.
     */
    private fun setSelectedItem(position: Int) {
        val oldPosition = activeIndex
        activeIndex = position
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(activeIndex)
    }

    override fun updateList(list: List<*>) {
        // Runs before this.list is replaced. When no city has a matching id, no city is
        // selected.
        findCityInListById(list)
        this.list = list
        super.updateList(list)
    }

    /**
     * Returns null when nothing is selected; otherwise the entry at activeIndex is cast to City,
     * which throws if that entry is not a City.
     */
    fun getSelectedCity(): City? {
        return if (activeIndex != -1) {
            list[activeIndex] as City
        } else {
            null
        }
    }

}
