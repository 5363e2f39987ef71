/*
 * Shows mood filters as radio rows where at most one is chosen. The choice is tracked both as
 * selectionIndex, the row drawn as chosen, and as selectedFilter, the MoodFilter itself.
 * selectedFilter is matched to rows by name, ignoring case in the default locale, during bind and
 * in updateVibeFiltersList, so a preset choice is found again after the list changes. Tapping a
 * new row redraws the old and new rows and reports the filter. Tapping the chosen row clears the
 * choice and reports null through resetSelection.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.MoodFilter
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemVibeFilterBinding
import java.util.Locale

class VibeFiltersAdapter(
    private var selectionIndex: Int? = null,
    private var onSelectionCallback: (selection: MoodFilter?) -> Unit,
    private var vibeFiltersList: List<Any>,
) : MyRecyclerViewAdapter(vibeFiltersList) {

    private var selectedFilter: MoodFilter? = null

    override fun getItemCount(): Int {
        return vibeFiltersList.size
    }

    // 112 is the view type used for vibe filter items
    override fun getItemViewType(position: Int): Int {
        return if (vibeFiltersList[position] is MoodFilter) {
            112
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 112) {
            val binding =
                ItemVibeFilterBinding.inflate(LayoutInflater.from(viewGroup.context))
            VibeFilterViewHolder(binding)
        } else {
            return super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            112 -> {
                val vibeFilterViewHolder = holder as? VibeFilterViewHolder
                // Restore the selection index from the preselected filter, matched by name
                if ((vibeFiltersList[position] as MoodFilter).filterName.lowercase(Locale.getDefault()) == selectedFilter?.filterName?.lowercase(
                        Locale.getDefault()
                    )
                ) {
                    // Example: if selectedFilter is named "Calm", a row named "calm" sets
                    // selectionIndex here before bind and so draws as chosen. When selectedFilter
                    // is null the comparison is false and the index is left as it was.
                    selectionIndex = position
                }
                vibeFilterViewHolder?.bind(
                    item = vibeFiltersList[position] as MoodFilter,
                    isSelected = selectionIndex == position
                )

                vibeFilterViewHolder?.itemView?.setOnClickListener {
                    // With nothing chosen, selectionIndex is null and never equals a position, so
                    // the first tap always selects.
                    if (selectionIndex != position) {
                        // The old row is redrawn first so that it shows as unselected once
                        // selectionIndex moves.
                        selectionIndex?.let { previousIndex -> notifyItemChanged(previousIndex) }
                        selectionIndex = position
                        selectedFilter = (vibeFiltersList[position] as MoodFilter)
                        notifyItemChanged(position)
                        onSelectionCallback(
                            (vibeFiltersList[position] as MoodFilter)
                        )
                    } else {
                        resetSelection()
                    }
                }
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Redraws the chosen row, if any, clears both fields and reports null to the listener.
     */
    fun resetSelection() {
        selectionIndex?.let { notifyItemChanged(it) }
        selectionIndex = null
        selectedFilter = null
        onSelectionCallback(null)
    }

    fun updateVibeFiltersList(arrayList: List<MoodFilter>) {
        this.vibeFiltersList = arrayList
        // indexOfFirst gives -1 when no name matches or selectedFilter is null, and takeIf turns
        // that into null so no row is drawn as chosen. The index is set before the list is handed
        // to the base adapter's updateList.
        selectionIndex = arrayList.indexOfFirst { it.filterName.lowercase(Locale.getDefault()) == selectedFilter?.filterName?.lowercase(Locale.getDefault()) }.takeIf { it >= 0 }
        updateList(arrayList)
    }

    fun updateCallback(onSelectionCallback: (selection: MoodFilter?) -> Unit) {
        this.onSelectionCallback = onSelectionCallback
    }

    /**
     * Only stores the filter. It is shown when rows next bind or when updateVibeFiltersList works
     * out selectionIndex again.
     */
    fun setSelectedFilter(selectedFilter: MoodFilter) {
        this.selectedFilter = selectedFilter
    }

    inner class VibeFilterViewHolder(private val binding: ItemVibeFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A chosen row gets the lightestPurple background, the selected radio icon and a hidden
         * underline. INVISIBLE keeps the underline's space, so row height does not change. An
         * unchosen row gets lightestBrown, the unselected icon and a visible underline.
         */
        fun bind(item: MoodFilter, isSelected: Boolean) {
            binding.background.setBackgroundColor(
                ContextCompat.getColor(
                    binding.background.context,
                    if (isSelected) {
                        R.color.lightestPurple
                    } else {
                        R.color.lightestBrown
                    }
                )
            )
            binding.filterButton.setImageResource(
                if (isSelected) {
                    R.drawable.ic_radio_selected_v2
                } else {
                    R.drawable.ic_radio_unselected
                }
            )
            binding.underline.visibility = if (isSelected) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            binding.filterText.text = item.filterName
        }
    }

}
