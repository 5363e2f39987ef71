package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.enums.ShareableType
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.loadUrlFitCenter
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ItemShareableListBinding

/**
 * View holder for a saved list cell
 * @param binding View binding to hold cell's views
 */
class ShareableListViewHolder(
    private val binding: ItemShareableListBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind data assigned to the passed view holder
     * @param item [ShareableListItem] containing data for cell
     * @param onListClick callback for user clicking a cell
     * @param onListShareClick callback for user clicking a cell's share button
     */
    fun bind(
        item: ShareableListItem,
        onListClick: (ShareableListItem) -> Unit,
        onListShareClick: (ShareableListItem) -> Unit
    ) {
        // Types other than USER_OWNED and BRANDED leave the owner views as they were last set.
        when (item.type) {
            ShareableType.USER_OWNED -> {
                // isOwner is nullable. Null is handled like another user's list, so the owner's
                // first name is shown.
                if (item.isOwner == true) {
                    binding.ImageViewsListOwner.visibility = View.GONE
                    binding.textListOwner.visibility = View.GONE
                } else {
                    binding.ImageViewsListOwner.visibility = View.GONE
                    binding.textListOwner.visibility = View.VISIBLE
                    binding.textListOwner.text =
                        itemView.resources.getString(R.string.owners_list, item.ownersFirstName)
                }
            }
            ShareableType.BRANDED -> {
                binding.textListOwner.visibility = View.GONE
                binding.ImageViewsListOwner.visibility = View.VISIBLE
                // A null imageUrl leaves whatever image the view already holds.
                item.imageUrl?.let { binding.ImageViewsListOwner.loadUrlFitCenter(it) }

            }
            else -> { /* no-op */ }
        }
        binding.textListTitle.text = item.name
        /**
         * Loading and showing the highlight image
         */
        if (item.firstBusiness != null) {
            // This clears the fork-and-knife placeholder that a recycled holder may still hold
            // before the highlight image loads.
            binding.imageViewShareable.setImageResource(0)
            binding.imageViewShareable.loadUrl(item.firstBusiness?.image?.url ?: "",
                showProcessDrawable = true)
            // An alpha of 255 makes the stacked card backgrounds opaque, and the elevations give
            // them shadows. Without a highlight image, both are set to zero.
            binding.cardView1.background.alpha = 255
            binding.cardView2.background.alpha = 255
            binding.cardView1.elevation = 2f
            binding.cardView2.elevation = 4f
        } else {
            binding.cardView1.background.alpha = 0
            binding.cardView2.background.alpha = 0
            binding.cardView1.elevation = 0f
            binding.cardView2.elevation = 0f
            binding.imageViewShareable.setImageResource(R.drawable.ic_fork_knife)
        }
        // With a count present, the total comes from businessIds. For example, 5 ids and 2 visits
        // give the visited_count arguments (2, 5). Zero visits are dimmed to half opacity.
        if (item.visitedCount != null) {
            showVisitedCount(item.businessIds?.size ?: 0, item.visitedCount ?: 0)
            binding.textVisited.alpha = if (item.visitedCount == 0) 0.5f else 1.0f
        } else {
            binding.textVisited.alpha = 0.5f
            // With no count and no ids, a zero restaurant count is shown and the check icon is
            // removed.
            if (item.businessIds.isNullOrEmpty()) {
                binding.textVisited.text =
                    itemView.resources.getString(R.string.count_restaurants, 0)
                binding.textVisited.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                showVisitedCount(item.businessIds?.size ?: 0, 0)
            }
        }

        //Setup share button click
        binding.ImageViewShareList.setOnSafeClickListener {
            onListShareClick(item)
        }

        //Setup cell click
        binding.root.setOnSafeClickListener {
            onListClick(item)
        }
    }

    /**
     * Display the [totalCount] of restaurants in the shared list and how many of them have been visited by user
     * @param totalCount the number of restaurants in this shared list
     * @param visitedCount the number of restaurants from this shared list a user has visited
     */
    private fun showVisitedCount(totalCount: Int, visitedCount: Int) {
        // If getDrawable returns null, the start drawable is cleared rather than set.
        AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_circular_check_small)
            .let { binding.textVisited.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null) }
        binding.textVisited.text = itemView.resources.getString(R.string.visited_count, visitedCount, totalCount)
    }
}
