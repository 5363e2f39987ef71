/*
 * Displays a fixed set of four sort options as single-choice chips, where tapping the selected
 * chip again clears it. selectionIndex holds the highlighted position and selectedFilter holds the
 * chosen SortFilter. Each bind matches selectedFilter by name, so a filter set from outside is
 * highlighted when its row is next bound. Clicks rebind the affected rows through
 * notifyItemChanged and report the choice, or null, through onSelectionCallback.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SortFilter
import com.vc.voco.R
import com.vc.voco.databinding.ItemSortFilterBinding

class SortFiltersAdapter(
  private var selectionIndex: Int? = null,
  private var onSelectionCallback: (SortFilter?) -> Unit,
  ) : RecyclerView.Adapter<SortFiltersAdapter.SortFilterViewHolder>() {

  /**
   * Each entry pairs a sort option with two drawables: second.first is shown when the option is
   * selected and second.second when it is not.
   */
  private val sortFiltersList: ArrayList<Pair<SortFilter, Pair<Int, Int>>> = arrayListOf(
    Pair(SortFilter("Distance", "distance") , Pair(R.drawable.ic_distance_white, R.drawable.ic_distance)),
    Pair(SortFilter("Highest Rewards", "reward_value"), Pair(R.drawable.ic_most_popular_white, R.drawable.ic_most_popular)),
    Pair(SortFilter("Most Popular", "popularity"), Pair(R.drawable.ic_popularity_white, R.drawable.ic_popularity)),
    Pair(SortFilter("Top Rated", "rating"), Pair(R.drawable.ic_top_rated_white, R.drawable.ic_top_rated)),
  )

  override fun getItemCount(): Int = sortFiltersList.size

  private var selectedFilter: SortFilter? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortFilterViewHolder {
    return SortFilterViewHolder(ItemSortFilterBinding.inflate(LayoutInflater.from(parent.context)))
  }

  override fun onBindViewHolder(holder: SortFilterViewHolder, position: Int) {
    // The match is by name. For example, after setSelectedFilter with a "Top Rated" filter,
    // binding position 3 sets selectionIndex to 3. A name that does not match leaves the index
    // unchanged.
    if (sortFiltersList[position].first.name == selectedFilter?.name) {
      selectionIndex = position
    }
    holder.bind(sortFiltersList[position], selectionIndex != null && position == selectionIndex)
    // The listener captures the bound position. Tapping a new chip repaints the old one, stores
    // the new one and reports it, while tapping the current chip goes through resetSelection.
    holder.itemView.setOnClickListener {
      if (selectionIndex == null || selectionIndex != position) {
        if (selectionIndex != null) notifyItemChanged(selectionIndex!!)
        selectionIndex = position
        selectedFilter = sortFiltersList[position].first
        notifyItemChanged(position)
        onSelectionCallback(sortFiltersList[position].first)
      } else {
        resetSelection()
      }
    }
  }

  /**
   * The previously selected chip is notified so its next bind draws it unselected; both fields are
   * then cleared and null is reported.
   */
  fun resetSelection() {
    if (selectionIndex != null) notifyItemChanged(selectionIndex!!)
    selectionIndex = null
    selectedFilter = null
    onSelectionCallback(null)
  }

  fun updateCallback(onSelectionCallback: (SortFilter?) -> Unit) {
    this.onSelectionCallback =  onSelectionCallback
  }

  /**
   * Nothing is notified here; the highlight appears only when the matching row is next bound.
   */
  fun setSelectedFilter(selectedFilter: SortFilter) {
    this.selectedFilter = selectedFilter
  }

  inner class SortFilterViewHolder(private val binding: ItemSortFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Pair<SortFilter, Pair<Int, Int>>, isSelected: Boolean) {
      // The background, the icon (chosen from the pair) and the text colour all switch on the same
      // isSelected flag.
      binding.background.setBackgroundResource(if (isSelected) R.drawable.ic_background_color_292929_corner_4dp else R.drawable.ic_background_color_fffdf9_corner_4dp_border_1a292929)
      binding.filterImage.setImageResource(if (isSelected) item.second.first else item.second.second )
      binding.filterText.setTextColor(
        ContextCompat.getColor(
          binding.filterText.context, if (isSelected) R.color.lightestBrown else R.color.lightTextBlack80Opaque
        )
      )
      binding.filterText.text = item.first.name
    }
  }
}
