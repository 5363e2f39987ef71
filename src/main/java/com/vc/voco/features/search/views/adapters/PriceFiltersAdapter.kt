package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PriceFilter
import com.vc.voco.R
import com.vc.voco.databinding.ItemPriceFilterBinding

/**
 * Shows a fixed set of price filters with at most one selected, and reports each change through
 * onSelectionCallback; a null report means nothing is selected.
 */
class PriceFiltersAdapter(
    private var selectionIndex: Int? = null,
    private var onSelectionCallback: (priceFilter: PriceFilter?) -> Unit
) : RecyclerView.Adapter<PriceFiltersAdapter.PriceFilterViewHolder>() {

    private var selectedFilter: PriceFilter? = null

    override fun getItemCount(): Int {
        return priceFiltersList.size
    }

    private val priceFiltersList: ArrayList<PriceFilter> = arrayListOf(
        PriceFilter(
            id = "2",
            name = "\$\$"
        ), PriceFilter(
            id = "3",
            name = "\$\$\$"
        ), PriceFilter(
            id = "4",
            name = "\$\$\$\$"
        )
    )

    inner class PriceFilterViewHolder(private val binding: ItemPriceFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PriceFilter, isSelected: Boolean) {
            val backgroundId =
                if (isSelected) R.drawable.ic_background_color_292929_corner_25dp else R.drawable.ic_borderonly_background_color_1f292929_corner_25dp
            binding.background.setBackgroundResource(backgroundId)

            val filterTextColor = ContextCompat.getColor(
                binding.filterText.context,
                if (isSelected) R.color.lightestBrown else R.color.lightTextBlack
            )
            binding.filterText.setTextColor(filterTextColor)

            binding.filterText.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceFilterViewHolder {
        val viewHolder = PriceFilterViewHolder(
            ItemPriceFilterBinding.inflate(LayoutInflater.from(parent.context))
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: PriceFilterViewHolder, position: Int) {
        // Matching is by name, not id, so a filter passed to setSelectedFilter moves
        // selectionIndex to the row with the same name when that row binds.
        if (priceFiltersList[position].name == selectedFilter?.name) {
            selectionIndex = position
        }
        holder.bind(
            priceFiltersList[position],
            selectionIndex != null && position == selectionIndex
        )

        holder.itemView.setOnClickListener {
            // Tapping a different row selects it. Tapping the selected row again clears the
            // selection.
            if (selectionIndex == null || selectionIndex != position) {
                // There is no selection Or The selection is updated

                // - reload the previously selected position
                selectionIndex?.let {
                    notifyItemChanged(it)
                }
                selectionIndex = position

                selectedFilter = priceFiltersList[position]

                // - reload clicked [position]
                notifyItemChanged(position)

                // - callback
                onSelectionCallback(priceFiltersList[position])
            } else {
                resetSelection()
            }
        }
    }

    /**
     * The rebind runs after the fields below are cleared, so the old row draws as unselected.
     */
    fun resetSelection() {
        selectionIndex?.let {
            notifyItemChanged(it)
        }
        selectionIndex = null
        selectedFilter = null
        onSelectionCallback(null)
    }

    fun updateCallback(onSelectionCallback: (priceFilter: PriceFilter?) -> Unit) {
        this.onSelectionCallback = onSelectionCallback
    }

    /**
     * Only stores the filter; nothing is redrawn until a row with a matching name is bound again.
     */
    fun setSelectedFilter(selectedFilter: PriceFilter) {
        this.selectedFilter = selectedFilter
    }
}
