/*
 * Builds the filter category list on the search screen, which mixes regular categories, tag-based
 * special categories, a reward-versus-rating switch and spacer rows. Whether a category is applied
 * is not stored in the list items. It is read from searchResultViewModel.filters each time a row
 * binds, so after the filters change, updateFilters must run for the markers to refresh. Tapping a
 * category fades the row and passes the item to onSelectionCallback. The switch reports its new
 * state through onRewardVsRatingToggleChanged. updateRewardRangeText edits the shared mutable list
 * in place, so a rebind is needed afterwards for the new label to show.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.FilterCategory
import com.bribenor.data.dto.RegularFilterCategory
import com.bribenor.data.dto.RewardVsRatingToggle
import com.bribenor.data.dto.Space
import com.bribenor.data.dto.SpecialFilterCategory
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemFilterCategoryBinding
import com.vc.voco.databinding.ItemFilterCategorySpaceBinding
import com.vc.voco.databinding.ItemRewardVsRatingBinding
import com.vc.voco.databinding.ItemSpecialFilterCategoryBinding
import com.vc.voco.features.search.viewmodels.SearchResultViewModel

/**
 * filterCategoriesList is the same mutable list handed to the base adapter, and it is edited in
 * place by updateRewardRangeText.
 */
class FiltersCategoryAdapter(private val searchResultViewModel: SearchResultViewModel,
                             private val onSelectionCallback: (FilterCategory) -> Unit,
                             private val filterCategoriesList: MutableList<Any>,
                             private val onRewardVsRatingToggleChanged: (Boolean) -> Unit,
                             ) : MyRecyclerViewAdapter(filterCategoriesList) {

    override fun getItemCount() = filterCategoriesList.size

    // View types: 110 regular category, 115 special category, 114 reward/rating toggle, 113 space
    override fun getItemViewType(position: Int): Int {
        return when (filterCategoriesList[position]) {
            is RegularFilterCategory -> 110
            is SpecialFilterCategory -> 115
            is RewardVsRatingToggle -> 114
            is Space -> 113
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            110 -> {
                val binding = ItemFilterCategoryBinding.inflate(LayoutInflater.from(viewGroup.context))
                RegularFilterCategoryViewHolder(binding)
            }
            115 -> {
                val binding = ItemSpecialFilterCategoryBinding.inflate(LayoutInflater.from(viewGroup.context))
                SpecialFilterCategoryViewHolder(binding)
            }
            114 -> {
                val binding = ItemRewardVsRatingBinding.inflate(LayoutInflater.from(viewGroup.context))
                RewardVsRatingToggleViewHolder(binding)
            }
            113 -> {
                val binding = ItemFilterCategorySpaceBinding.inflate(LayoutInflater.from(viewGroup.context))
                FilterCategorySpaceViewHolder(binding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    /**
     * There is no else branch, so spacer rows and any other view type are not bound here and do
     * not reach the base adapter's onBindViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            110 -> {
                val regularFilterCategoryViewHolder = holder as? RegularFilterCategoryViewHolder
                val listItem = filterCategoriesList[position] as RegularFilterCategory
                // A regular category counts as applied when the filters map has a key equal to its
                // filterTag, whatever the value is.
                regularFilterCategoryViewHolder?.let { it.bind(listItem, searchResultViewModel.filters.containsKey(listItem.filterTag)) }
                regularFilterCategoryViewHolder?.itemView?.setOnClickListener { view ->
                    val anim: Animation = AlphaAnimation(1.0f, 0.5f)
                    view.startAnimation(anim)
                    onSelectionCallback(listItem)
                }
            }
            115 -> {
                val specialFilterCategoryViewHolder = holder as? SpecialFilterCategoryViewHolder
                val listItem = filterCategoriesList[position] as SpecialFilterCategory
                // A special category counts as applied when its tag appears in the "tags" list
                // inside the filters.
                specialFilterCategoryViewHolder?.let { it.bind(listItem.tag, checkForSpecialFilter(listItem)) }
                specialFilterCategoryViewHolder?.itemView?.setOnClickListener { view ->
                    val anim: Animation = AlphaAnimation(1.0f, 0.5f)
                    view.startAnimation(anim)
                    onSelectionCallback(listItem)
                }
            }
            114 -> {
                val rewardVsRatingToggleViewHolder = holder as? RewardVsRatingToggleViewHolder
                rewardVsRatingToggleViewHolder?.let {
                    bindRewardVsRatingViewHolder(rewardVsRatingToggleViewHolder)
                }
            }
        }
    }

    /**
     * The checked state is set first, and then the listener is replaced on each bind, so a
     * recycled holder always reports to the callback it was last bound with.
     */
    class RewardVsRatingToggleViewHolder(private val binding: ItemRewardVsRatingBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(isChecked: Boolean, onCheckChanged: ((Boolean) -> Unit)) {
            binding.switchRewardVsRating.isChecked = isChecked
            binding.switchRewardVsRating.setOnCheckedChangeListener { _, checked ->
                onCheckChanged(checked)
            }
        }
    }

    /**
     * A null toggle value in the view model is shown as unchecked, because only an exact true
     * turns the switch on.
     */
    private fun bindRewardVsRatingViewHolder(rewardVsRatingToggleViewHolder: RewardVsRatingToggleViewHolder) {
        rewardVsRatingToggleViewHolder.bind(
            searchResultViewModel.isRatingToggleEnabled.value == true,
            onRewardVsRatingToggleChanged
        )
    }

    inner class RegularFilterCategoryViewHolder(private val binding: ItemFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RegularFilterCategory, isApplied: Boolean) {
            binding.filterCategory.text = item.filterName
            binding.filterAppliedCheck.setImageResource(
                if (isApplied) R.drawable.ic_baseline_circle_12 else R.drawable.ic_small_arrow_down
            )
            // Visibility is set on every bind, so a recycled row does not keep an icon from an
            // earlier item.
            binding.imageViewStart.visibility = if (item.drawableStartResId == null) View.GONE else View.VISIBLE
            item.drawableStartResId?.let {
                binding.imageViewStart.setImageResource(it)
            }
        }
    }

    inner class SpecialFilterCategoryViewHolder(private val binding: ItemSpecialFilterCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, isApplied: Boolean) {
            binding.filterCategory.text = item
            binding.filterAppliedCheck.visibility = if (isApplied) View.VISIBLE else View.GONE
        }
    }

    inner class FilterCategorySpaceViewHolder(binding: ItemFilterCategorySpaceBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * The "tags" entry is cast to List<String> without a check, and matching is exact and
     * case-sensitive. For example, tags ["vegan", "halal"] with tag "vegan" gives true, but with
     * tag "Vegan" gives false.
     */
    private fun checkForSpecialFilter(listItem: SpecialFilterCategory): Boolean {
        if (searchResultViewModel.filters.containsKey("tags")) {
            ((searchResultViewModel.filters["tags"]) as List<String>).forEach {
                if (it.contentEquals(listItem.tag)) return true
            }
        }
        return false
    }

    /**
     * A full rebind is used because the applied markers depend on the view model and not on the
     * list contents, so no single changed position can be known.
     */
    fun updateFilters() {
        notifyDataSetChanged()
    }

    /**
     * The first regular category tagged minReward or maxReward is replaced at the same index with
     * a new entry labelled text and tagged "minReward", so later calls still find it. If no such
     * entry exists, indexOfFirst gives -1 and removeAt throws. Nothing is notified here.
     */
    fun updateRewardRangeText(text: String) {
        val index = filterCategoriesList.indexOfFirst {
            it is RegularFilterCategory && (it.filterTag == "minReward" || it.filterTag == "maxReward")
        }
        filterCategoriesList.removeAt(index)
        filterCategoriesList.add(index,
            RegularFilterCategory(text, "minReward")
        )
    }
}
