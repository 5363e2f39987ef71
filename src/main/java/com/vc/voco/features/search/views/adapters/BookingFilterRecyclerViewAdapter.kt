/*
 * Lists the dine-in booking filters from FilterConstants as checkable rows and keeps the chosen
 * rows as a set of positions. Each tap toggles a position, redraws that row and rewrites the
 * "booking" entry in the view model's filters, then asks the view model to update results.
 * function receives the key and a number that differs between having a selection and having none.
 * getOldFiltersFromViewModel rebuilds the set from saved filters, and resetSelections clears both
 * the set and the saved entry.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BookingFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.search.models.FilterConstants
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

class BookingFilterRecyclerViewAdapter(
    private val viewModel: SearchFiltersViewModel,
    val function: (String, Int) -> Unit
) :
    RecyclerView.Adapter<BookingFilterRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds positions into dineInBookingFilterList; the HashSet keeps each position once and in no
     * set order.
     */
    private val selectedBookingIndexes = HashSet<Int>()
    var listImages: List<Int> = arrayListOf(R.drawable.ic_walkin, R.drawable.ic_include_request)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_filter_booking, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = FilterConstants.dineInBookingFilterList[position].fullName
        // Images are looked up by the same position as the filter names, so listImages pairs with
        // dineInBookingFilterList by index.
        holder.imageView.setImageResource(listImages[position])
        if (selectedBookingIndexes.contains(position)) {
            holder.checkbox.setImageResource(R.drawable.ic_checked)
        } else {
            holder.checkbox.setImageResource(R.drawable.ic_unchecked)
        }

        // The position is captured at bind time, and notifyItemChanged rebinds the row so the
        // checkbox icon follows the new set contents.
        holder.row.setOnSafeClickListener {
            if (selectedBookingIndexes.contains(position)) {
                selectedBookingIndexes.remove(position)
            } else {
                selectedBookingIndexes.add(position)
            }
            notifyItemChanged(position)
            applyFilter()
        }

        holder.checkbox.setOnSafeClickListener {
            // Tapping the checkbox runs the row's click handler, so both toggle the same
            // selection.
            holder.row.callOnClick()
        }
        if (position > 1) {
            holder.imageView.setPadding(
                SeatedUtils.getPixel(12f, holder.itemView.resources.displayMetrics),
                SeatedUtils.getPixel(12f, holder.itemView.resources.displayMetrics),
                SeatedUtils.getPixel(12f, holder.itemView.resources.displayMetrics),
                SeatedUtils.getPixel(12f, holder.itemView.resources.displayMetrics)
            )
        }
    }

    override fun getItemCount(): Int {
        return FilterConstants.dineInBookingFilterList.size
    }

    private fun applyFilter() {
        if (selectedBookingIndexes.size > 0) {
            function("booking", 0)
            // For the set {1}, filters["booking"] becomes a one-item list holding
            // dineInBookingFilterList[1]; entries follow the set's iteration order, not the list
            // order.
            viewModel.filters["booking"] = selectedBookingIndexes.map {
                FilterConstants.dineInBookingFilterList[it]
            }.toList()
        } else {
            function("booking", 4)
            viewModel.filters.remove("booking")
        }
        viewModel.updateResult()
    }

    /**
     * Unlike applyFilter, this does not call viewModel.updateResult.
     */
    fun resetSelections() {
        viewModel.filters.remove("booking")
        selectedBookingIndexes.clear()
        function("booking", 4)
        notifyDataSetChanged()
    }

    fun getOldFiltersFromViewModel() {
        if (viewModel.filters.containsKey("booking")) {
            val savedFilters = viewModel.filters["booking"] as List<BookingFilter>
            savedFilters.forEach { filter ->
                for (i in 0 until FilterConstants.dineInBookingFilterList.size) {
                    // Saved names are compared against trimmed constant names; a saved filter that
                    // matches no constant adds nothing, and the set ignores repeats.
                    if (FilterConstants.dineInBookingFilterList[i].filterName.trim() == filter.filterName) {
                        selectedBookingIndexes.add(i)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    // Holds the views of a booking filter item
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val row: ConstraintLayout
        val imageView: ImageView
        val textView: TextView
        val checkbox: ImageView

        init {
            row = view.findViewById(R.id.row)
            imageView = view.findViewById(R.id.imageView)
            textView = view.findViewById(R.id.textView)
            checkbox = view.findViewById(R.id.checkbox)
        }
    }
}
