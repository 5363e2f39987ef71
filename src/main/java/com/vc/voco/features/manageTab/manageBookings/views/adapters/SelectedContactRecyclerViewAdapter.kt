/*
 * Shows the chosen contacts as rows in a RecyclerView, binding each Contact to a
 * SelectedContactViewHolder inflated from the selected-contact layout and handing any other item
 * to MyRecyclerViewAdapter. isRewardSplit is fixed at construction, is false by default, and is
 * passed to every contact row when it is bound. As in the contact list adapter, the list is held
 * here as well and is replaced by updateList.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Contact
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SelectedContactViewHolder

class SelectedContactRecyclerViewAdapter(
    private var list: List<*>,
    private val listener: AddContactsViewModel.AddContactsClickListeners,
    private val isRewardSplit: Boolean = false
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is Contact -> 4
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 4 comes from getItemViewType for Contact items; the listener lets each row
            // report clicks to AddContactsViewModel.
            4 -> SelectedContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_selected_contact_view, parent, false
                ), listener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is Contact -> {
                val viewHolder = holder as SelectedContactViewHolder
                viewHolder.bind(item, position, isRewardSplit = isRewardSplit)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun updateList(list: List<*>) {
        // Must be set so getItemCount and binding use the new list, not the one given at
        // construction.
        this.list = list
        super.updateList(list)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
