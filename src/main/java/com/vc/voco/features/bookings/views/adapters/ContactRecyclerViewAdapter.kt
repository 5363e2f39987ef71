/*
 * Shows a mixed list with three kinds of rows: a Contact becomes a contact row, a Char becomes a
 * letter heading and a SearchBar becomes a search bar. getItemViewType turns each element's class
 * into a number, onCreateViewHolder inflates the layout for that number, and onBindViewHolder
 * casts the holder back by the element's class. The adapter keeps its own list reference, which
 * updateList replaces before calling the superclass, so every method reads the same list.
 */
package com.vc.voco.features.bookings.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.models.Contact
import com.vc.voco.core.models.SearchBar
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.bookings.views.adapters.viewholders.ContactViewHolder
import com.vc.voco.features.bookings.views.adapters.viewholders.SearchBarViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.ContactsInitialLetterHeadingViewHolder

class ContactRecyclerViewAdapter(
    private var list: List<*>,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : MyRecyclerViewAdapter(list) {
    // 3 = contact, 5 = initial letter heading, 6 = search bar
    override fun getItemViewType(position: Int) = when (list[position]) {
        is Contact -> 3
        is Char -> 5
        is SearchBar -> 6
        else -> super.getItemViewType(position)
    }

    /**
     * Only the contact and search bar holders receive the click listener; the letter heading
     * holder is built without it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            3 -> ContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_contact_view,
                    viewGroup,
                    false
                ), listener
            )

            5 -> ContactsInitialLetterHeadingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_contacts_initial_letter_heading,
                    viewGroup,
                    false
                )
            )

            6 -> SearchBarViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_search_bar,
                    viewGroup,
                    false
                ), listener
            )

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }


    }

    /**
     * The casts depend on getItemViewType having picked the holder from the same element's class.
     * If the list changed without going through updateList, a row could receive a holder of the
     * wrong type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is Contact -> (holder as ContactViewHolder).bind(item,position)
            is Char -> (holder as ContactsInitialLetterHeadingViewHolder).bind(item)
            is SearchBar -> (holder as SearchBarViewHolder).bind(item)
            else -> super.onBindViewHolder(holder, position)
        }

    }

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }

    override fun getItemCount(): Int = list.size
}
