/*
 * Shows neighbourhood filters as checkable rows, keeps their order as given, and tracks the
 * checked rows by position. A tap toggles a position, redraws that row, and then updateFilter
 * saves the matching NeighborhoodFilter objects under "neighbourhood" in viewModel.filters. It
 * also reports 0 (some selected) or 4 (none) through the function callback and refreshes the
 * results. updateList must rebuild the selection from the view model, because positions from an
 * older list no longer apply.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.NeighborhoodFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

class NeighbourhoodFilterRecyclerViewAdapter(
    private var arrayList: List<NeighborhoodFilter>,
    private val viewModel: SearchFiltersViewModel,
    val function: (String, Int) -> Unit,
) : RecyclerView.Adapter<NeighbourhoodFilterRecyclerViewAdapter.ViewHolder>() {

    // Positions of the selected neighbourhoods in arrayList
    private val selectedNeighbourhoods: MutableSet<Int> = HashSet()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter_neighbourhood, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * A bound position is always a valid index here, since getItemCount returns arrayList.size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = arrayList[position].name

        /*
        * If the position is selected the check box displays a check mark, otherwise an uncheck mark.
        */
        if(selectedNeighbourhoods.contains(position)) {
            holder.checkbox.setImageResource(R.drawable.ic_checked)
        } else {
            holder.checkbox.setImageResource(R.drawable.ic_unchecked)
        }

        // The click uses the position captured at bind time. Calling notifyItemChanged rebinds
        // only this row, so its checkbox image updates without redrawing the whole list.
        holder.row.setOnSafeClickListener {

            if (selectedNeighbourhoods.contains(position)) {
                selectedNeighbourhoods.remove(position)
            } else {
                selectedNeighbourhoods.add(position)
            }

            notifyItemChanged(position)

            updateFilter()
        }

        // Sends checkbox taps to the row, so tapping either view toggles the selection once.
        holder.checkbox.setOnSafeClickListener {
            holder.row.callOnClick()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun updateList(arrayList: List<NeighborhoodFilter>) {
        // Unlike the mood list, this list is not sorted, so the positions follow the order the
        // caller supplied.
        this.arrayList = arrayList

        // Old positions would point at the wrong neighbourhoods in the new list, so they are
        // dropped before the saved ones are matched again.
        selectedNeighbourhoods.clear()

        getOldFiltersFromViewModel()

        notifyDataSetChanged()
    }

    /**
     * Stores the selected neighbourhoods in the viewModel's filters and refreshes the results.
     */
    private fun updateFilter() {
        if (selectedNeighbourhoods.isNotEmpty()) {
            // The code 0 is sent while at least one neighbourhood is checked, and 4 is sent once
            // the set is empty.
            function("neighbourhood", 0)
            // The set is a HashSet, so the saved NeighborhoodFilter list may not follow row order.
            viewModel.filters["neighbourhood"] = selectedNeighbourhoods.map { arrayList[it] }.toList()
        } else {
            function("neighbourhood", 4)
            viewModel.filters.remove("neighbourhood")
        }

        viewModel.updateResult()
    }

    /*
    * Resets all the selections made to empty ones
    */
    fun resetSelections() {
        // Sends the same "none selected" code as clearing the last checkbox, but does not call
        // updateResult.
        function("neighbourhood", 4)
        viewModel.filters.remove("neighbourhood")

        selectedNeighbourhoods.clear()

        // Every row may have shown a checkmark, so the whole list is rebound.
        notifyDataSetChanged()
    }

    /**
     * Restores the selected neighbourhoods from the filters stored in the viewModel.
     */
    private fun getOldFiltersFromViewModel() {
        if(viewModel.filters.containsKey("neighbourhood")) {
            // Each saved entry is compared against every row, so restoring costs saved count times
            // list size.
            val oldNeighbourhoods = viewModel.filters["neighbourhood"] as List<NeighborhoodFilter>

            for(item in oldNeighbourhoods) {
                for(i in 0 until arrayList.size) {
                    // Names are compared in lower case after trimming, so "Soho " matches "soho".
                    // Every row with a matching name is checked.
                    if(arrayList[i].name.lowercase().trim() == item.name.lowercase().trim()) {
                        selectedNeighbourhoods.add(i)
                    }
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val row: ConstraintLayout = view.findViewById(R.id.row)
        val textView: TextView = view.findViewById(R.id.textView)
        val checkbox: ImageView = view.findViewById(R.id.checkbox)
    }
}
