/*
 * Maps a mixed list onto rows. Each RecentReceipt item becomes view type 8 when its reservation
 * has a card, and 7 otherwise. Those two types inflate the card or receipt layouts and bind
 * through their own holders, while every other item type, creation and binding goes to
 * MyRecyclerViewAdapter. The adapter keeps its own reference to the list, so type lookup, casting
 * and count read it directly, and updateList must refresh that reference along with the parent's.
 */
package com.vc.voco.features.rewards.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.RecentReceipt
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.rewards.views.adapters.viewholders.RewardsCardViewHolder
import com.vc.voco.features.rewards.views.adapters.viewholders.RewardsReceiptViewHolder

class RewardsReceiptsListAdapter(
    private var list: List<*>,
    private val openRejectedBookingReceipt: (booking: Booking) -> Unit,
    private val openBookingReceipt: (booking: Booking) -> Unit
) : MyRecyclerViewAdapter(list) {

    // 8: reservation paid with a linked card, 7: reservation with an uploaded receipt
    override fun getItemViewType(position: Int) =
        if (list[position] is RecentReceipt) {
            // A RecentReceipt with no reservation at all also lands on 7, because the null-safe
            // check yields null rather than a card.
            val recentReceipt = list[position] as RecentReceipt
            if (recentReceipt.reservation?.card != null)
                8
            else
                7
        } else
            super.getItemViewType(position)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            7 ->
                RewardsReceiptViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_rewards_receipt,
                        viewGroup,
                        false
                    )
                )
            8 ->
                RewardsCardViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.item_rewards_card,
                        viewGroup,
                        false
                    )
                )
            else ->
                super.onCreateViewHolder(viewGroup, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when {
            // The cast holds because only view types 7 and 8 create these holders, and those types
            // are returned only for RecentReceipt items.
            holder is RewardsReceiptViewHolder ->
                holder.bind(
                    list[position] as RecentReceipt,
                    openRejectedBookingReceipt,
                    openBookingReceipt
                )
            holder is RewardsCardViewHolder ->
                holder.bind(
                    list[position] as RecentReceipt
                )
            else ->
                super.onBindViewHolder(holder, position)
        }

    override fun getItemCount() =
        list.size

    /**
     * The local field is replaced before super, so later type, bind and count calls read the new
     * list rather than the old one.
     */
    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }
}
