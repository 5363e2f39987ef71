/*
 * Renders one restaurant time slot as a percentage button inside the row's background layout.
 * Bogus slots collapse the row. Otherwise the container is cleared, and a new
 * SeatedTimeSlotPercentageButton is built, styled by the item's TimeSlotType and added. The three
 * handled types each show the reward percent as a badge and, on click, forward a
 * RestaurantTimeSlotType with the restaurant and slot. Any other type still gets a button, but it
 * is left unstyled.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.views.SeatedTimeSlotPercentageButton
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType

class CustomTimeSlotViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val background: LinearLayout = v.findViewById(R.id.background)

    fun bind(item: RestaurantTimeSlot, position: Int, onTimeSlotClicked: (RestaurantTimeSlotType, Restaurant, RestaurantTimeSlots) -> Unit) {
        if (item.timeSlot.isBogus) {
            // GONE removes the row from the layout, so a bogus slot takes up no space.
            this.itemView.visibility = View.GONE
        } else {
            // Recycled holders may have been hidden by an earlier bogus slot, so visibility is set
            // back every time.
            this.itemView.visibility = View.VISIBLE
            // Without clearing first, buttons from earlier binds of a recycled row would pile up.
            this.background.removeAllViews()

            val context = this.background.context

            val view = SeatedTimeSlotPercentageButton(context)

            // The slot time is parsed as local time, not UTC, and is shown only on custom-time
            // buttons.
            val date = SeatedDateTimeUtils.parseServerDate(item.timeSlot.slotAsIfUtc, isUTC = false)

            when (item.type) {
                TimeSlotType.CustomTime -> {
                    view.setBadgeText("${item.timeSlot.rewardPercent}%")
                    view.getButton().setTextColor(Color.WHITE)
                    // The pattern "h:mm a" gives labels such as 7:30 PM, and convertToCity false
                    // keeps the parsed time as it is.
                    view.getButton().text = SeatedDateTimeUtils.convertDateString(date, "h:mm a", convertToCity = false)
                    view.getButton().background = ContextCompat.getDrawable(view.context, R.drawable.ic_background_color_3a363d_corner_4dp)
                    view.getButton().setOnSafeClickListener {
                        onTimeSlotClicked(RestaurantTimeSlotType.TimeSlot, item.restaurant, item.timeSlot)
                    }
                }
                TimeSlotType.CustomWalkInNow -> {
                    view.getButton().setTextColor(Color.BLACK)
                    view.getButton().text = itemView.resources.getString(R.string.walk_in_2)
                    view.getButton().background = ContextCompat.getDrawable(view.context, R.drawable.ic_background_yellow)
                    view.setBadgeText("${item.timeSlot.rewardPercent}%")
                    view.getButton().setOnSafeClickListener {
                        onTimeSlotClicked(RestaurantTimeSlotType.WalkInNow, item.restaurant, item.timeSlot)
                    }
                }
                // This branch draws the same button as walk-in now and differs only in the type
                // passed to the callback.
                TimeSlotType.CustomWalkIn -> {
                    view.getButton().setTextColor(Color.BLACK)
                    view.getButton().text = itemView.resources.getString(R.string.walk_in_2)
                    view.getButton().background = ContextCompat.getDrawable(view.context, R.drawable.ic_background_yellow)
                    view.setBadgeText("${item.timeSlot.rewardPercent}%")
                    view.getButton().setOnSafeClickListener {
                        onTimeSlotClicked(RestaurantTimeSlotType.WalkIn, item.restaurant, item.timeSlot)
                    }
                }
                else -> {}
            }

            this.background.addView(view)
        }
    }
}
