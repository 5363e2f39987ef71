/*
 * Shows the selected contacts. Each Contact element gets view type 4, an
 * item_selected_contact_view row, and a SelectedContactViewHolder bound with the contact and its
 * position. Any other element is left to MyRecyclerViewAdapter.
 */
package com.vc.voco.features.bookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.models.Contact
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.bookings.views.adapters.viewholders.SelectedContactViewHolder

class SelectedContactRecyclerViewAdapter(
    private var list: List<*>,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : MyRecyclerViewAdapter(list) {
    // 4 = selected contact
    override fun getItemViewType(position: Int) = when (list[position]) {
        is Contact -> 4
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            4 -> SelectedContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_selected_contact_view,
                    viewGroup,
                    false
                ), listener
            )
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is Contact -> (holder as SelectedContactViewHolder).bind(item,position)
            else -> super.onBindViewHolder(holder, position)
        }

    }

    /**
     * The local reference must be replaced because getItemCount, getItemViewType and
     * onBindViewHolder read this list, not the one held by the superclass. Without the swap, the
     * count and bindings would keep showing the old selection.
     */
    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }

    override fun getItemCount(): Int = list.size
}
