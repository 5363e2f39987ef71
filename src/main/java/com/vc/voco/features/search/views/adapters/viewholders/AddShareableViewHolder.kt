/*
 * Draws one row in a picker of shareable lists that a restaurant can be added to. The row's look
 * depends on the list type, on ownership, on the city match and on whether the list already holds
 * the restaurant. Only an owned list in the same city that lacks the restaurant is drawn at full
 * opacity and made clickable. fadeUI and unFadeUI swap the row between the dimmed details text and
 * the visited-count line. The thumbnail block then sets the image, card opacity and card elevation
 * from the list's first business.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.enums.ShareableType
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.loadUrlFitCenter
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ItemAddShareableListBinding

class AddShareableViewHolder(private val binding: ItemAddShareableListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These are captured once from the inflated layout so that a bind with a first business can
     * restore them after an empty-list bind has set both elevations to zero.
     */
    private val cardView1Elevation = binding.cardView1.elevation
    private val cardView2Elevation = binding.cardView2.elevation


    fun bind(item: ShareableListItem, restaurant: Restaurant, onShareableListClick: (ShareableListItem) -> Unit) {
        // Holders are recycled, so the click from a previous bind is cleared first. Only the
        // enabled owned branch sets it again.
        binding.root.setOnClickListener(null)
        when (item.type) {
            ShareableType.USER_OWNED -> {
                // A null isOwner counts as not owned.
                val isOwner = item.isOwner == true
                if (isOwner) {
                    binding.apply {
                        textListOwner.visibility = View.GONE
                        ImageViewsListOwner.visibility = View.GONE
                        val listCityId = item.cityId
                        val restaurantCityId = restaurant.city.id
                        // A list with no city id is treated like one in another city: the row is
                        // dimmed and shows the list's city name.
                        if (listCityId == null || listCityId != restaurantCityId) {
                            fadeUI()
                            textListDetails.text = root.resources.getString(R.string.restaurant_is_not_in_city, item.cityName)
                        } else if (item.businessIds?.contains(restaurant.id) == true) {
                            fadeUI()
                            textListDetails.text = root.resources.getString(R.string.already_contains_shareable)
                        } else {
                            unFadeUI()
                            // Example: with 5 businessIds and visitedCount 2, the row shows the
                            // visited_count text with 2 and 5 at full opacity. A count of 0 shows
                            // it at half opacity.
                            if (item.visitedCount != null) {
                                showVisitedCount(item.businessIds?.size, item.visitedCount ?: 0)
                                binding.textVisited.alpha = if (item.visitedCount != 0) 1.0f else 0.5f
                            } else {
                                binding.textVisited.alpha = 0.5f
                                // With no visited count, an empty or null list shows zero
                                // restaurants and removes the check icon that showVisitedCount may
                                // have set on an earlier bind.
                                if (item.businessIds.isNullOrEmpty()) {
                                    binding.textVisited.text = itemView.resources.getString(R.string.count_restaurants, 0)
                                    binding.textVisited.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                                } else {
                                    showVisitedCount(item.businessIds?.size, 0)
                                }
                            }
                            root.setOnSafeClickListener {
                                onShareableListClick(item)
                            }
                        }
                    }
                } else {
                    // Lists owned by someone else are dimmed and name the owner. The owner's image
                    // view is hidden.
                    fadeUI()
                    binding.apply {
                        ImageViewsListOwner.visibility = View.GONE
                        textListOwner.visibility = View.VISIBLE
                        textListOwner.text = root.resources.getString(R.string.owners_list, item.ownersFirstName)
                        textListDetails.text =
                            root.resources.getString(R.string.only_owner_can_edit_this_list, item.ownersFirstName)
                    }
                }
            }
            // Branded lists are always dimmed. The brand image loads only when imageUrl is
            // non-null.
            ShareableType.BRANDED -> {
                fadeUI()
                binding.apply {
                    textListOwner.visibility = View.GONE
                    ImageViewsListOwner.visibility = View.VISIBLE
                    item.imageUrl?.let { ImageViewsListOwner.loadUrlFitCenter(it) }
                    textListDetails.text =
                        root.resources.getString(R.string.shareable_list_cannot_edit)
                }
            }

            else -> {
                // no-op
            }
        }
        // The name is set for every type, including types the when leaves untouched.
        binding.textListName.text = item.name
        // setImageResource(0) clears any placeholder from a previous bind before the URL loads. A
        // null image url is passed as an empty string.
        if (item.firstBusiness != null) {
            binding.imageViewShareable.setImageResource(0)
            binding.imageViewShareable.apply { loadUrl(item.firstBusiness?.image?.url ?: "", true) }
            // Only cardView2's background is restored here. cardView1's background alpha is set by
            // fadeUI or unFadeUI.
            binding.cardView2.background.alpha = 255
            binding.cardView1.elevation = cardView1Elevation
            binding.cardView2.elevation = cardView2Elevation
        } else {
            // With no first business, both cards become transparent and flat, and the
            // fork-and-knife placeholder is shown instead.
            binding.cardView1.background.alpha = 0
            binding.cardView2.background.alpha = 0
            binding.cardView1.elevation = 0f
            binding.cardView2.elevation = 0f
            binding.imageViewShareable.setImageResource(R.drawable.ic_fork_knife)
        }
    }

    /**
     * An alpha of 51 out of 255 is about 20% opacity. The details text is shown in place of the
     * visited count.
     */
    private fun fadeUI() {
        binding.cardView1.background.alpha = 51
        binding.imageViewShareable.imageAlpha = 51
        binding.textListName.setTextColor(
            ContextCompat.getColor(
                binding.root.context, R.color.lightTextBlack20Opaque
            )
        )
        binding.textListDetails.setTextColor(
            ContextCompat.getColor(
                binding.root.context, R.color.lightTextBlack
            )
        )
        binding.textListDetails.visibility = View.VISIBLE
        binding.textVisited.visibility = View.GONE
    }

    /**
     * Resets the opacity and name colour that fadeUI changed. The details text is hidden, so its
     * colour is left as it was.
     */
    private fun unFadeUI() {
        binding.cardView1.background.alpha = 255
        binding.imageViewShareable.imageAlpha = 255
        binding.textListName.setTextColor(
            ContextCompat.getColor(
                binding.root.context, R.color.lightTextBlack
            )
        )
        binding.textListDetails.visibility = View.GONE
        binding.textVisited.visibility = View.VISIBLE
    }

    /**
     * Puts the small check icon at the start of the text and formats visited_count with the
     * visited count first and the total second.
     */
    private fun showVisitedCount(totalCount: Int?, visitedCount: Int) {
        val drawable = AppCompatResources.getDrawable(
            binding.root.context, R.drawable.ic_circular_check_small
        )
        binding.textVisited.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        binding.textVisited.text = itemView.resources.getString(R.string.visited_count, visitedCount, totalCount)
    }
}
