/*
 * Shows cuisine filters as a single-choice list, where tapping a row selects it and tapping the
 * selected row again clears the choice. Two pieces of state describe the selection. selectionIndex
 * is the row position drawn as selected, and selectedFilter is the chosen filter, which is matched
 * by filterName regardless of case. When the list is replaced or rebound, the position is worked
 * out again from selectedFilter. Every change of choice reaches onSelectionCallback, which gets
 * the filter or null.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CuisineFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemCuisineFilterBinding
import java.util.Locale

class CuisineFiltersAdapter(private var selectionIndex: Int? = null,
                            private var onSelectionCallback: (CuisineFilter?) -> Unit,
                            private var cuisineFiltersList: List<Any>): MyRecyclerViewAdapter(cuisineFiltersList) {

    private var selectedFilter: CuisineFilter? = null

    override fun getItemCount() = cuisineFiltersList.size

    override fun getItemViewType(position: Int): Int {
        return when(cuisineFiltersList[position]) {
            is CuisineFilter -> 111
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            111 -> {
                val binding = ItemCuisineFilterBinding.inflate(LayoutInflater.from(viewGroup.context))
                CuisineFilterViewHolder(binding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            111 -> {
                val cuisineViewHolder = holder as? CuisineFilterViewHolder
                // A row whose name matches selectedFilter (for example "Thai" and "thai") claims
                // selectionIndex while binding, so a filter stored through setSelectedFilter is
                // highlighted once its row is bound; a row that does not match leaves the index as
                // it is.
                if ((cuisineFiltersList[position] as CuisineFilter).filterName.lowercase(Locale.getDefault()) == selectedFilter?.filterName?.lowercase(Locale.getDefault()))
                    selectionIndex = position
                cuisineViewHolder?.let {
                    it.bind(cuisineFiltersList[position] as CuisineFilter,
                        selectionIndex == position)
                }
                // The listener captures the position from bind time and reads onSelectionCallback
                // when tapped, so a callback set later through updateCallback also applies to rows
                // already bound.
                cuisineViewHolder?.itemView?.setOnClickListener {
                    if(selectionIndex == null || selectionIndex != position) {
                        // The previous row is redrawn first so that it loses its highlight before
                        // the new row gains it.
                        selectionIndex?.let { prevSelectedIndex ->
                            notifyItemChanged(prevSelectedIndex)
                        }
                        selectionIndex = position
                        selectedFilter = cuisineFiltersList[position] as CuisineFilter
                        notifyItemChanged(position)
                        onSelectionCallback(cuisineFiltersList[position] as CuisineFilter)
                    } else {
                        resetSelection()
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The callback is called with null even when nothing was selected.
     */
    fun resetSelection() {
        selectionIndex?.let { prevSelectedIndex ->
            notifyItemChanged(prevSelectedIndex)
        }
        selectionIndex = null
        selectedFilter = null
        onSelectionCallback(null)
    }

    inner class CuisineFilterViewHolder(private val binding: ItemCuisineFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The image is only loaded when imageUrl is present; the background and text colour are
         * set on every bind from isSelected.
         */
        fun bind(cuisineFilter: CuisineFilter, isSelected: Boolean) {
            cuisineFilter.imageUrl?.let {
                binding.filterImage.loadUrl(it)
            }
            binding.background.setBackgroundResource(
                if (isSelected)
                    R.drawable.ic_background_color_3a363d_corner_6dp
                else
                    R.drawable.ic_background_color_f5f1ec_corner_6dp
            )

            binding.filterText.setTextColor(ContextCompat.getColor(binding.filterText.context,
                if (isSelected) R.color.lightestBrown else R.color.lightTextBlack))
            binding.filterText.text = cuisineFilter.filterName
        }
    }

    fun updateCuisineFiltersList(arrayList: List<CuisineFilter>) {
        // The list is sorted by lower-cased name, and the selected row is then found again. For
        // example, [Thai, indian, Chinese] becomes [Chinese, indian, Thai], and a selected "Thai"
        // gives index 2. indexOfFirst returns -1 when there is no match, and takeIf turns that
        // into null.
        cuisineFiltersList = arrayList.sortedBy { it.filterName.lowercase() }
        selectionIndex = cuisineFiltersList.indexOfFirst { (it as? CuisineFilter)?.filterName?.lowercase(Locale.getDefault()) == selectedFilter?.filterName?.lowercase(Locale.getDefault()) }.takeIf { it >= 0 }
        notifyDataSetChanged()
    }

    fun updateCallback(onSelectionCallback: (CuisineFilter?) -> Unit) {
        this.onSelectionCallback = onSelectionCallback
    }

    /**
     * This only stores the filter: it does not call the callback or notify. The highlight appears
     * when the matching row is next bound or when updateCuisineFiltersList runs.
     */
    fun setSelectedFilter(selectedFilter: CuisineFilter) {
        this.selectedFilter = selectedFilter
    }
}
