/*
 * Shows special filters as chips where several can be chosen at once, keeping the chosen tags in
 * selectedSpecialFilters and the positions of rows drawn as chosen in selectedIndices. Rows
 * holding a SpecialFilterCategory get their own view type and holder, and any other item falls
 * through to the base adapter. A tap adds or removes one tag, redraws that row and reports the
 * current tag list through onSelectionCallback. Removing the last tag goes through resetSelection,
 * so the listener receives an empty list.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SpecialFilterCategory
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemSpecialFilterBinding

class SpecialFiltersAdapter(
    private val selectedIndices: MutableSet<Int> = mutableSetOf(),
    private var onSelectionCallback: (selection: List<String>) -> Unit,
    private var specialFiltersList: List<Any>
) : MyRecyclerViewAdapter(specialFiltersList) {

    /**
     * Selection is keyed by tag rather than by position, so a tag stays chosen when
     * updateSpecialFiltersList reorders the rows.
     */
    private var selectedSpecialFilters: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int {
        return specialFiltersList.size
    }

    // 116 is the view type used for special filter items
    override fun getItemViewType(position: Int): Int {
        return if (specialFiltersList[position] is SpecialFilterCategory) {
            116
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 116) {
            val binding =
                ItemSpecialFilterBinding.inflate(LayoutInflater.from(viewGroup.context))
            SpecialFilterViewHolder(binding)
        } else {
            return super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            116 -> {
                // If a 116 row got another holder type, the as? cast yields null and the ?. calls
                // below do nothing.
                val specialFilterViewHolder = holder as? SpecialFilterViewHolder
                // Positions are recorded here so that resetSelection also redraws rows whose tag
                // was set through setSelectedFilter.
                if (selectedSpecialFilters.contains((specialFiltersList[position] as SpecialFilterCategory).tag)) {
                    selectedIndices.add(position)
                }

                specialFilterViewHolder?.bind(
                    item = specialFiltersList[position] as SpecialFilterCategory,
                    isSelected = selectedSpecialFilters.contains((specialFiltersList[position] as SpecialFilterCategory).tag)
                )

                // The listener keeps the position from bind time. Tapping a chosen tag goes to
                // removeSelection. Otherwise the tag and position are recorded, only this row is
                // redrawn, and the whole tag list is reported.
                specialFilterViewHolder?.itemView?.setOnClickListener {
                    if (selectedSpecialFilters.contains((specialFiltersList[position] as SpecialFilterCategory).tag)) {
                        removeSelection(position)
                    } else {
                        selectedIndices.add(position)
                        selectedSpecialFilters.add((specialFiltersList[position] as SpecialFilterCategory).tag)
                        notifyItemChanged(position)
                        // The callback receives the adapter's own selectedSpecialFilters list,
                        // which later taps keep changing.
                        onSelectionCallback(selectedSpecialFilters)
                    }
                }
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * The positions must be walked before the sets are cleared, or no row would be redrawn. The
     * redraw runs later, finds no chosen tag and draws each row unselected.
     */
    fun resetSelection() {
        selectedIndices.forEach { position ->
            notifyItemChanged(position)
        }
        selectedIndices.clear()
        selectedSpecialFilters.clear()
        onSelectionCallback(mutableListOf())
    }

    private fun removeSelection(position: Int) {
        selectedIndices.remove(position)
        selectedSpecialFilters.remove((specialFiltersList[position] as SpecialFilterCategory).tag)
        notifyItemChanged(position)
        // Example: with tags A and B chosen, removing B reports [A]. Removing A after that leaves
        // the list empty, so resetSelection sends an empty list instead.
        if (selectedSpecialFilters.isEmpty()) {
            resetSelection()
        } else {
            onSelectionCallback(selectedSpecialFilters)
        }
    }

    /**
     * Keeps only items whose position is "left" or "right" and drops any other value. Left items
     * come first, and each group is sorted by rank: left ranks 2 and 1 plus right rank 1 give
     * left1, left2, right1.
     */
    fun updateSpecialFiltersList(specialFilterCategories: List<SpecialFilterCategory>) {
        val newSpecialFiltersList = mutableListOf<Any>()
        val leftSpecialFiltersList =
            specialFilterCategories.filter { it.position == "left" }.sortedBy { it.rank }
        newSpecialFiltersList.addAll(leftSpecialFiltersList)

        val rightSpecialFiltersList =
            specialFilterCategories.filter { it.position == "right" }.sortedBy { it.rank }
        newSpecialFiltersList.addAll(rightSpecialFiltersList)

        this.specialFiltersList = newSpecialFiltersList
        notifyDataSetChanged()
    }

    fun updateCallback(onSelectionCallback: (selection: List<String>) -> Unit) {
        this.onSelectionCallback = onSelectionCallback
    }

    /**
     * Replaces the chosen tags without redrawing or calling the callback. Rows show the change,
     * and have their positions recorded, only at their next bind.
     */
    fun setSelectedFilter(selectedFilter: List<String>) {
        selectedSpecialFilters.clear()
        selectedFilter.forEach { special -> selectedSpecialFilters.add(special) }
    }

    inner class SpecialFilterViewHolder(private val binding: ItemSpecialFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A chosen row gets the filled background and lightestBrown text, and an unchosen row gets
         * the outlined background and lightTextBlack. The tag goes to makeSpannableText with a
         * flag of 1 when chosen and 0 otherwise.
         */
        fun bind(item: SpecialFilterCategory, isSelected: Boolean) {
            binding.background.setBackgroundResource(
                if (isSelected) {
                    R.drawable.ic_background_color_292929_corner_25dp
                } else {
                    R.drawable.ic_borderonly_background_color_1f292929_corner_25dp
                }
            )
            binding.filterText.setTextColor(
                ContextCompat.getColor(
                    binding.filterText.context,
                    if (isSelected) {
                        R.color.lightestBrown
                    } else {
                        R.color.lightTextBlack
                    }
                )
            )
            binding.filterText.text = SeatedUtils.makeSpannableText(
                arrayListOf(item.tag),
                arrayListOf(
                    if (isSelected) {
                        1
                    } else {
                        0
                    }
                ),
                null
            )
        }
    }

}
