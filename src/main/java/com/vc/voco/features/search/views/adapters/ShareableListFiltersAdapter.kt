/*
 * Shows shareable lists as single-choice filter rows, where tapping a row selects it and tapping
 * the selected row again clears the selection. Entries that are ShareableListItem get their own
 * view type and holder; any other entry falls back to MyRecyclerViewAdapter. The selection is kept
 * twice: selectionIndex is the position drawn as selected and selectedFilter is the item itself,
 * and each bind reconciles the two by id. Each change rebinds the old and new rows through
 * notifyItemChanged and reports the item, or null, through onSelectionCallback.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemShareableListsFilterBinding

class ShareableListFiltersAdapter(
  private var selectionIndex: Int? = null,
  private var onSelectionCallback: (ShareableListItem?) -> Unit,
  shareableLists: List<*>,
  ) : MyRecyclerViewAdapter(shareableLists) {

  /**
   * The adapter keeps its own reference to the list because the type, count and bind lookups read
   * this field, and updateList replaces it.
   */
  private var shareableLists: List<*> = shareableLists
  private var selectedFilter: ShareableListItem? = null

  // 117 is the view type used for shareable list items
  override fun getItemViewType(position: Int): Int {
    return when(shareableLists[position]) {
      is ShareableListItem -> 117
      else -> super.getItemViewType(position)
    }
  }

  override fun getItemCount(): Int = shareableLists.size

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when(viewType) {
      117 -> ShareableListsFilterViewHolder(ItemShareableListsFilterBinding.inflate(LayoutInflater.from(viewGroup.context)))
      else -> super.onCreateViewHolder(viewGroup,viewType)
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      117 -> {
        val currentHolder = holder as? ShareableListsFilterViewHolder
        val currentShareableList = shareableLists[position] as ShareableListItem
        // Example: with selectedFilter id 5 sitting at position 2, binding position 2 sets
        // selectionIndex to 2. If a different item now occupies the stored index, the index is
        // cleared. When selectedFilter is null, the index is left as it is.
        if (selectedFilter?.id == currentShareableList.id) selectionIndex = position
        else if (selectedFilter != null && selectionIndex == position) selectionIndex = null

        currentHolder?.bind(currentShareableList, selectionIndex != null && position == selectionIndex)

        // The listener is set again on every bind and captures this position. Tapping another row
        // repaints the old selection, moves both fields and reports the new item, while tapping
        // the selected row clears it.
        currentHolder?.itemView?.setOnClickListener {
          if (selectionIndex == null || selectionIndex != position) {
            if (selectionIndex != null) notifyItemChanged(selectionIndex!!)
            selectionIndex = position
            selectedFilter = (shareableLists[position] as ShareableListItem)
            notifyItemChanged(position)
            onSelectionCallback(shareableLists[position] as ShareableListItem)
          } else {
            resetSelection()
          }
        }
      }
      else -> super.onBindViewHolder(holder, position)
    }
  }

  /**
   * The old row is notified before the index is cleared, so its next bind draws it as unselected;
   * the callback then receives null.
   */
  fun resetSelection() {
    if (selectionIndex != null) notifyItemChanged(selectionIndex!!)
    selectionIndex = null
    selectedFilter = null
    onSelectionCallback(null)
  }

  /**
   * The local reference is swapped before the base update, so any rebinding that update triggers
   * reads the new list.
   */
  override fun updateList(list: List<*>) {
    shareableLists = list
    super.updateList(list)
  }

  fun updateCallback(onSelectionCallback: (ShareableListItem?) -> Unit) {
    this.onSelectionCallback =  onSelectionCallback
  }

  /**
   * Only the item is stored and no row is notified; the matching row shows as selected when it is
   * next bound and its id is compared.
   */
  fun setSelectedFilter(selectedFilter: ShareableListItem) {
    this.selectedFilter = selectedFilter
  }

  class ShareableListsFilterViewHolder(private val binding:ItemShareableListsFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ShareableListItem, isSelected: Boolean) {
      binding.filterButton.setImageResource(if (isSelected) R.drawable.ic_radio_selected_v2 else R.drawable.ic_radio_unselected)
      binding.textViewShareableList.setText(item.name)

      // A list with a first business loads that business's image URL (an empty string when the
      // image is missing) and raises the two cards. A list without one gets transparent, flat
      // cards and a placeholder icon.
      val firstBusiness = item.firstBusiness
      if (firstBusiness != null) {
        // Clearing the image first stops a recycled holder from showing its previous icon while
        // the URL loads.
        binding.imageViewShareable.setImageResource(0)
        binding.imageViewShareable.loadUrl(firstBusiness.image?.url ?: "", true)
        // The alpha range is 0 to 255, so 0xFF makes the card backgrounds fully opaque and 0x00
        // makes them fully transparent.
        binding.cardView1.background.alpha = 0xFF
        binding.cardView2.background.alpha = 0xFF
        binding.cardView1.elevation = 2f
        binding.cardView2.elevation = 4f
      } else {
        binding.cardView1.background.alpha = 0x00
        binding.cardView2.background.alpha = 0x00
        binding.cardView1.elevation = 0f
        binding.cardView2.elevation = 0f
        binding.imageViewShareable.setImageResource(R.drawable.ic_fork_knife)
      }
    }
  }

}
