/*
 * Renders notification preferences as a list of main titles, sub-titles and notification rows.
 * Each item's class selects a view type, and the view type selects both the layout and the bind
 * call. A notification row is bound with the preference callback and with the subscription channel
 * of the closest sub-title above it. The order of the list therefore decides which channel each
 * row belongs to.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.NotificationSectionItem
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.MainTitleViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.NotificationsViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.SubTitleViewHolder

/**
 * updateNotificationPreferences is passed unchanged to every notification row's bind. This adapter
 * never calls it itself.
 */
class NotificationsAdapter(list: List<*>, private var updateNotificationPreferences:(String, String, String, Boolean) -> Unit): MyRecyclerViewAdapter(list) {
    private var list = list
    /**
     * Channel of the sub-title row bound most recently.
     * It is "email" until a sub-title binds.
     */
    private var lastSubscriptionChannel: String = "email"

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when(item) {
            is MainTitleCell -> 201
            is SubTitleCell -> 202
            is NotificationSectionItem -> 203
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            201 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.item_main_title, viewGroup, false)
                MainTitleViewHolder(view)
            }
            202 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.item_sub_title, viewGroup, false)
                SubTitleViewHolder(view)
            }
            203 -> {
                val inflater = LayoutInflater.from(viewGroup.context)
                val view = inflater.inflate(R.layout.item_notification, viewGroup, false)
                NotificationsViewHolder(view)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list makes the bind return early, which leaves the holder
        // unchanged.
        val item = list.getOrNull(position) ?: return
        when(holder.itemViewType) {
            201 -> (holder as MainTitleViewHolder).bind(item as MainTitleCell)
            202 -> {
                (holder as SubTitleViewHolder).bind(item as SubTitleCell)
                // Kept for reference only. Notification rows take the channel of the nearest
                // sub-title above them in the list, whatever the bind order.
                lastSubscriptionChannel = (item as SubTitleCell).subscriptionChannel
            }
            // Example: take [MainTitleCell, SubTitleCell(channel A), item, SubTitleCell(channel
            // B), item]. Position 2 searches indices 0–1 and gets channel A, while position 4 gets
            // channel B. A row with no sub-title above it falls back to email. This search scans
            // the whole prefix on every bind.
            203 -> (holder as NotificationsViewHolder).bind(item as NotificationSectionItem,
                updateNotificationPreferences,
                (list.subList(0, position).lastOrNull { it is SubTitleCell } as? SubTitleCell)?.subscriptionChannel ?: "email")
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        // The local list is replaced first, because the count and every bind read it rather than
        // the superclass's copy.
        this.list = list
        super.updateList(list)
    }
}
