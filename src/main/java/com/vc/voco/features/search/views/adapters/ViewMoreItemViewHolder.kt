/*
 * Draws the footer card at the end of search results, with its height and visible labels chosen by
 * the item's FooterType. bind attaches the button to the item's onButtonClick, sets the row height
 * from getHeightFor converted through SeatedUtils.getPixel, writes the fixed message and then
 * toggles the five views. Height and visibility switch on the same FooterType. For example, blank
 * and someAvailableZeroUnavailable get height 0f with every view GONE, which collapses the card. A
 * new FooterType has to be added to both switches.
 */
package com.vc.voco.features.search.views.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ViewMoreItem
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils

class ViewMoreItemViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Fixed text with a line break, so it always shows on two lines.
     */
    private val strSeeRestaurantsDineIn = "See restaurants with availability\nat other times"
    private val row: ConstraintLayout = v.findViewById(R.id.row)

    private val notAvailableView: TextView = v.findViewById(R.id.notAvailableLabel)
    private val seeRestaurantsView: TextView = v.findViewById(R.id.seeRestaurantsLabel)
    private val noRestaurantsView: TextView = v.findViewById(R.id.noRestaurantsView)
    private val tryAdjustingView: TextView = v.findViewById(R.id.tryAdjustingView)
    private val seeMoreView: Button = v.findViewById(R.id.seeMoreView)

    fun bind(item: ViewMoreItem, position: Int) {

        // Set again on every bind, so a recycled holder calls the current item's callback and not
        // an earlier one.
        seeMoreView.setOnSafeClickListener { _: View ->
            item.onButtonClick.invoke()
        }

        updateCardHeight(item)
        updateMessageLabels()
        updateViewVisibility(item.footerType)

    }

    private fun updateCardHeight(item: ViewMoreItem) {
        // Layout params can be null before the row is attached to a parent; in that case the
        // height is left unchanged.
        val param: ViewGroup.LayoutParams? = row.layoutParams
        if (param != null) {
            val height: Float = getHeightFor(item.footerType)
            // The per-type height, such as 167f for zeroAvailableSomeUnavailable, is converted
            // with the screen's display metrics before it is applied.
            param.height = SeatedUtils.getPixel(height, v.context.resources.displayMetrics)
        }
        // The params are assigned again because setLayoutParams asks for a new layout, and that is
        // when the new height takes effect.
        row.layoutParams = param
    }

    private fun updateMessageLabels() {
        seeRestaurantsView.text = strSeeRestaurantsDineIn
    }

    private fun updateViewVisibility(currentWallType: ViewMoreItem.FooterType) {
        when (currentWallType) {

            // No available restaurants but some unavailable: shows the not-available label, the
            // see-restaurants text and the button.
            ViewMoreItem.FooterType.zeroAvailableSomeUnavailable -> {
                notAvailableView.visibility = View.VISIBLE
                seeRestaurantsView.visibility = View.VISIBLE
                noRestaurantsView.visibility = View.GONE
                tryAdjustingView.visibility = View.GONE
                seeMoreView.visibility = View.VISIBLE
            }

            // No restaurants at all: shows only the no-restaurants and try-adjusting texts, with
            // no button.
            ViewMoreItem.FooterType.zeroRestaurants -> {
                notAvailableView.visibility = View.GONE
                seeRestaurantsView.visibility = View.GONE
                noRestaurantsView.visibility = View.VISIBLE
                tryAdjustingView.visibility = View.VISIBLE
                seeMoreView.visibility = View.GONE
            }

            // Same as the first case, but without the not-available label.
            ViewMoreItem.FooterType.someAvailableSomeUnavailable -> {
                notAvailableView.visibility = View.GONE
                seeRestaurantsView.visibility = View.VISIBLE
                noRestaurantsView.visibility = View.GONE
                tryAdjustingView.visibility = View.GONE
                seeMoreView.visibility = View.VISIBLE
            }

            // Hides all five views, to match the 0f height from getHeightFor.
            ViewMoreItem.FooterType.blank, ViewMoreItem.FooterType.someAvailableZeroUnavailable -> {
                notAvailableView.visibility = View.GONE
                seeRestaurantsView.visibility = View.GONE
                noRestaurantsView.visibility = View.GONE
                tryAdjustingView.visibility = View.GONE
                seeMoreView.visibility = View.GONE
            }

        }
    }

    /**
     * These heights must match the views each case shows; cases that show more views get taller
     * cards, for example 167f for three views against 147f for two.
     */
    private fun getHeightFor(currentWallType: ViewMoreItem.FooterType): Float {
        return when (currentWallType) {

            ViewMoreItem.FooterType.zeroAvailableSomeUnavailable -> 167f

            ViewMoreItem.FooterType.zeroRestaurants -> 132f

            ViewMoreItem.FooterType.someAvailableSomeUnavailable -> 147f

            ViewMoreItem.FooterType.blank, ViewMoreItem.FooterType.someAvailableZeroUnavailable -> 0f
        }
    }
}
