/*
 * Extends MyRecyclerViewAdapter so that ReservationInviteeDTO entries render as guest icons under
 * view type 103, while every other item goes to the base class. Tapping an icon whose status is
 * not ME toggles its toBeRemoved flag, redraws that row and calls onGuestIconTapped. The adapter
 * keeps its own list reference and updates it alongside the base list in updateList.
 */
package com.vc.voco.features.bookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.Status
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.UpdateGuestIconBinding
import com.vc.voco.features.bookings.views.adapters.viewholders.UpdateGuestIconViewHolder

class UpdateGuestListRecyclerViewAdapter(
        private var list: List<*>,
        private val onGuestIconTapped: () -> Unit
) : MyRecyclerViewAdapter(list) {

    // 103 is the view type used for guest icons
    override fun getItemViewType(position: Int): Int =
            if(list[position] is ReservationInviteeDTO) 103
            else super.getItemViewType(position)

    /**
     * Type 103 comes only from getItemViewType for invitee items, which is what lets
     * onBindViewHolder cast the holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) : RecyclerView.ViewHolder =
            if(viewType != 103) super.onCreateViewHolder(viewGroup, viewType)
            else UpdateGuestIconViewHolder(DataBindingUtil.inflate<UpdateGuestIconBinding>(LayoutInflater.from(viewGroup.context), R.layout.update_guest_icon, viewGroup, false))


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if(item is ReservationInviteeDTO) {
            val vh = holder as UpdateGuestIconViewHolder
            vh.bind(item)
            // The listener is set again on every bind, so it captures the item and position from
            // the latest bind.
            vh.binding?.root?.setOnSafeClickListener {
                if(item.status != Status.ME) {
                    // The flag is flipped on the list's own item object, so the choice persists
                    // across rebinds; notifyItemChanged rebinds the row to show it.
                    item.toBeRemoved = !item.toBeRemoved
                    notifyItemChanged(position)
                    onGuestIconTapped.invoke()
                }
            }
        } else super.onBindViewHolder(holder, position)
    }

    override fun updateList(list: List<*>) {
        // getItemCount, getItemViewType and onBindViewHolder read this class's list, so it must be
        // replaced here as well or they would keep reading the old one.
        this.list = list
        super.updateList(list)
    }

    override fun getItemCount(): Int = list.size
}
