/*
 * Shows cuisine filters as checkbox rows and writes the checked ones into the view model's filters
 * map under the key cuisine. Selection is kept as a set of row positions. A tap on a row or its
 * checkbox toggles the position, redraws that row and runs applyFilter, which rebuilds the map
 * entry, calls function and asks the view model to update its result. updateList sorts incoming
 * filters by lowercase name and restores ticks for names already in the view model, so checked
 * state carries over to a new list.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

/**
 * function receives the key cuisine with 0 when at least one cuisine is checked, or 4 when none
 * is.
 */
class CuisineFilterRecyclerViewAdapter(private var arrayList: List<CuisineFilter>, private val viewModel: SearchFiltersViewModel, val function: (String, Int) -> Unit) :
    RecyclerView.Adapter<CuisineFilterRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds positions in arrayList rather than names, so the entries only fit the current sorted
     * order; updateList rebuilds them.
     */
    private val selectedCuisineIndexes: MutableSet<Int> = HashSet()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val row: ConstraintLayout = view.findViewById<View>(R.id.row) as ConstraintLayout
        val textView: TextView = view.findViewById<View>(R.id.textView) as TextView
        val checkbox: ImageView = view.findViewById<View>(R.id.checkbox) as ImageView

    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter_cuisine, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textView.text = arrayList[position].filterName

        // The icon is set on every bind because recycled holders keep the previous row's image.
        if (selectedCuisineIndexes.contains(position)) {
            holder.checkbox.setImageResource(R.drawable.ic_checked)
        } else {
            holder.checkbox.setImageResource(R.drawable.ic_unchecked)
        }

        // Toggles membership, so a second tap on the same row unchecks it.
        holder.row.setOnSafeClickListener {
            if (selectedCuisineIndexes.contains(position)) {
                selectedCuisineIndexes.remove(position)
            } else {
                selectedCuisineIndexes.add(position)
            }
            notifyItemChanged(position)
            applyFilter()
        }

        holder.checkbox.setOnSafeClickListener {
            // Tapping the checkbox runs the row's listener, so both share one toggle path.
            holder.row.callOnClick()
        }

    }

    override fun getItemCount(): Int = arrayList.size

    fun updateList(arrayList: List<CuisineFilter>) {
        // Sorting ignores case; for example, Thai, italian and Asian become Asian, italian, Thai.
        val list: List<CuisineFilter> = arrayList.sortedBy { it.filterName.lowercase() }
        // Existing indexes are cleared. Names already in the view model's cuisine filter add their
        // new positions.
        this.arrayList = list
        selectedCuisineIndexes.clear()

        //sync state
        getOldFiltersFromViewModel()

        // A full refresh, since both the items and the check marks may have changed.
        notifyDataSetChanged()
    }

    private fun applyFilter() {

        if (selectedCuisineIndexes.size > 0) {
            function("cuisine", 0)
            val selectedList: MutableList<CuisineFilter> = mutableListOf()
            // Selected filters follow the set's iteration order, not the list order.
            selectedCuisineIndexes.forEach { index ->
                selectedList.add(arrayList[index])
            }
            // A copy is stored, so later changes to selectedList do not reach the map.
            viewModel.filters["cuisine"] = selectedList.toList()
        } else {
            function("cuisine", 4)
            // With nothing checked, the key is removed rather than stored as an empty list.
            viewModel.filters.remove("cuisine")
        }
        // Runs in both branches, after the map has been updated.
        viewModel.updateResult()
    }

    fun resetSelections() {
        // Unlike applyFilter, this does not call viewModel.updateResult.
        viewModel.filters.remove("cuisine")
        selectedCuisineIndexes.clear()
        function("cuisine", 4)
        notifyDataSetChanged()
    }

    private fun getOldFiltersFromViewModel() {
        if (viewModel.filters.contains("cuisine")) {
            // The stored value is cast without checking to a list of CuisineFilter, the type
            // applyFilter writes.
            val filters = viewModel.filters["cuisine"] as List<CuisineFilter>
            // Names match ignoring case and surrounding spaces, so " Thai" matches "thai"; a name
            // equal to several entries ticks each of them.
            filters.forEach { filter ->
                arrayList.forEachIndexed { index, cuisineFilter ->
                    if (cuisineFilter.filterName.lowercase().trim() == filter.filterName.lowercase().trim()) selectedCuisineIndexes.add(index)
                }
            }
        }
    }

}
