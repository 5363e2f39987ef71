/*
 * Shows mood filters as checkable rows and records the checked rows by their position in
 * selectedMoods. Each tap toggles a position, redraws that row, and then runs updateFilter.
 * updateFilter writes the matching MoodFilter objects into viewModel.filters under "mood", reports
 * 0 or 4 through the function callback and asks the view model for new results. Because selections
 * are stored as positions, updateList rebuilds them from the view model's saved filters each time
 * the list changes.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.MoodFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

class MoodFilterRecyclerViewAdapter(
    private var arrayList: List<MoodFilter>,
    private val viewModel: SearchFiltersViewModel,
    val function: (String, Int) -> Unit,
) : RecyclerView.Adapter<MoodFilterRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds indices into arrayList, so these indices only mean something for the list that is
     * current.
     */
    val selectedMoods : MutableSet<Int> = HashSet()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter_mood, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = arrayList[position].filterName

        // Both branches set the image because a recycled holder may still show the previous row's
        // state.
        if(selectedMoods.contains(position)) {
            holder.checkbox.setImageResource(R.drawable.ic_checked)
        } else {
            holder.checkbox.setImageResource(R.drawable.ic_unchecked)
        }

        // Toggles the position captured at bind time, rebinds only that row so its checkbox
        // redraws, and then sends the whole selection to the view model.
        holder.row.setOnSafeClickListener {
            if (selectedMoods.contains(position)) {
                selectedMoods.remove(position)
            } else {
                selectedMoods.add(position)
            }

            notifyItemChanged(position)

            updateFilter()
        }

        // A tap on the checkbox goes through the row's listener, so both views perform the same
        // toggle.
        holder.checkbox.setOnSafeClickListener {
            holder.row.callOnClick()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun updateList(arrayList: List<MoodFilter>) {

        // Sorts ignoring case, so "Spicy" and "cozy" become "cozy", "Spicy", and the stored
        // positions refer to this sorted order.
        this.arrayList = arrayList.sortedBy { it.filterName.lowercase() }

        // Cleared before restoring because the old positions pointed into the previous list.
        selectedMoods.clear()

        getOldFiltersFromViewModel()

        notifyDataSetChanged()
    }

    private fun updateFilter() {
        if (selectedMoods.isNotEmpty()) {
            function("mood", 0)
            // Turns the positions into MoodFilter objects. The set is a HashSet, so the stored
            // order does not follow row order.
            viewModel.filters["mood"] = selectedMoods.map { arrayList[it] }.toList()
        } else {
            function("mood", 4)
            viewModel.filters.remove("mood")
        }

        viewModel.updateResult()
    }

    /**
     * Clears both the stored filter and the checkmarks, but does not call updateResult.
     */
    fun resetSelections() {
        function("mood", 4)
        viewModel.filters.remove("mood")

        selectedMoods.clear()

        notifyDataSetChanged()
    }

    private fun getOldFiltersFromViewModel() {
        if(viewModel.filters.containsKey("mood")) {
            // Matches names ignoring case and surrounding spaces, so a saved " Cozy" checks the
            // row "cozy". If several rows share that name, they are all checked.
            val oldMoods = viewModel.filters["mood"] as List<MoodFilter>

            for(item in oldMoods) {
                for(i in 0 until arrayList.size) {
                    if(arrayList[i].filterName.lowercase().trim() == item.filterName.lowercase().trim()) {
                        selectedMoods.add(i)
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
