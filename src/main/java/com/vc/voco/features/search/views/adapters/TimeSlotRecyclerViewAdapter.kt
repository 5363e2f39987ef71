/*
 * Shows a restaurant's time slots in two layouts: simple, walk-in and dots slots use
 * SimpleTimeSlotViewHolder with item_time_slot_simple, and custom slots use
 * CustomTimeSlotViewHolder with item_time_slot_custom. The slot's TimeSlotType chooses the view
 * type code, and onBindViewHolder branches on that code. For simple rows the adapter sets the
 * click handling itself, turning the slot type into a RestaurantTimeSlotType and calling
 * onTimeSlotClicked with the restaurant and the slot. Custom rows receive the callback and set up
 * their own clicks. The two flags are passed through to the simple holder unchanged.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.views.adapters.viewholders.CustomTimeSlotViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.SimpleTimeSlotViewHolder

class TimeSlotRecyclerViewAdapter(
    list: List<Any>,
    private val isInsideDynamicCategory: Boolean = false,
    private val isMapCarousalCard: Boolean = false,
    private val onTimeSlotClicked: (RestaurantTimeSlotType, Restaurant, RestaurantTimeSlots) -> Unit

) : MyRecyclerViewAdapter(list) {

    /**
     * Shadows the list given to the base; getItemCount and every lookup read this field.
     */
    private var list: List<Any>

    init {
        this.list = list
    }

    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)
        val viewType: Int

        viewType = if (item is RestaurantTimeSlot) {

            // The when is used as a value and has no else branch, so every TimeSlotType must be
            // mapped to 1008 or 1010 before the code compiles.
            when (item.type) {
                TimeSlotType.SimpleTime,
                TimeSlotType.SimpleWalkIn,
                TimeSlotType.SimpleWalkInNow,
                TimeSlotType.Dots -> 1008
                TimeSlotType.CustomTime,
                TimeSlotType.CustomWalkIn,
                TimeSlotType.CustomWalkInNow -> 1010
            }

        } else {
            super.getItemViewType(position)
        }

        return viewType
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = " + viewType)
        // These codes must match the ones from getItemViewType; any other code goes to the base.
        return when (viewType) {
            1008 -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_time_slot_simple,
                        viewGroup,
                        false)
                SimpleTimeSlotViewHolder(
                    view
                )
            }
            1010 -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_time_slot_custom,
                        viewGroup,
                        false)
                CustomTimeSlotViewHolder(
                    view
                )
            }
            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item bound here must be a RestaurantTimeSlot, because the cast runs before the view
        // type is checked.
        val item = list.get(position) as RestaurantTimeSlot

        // Branches on the type the holder was created with, which matches this item because
        // getItemViewType read the same list.
        when (holder.itemViewType) {
            1008 -> {

                val simpleHolder = holder as SimpleTimeSlotViewHolder
                simpleHolder.bind(item, isInsideDynamicCategory, isMapCarousalCard)


                // Set click listener
                if(!item.timeSlot.isBogus) { // DONOT set if bogus
                    // Maps the simple slot types onto the callback's types; for example,
                    // SimpleWalkIn sends WalkIn and Dots sends Dots, together with the row's
                    // restaurant and slot.
                    holder.itemView.setOnSafeClickListener {
                        when (item.type) {

                            TimeSlotType.SimpleWalkInNow -> onTimeSlotClicked.invoke(RestaurantTimeSlotType.WalkInNow,
                                item.restaurant,
                                item.timeSlot)

                            TimeSlotType.SimpleWalkIn -> onTimeSlotClicked.invoke(RestaurantTimeSlotType.WalkIn,
                                item.restaurant,
                                item.timeSlot)
                            TimeSlotType.SimpleTime -> onTimeSlotClicked.invoke(RestaurantTimeSlotType.TimeSlot,
                                item.restaurant,
                                item.timeSlot)

                            TimeSlotType.Dots -> onTimeSlotClicked.invoke(RestaurantTimeSlotType.Dots,
                                item.restaurant,
                                item.timeSlot)
                            else -> {}
                        }
                    }
                } else {
                    // Clears any listener left on a recycled row, so a bogus slot does not fire
                    // the handler set for an earlier, real slot.
                    holder.itemView.setOnClickListener(null)
                }
            }

            1010 -> {
                val customHolder = holder as CustomTimeSlotViewHolder
                // Position and the callback go to the custom holder, which sets up its own clicks.
                customHolder.bind(item, position, onTimeSlotClicked)
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Set before super.updateList so the count and lookups here match the list passed on.
     */
    override fun updateList(list: List<*>) {
        this.list = list as List<Any>

        super.updateList(list)
    }
}
