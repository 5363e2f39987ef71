/*
 * Shows a reservation's invitees as guest icons under view type 103 and passes every other item
 * type to MyRecyclerViewAdapter. Tapping an icon flips the guest's toBeRemoved flag, redraws that
 * row and then calls onGuestIconTapped. The adapter keeps its own reference to the list, which
 * updateList keeps equal to the list handed to the base class, so item types and counts read the
 * same data.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.UpdateGuestIconBinding
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.UpdateGuestIconViewHolder

class UpdateGuestListRecyclerViewAdapter(
    private var list: List<*>,
    private val onGuestIconTapped: () -> Unit
) : MyRecyclerViewAdapter(list) {

    // Guest invitees use their own view type (103); everything else is handled by the base adapter
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ReservationInviteeDTO -> 103
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            103 -> {
                // The layout is inflated with attachToRoot false, because RecyclerView attaches
                // the row view itself.
                val binding: UpdateGuestIconBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context), R.layout.update_guest_icon, viewGroup, false)
                UpdateGuestIconViewHolder(binding)
            }

            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is ReservationInviteeDTO -> {
                (holder as UpdateGuestIconViewHolder).bind(item)
                // A fresh click listener is set on every bind, and it captures this item and the
                // position it had when it was bound.
                holder.binding?.root?.setOnSafeClickListener {
                    // A guest whose status is Status.ME cannot be toggled, so a tap on that icon
                    // does nothing.
                    if (item.status != Status.ME) {
                        item.toBeRemoved = !item.toBeRemoved
                        // This rebinds the row so the view shows the new toBeRemoved value.
                        notifyItemChanged(position)
                        onGuestIconTapped()
                    }
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        // The local list is replaced before the base update, so getItemViewType and getItemCount
        // read the new items as soon as the base class notifies.
        this.list = list
        super.updateList(list)
    }
}
