/*
 * Shows reservation invitees as icons in a RecyclerView, choosing a layout per item from its
 * status and handing other view types to the base adapter. getItemViewType picks a type code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the same
 * position. The adapter keeps its own list reference, which updateList replaces and also passes to
 * the base class.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.GuestIconUserViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.GuestIconViewHolder

class GuestRecyclerViewAdapter(
    list: List<*>,
    private val onCrossClicked: (String, String) -> Unit,
    private val openContactListBottomSheet: () -> Unit
): MyRecyclerViewAdapter(list) {
    /**
     * Read by getItemViewType, onBindViewHolder and getItemCount, so all three see the same items;
     * only updateList replaces it.
     */
    private var list: List<*> = list

    override fun getItemViewType(position: Int): Int {
        val item = list[position]

        // Pending invitees use the user icon layout (102), all others the guest icon layout (101)
        return when (item) {
            is ReservationInviteeDTO -> {
                if (item.status == Status.PENDING) {
                    102
                } else {
                    101
                }
            }
            else -> return super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                // The bottom-sheet opener is fixed when the holder is created, while
                // onCrossClicked is passed again on each bind.
                GuestIconViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_guest_icon, parent, false),
                    openContactListBottomSheet
                )
            }
            102 -> {
                GuestIconUserViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_guest_user_icon, parent, false)
                )
            }
            else -> {
                // Items that are not invitees get their type from the base class, so the base
                // class also creates their holders.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position] as ReservationInviteeDTO

        // The switch uses the type the holder was created with, so each cast matches the class
        // built in onCreateViewHolder.
        when (holder.itemViewType) {
            101 -> {
                (holder as GuestIconViewHolder).bind(item, onCrossClicked)
            }
            102 -> {
                (holder as GuestIconUserViewHolder).bind(item)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the local list, so it follows whatever updateList last stored.
        return list.size
    }

    override fun updateList(list: List<*>) {
        // The local list is stored before the base update, so this adapter's overrides already
        // read the new items.
        this.list = list
        super.updateList(list)
    }
}
