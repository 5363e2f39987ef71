/*
 * Shows a mixed list of contacts, initial-letter headings and a search bar in one RecyclerView,
 * each item kind with its own row. The item's runtime type picks a view-type number, that number
 * picks which binding layout to inflate, and the same type check at bind time picks which holder
 * to cast to; any other item goes to MyRecyclerViewAdapter. Contact and search-bar rows get the
 * AddContactsViewModel click listener, headings do not. The adapter keeps its own list reference,
 * which updateList replaces.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Contact
import com.bribenor.data.dto.SearchBar
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ContactViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.ContactsInitialLetterHeadingViewHolder

class ContactRecyclerViewAdapter(
    private var list: List<*>,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // The numbers 3, 5 and 6 must match the cases in onCreateViewHolder; a Char item such as
        // 'A' maps to 5 and becomes a heading row.
        return when (list[position]) {
            is Contact -> 3
            is Character -> 5
            is SearchBar -> 6
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> ContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_contact_view, parent, false
                ), listener
            )
            5 -> ContactsInitialLetterHeadingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_contacts_initial_letter_heading, parent, false
                )
            )
            6 -> SearchBarViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_bar, parent, false
                ), listener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only while the item at this position has the same type it had when
        // getItemViewType ran; Kotlin's Char here is the same boxed type as Character above.
        when (val item = list[position]) {
            is Contact -> {
                val viewHolder = holder as ContactViewHolder
                viewHolder.bind(item, position)
            }
            is Char -> {
                val viewHolder = holder as ContactsInitialLetterHeadingViewHolder
                viewHolder.bind(item)
            }
            is SearchBar -> {
                val viewHolder = holder as SearchBarViewHolder
                viewHolder.bind(item)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun updateList(list: List<*>) {
        // Reassigned so that this adapter's own count, view-type and bind lookups read the new
        // list rather than the one passed at construction.
        this.list = list
        super.updateList(list)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
