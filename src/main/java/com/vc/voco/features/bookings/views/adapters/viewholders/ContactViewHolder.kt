/*
 * Binds a contact row through data binding and sets itself as the binding's clickListener. onClick
 * forwards the contact and its stored position to the AddContactsClickListeners. bind must run
 * before onClick, because contact is lateinit and itemPosition uses a notNull delegate, and
 * reading either unset throws.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.core.models.Contact
import com.vc.voco.databinding.ItemContactViewBinding
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel

import kotlin.properties.Delegates

class ContactViewHolder(
        private val binding: ItemContactViewBinding,
        private val listener: AddContactsViewModel.AddContactsClickListeners)
    : RecyclerView.ViewHolder(binding.root) {
    private lateinit var contact: Contact
    private var itemPosition: Int by Delegates.notNull()

    fun bind(contact: Contact, position: Int) = with(binding) {
        this@ContactViewHolder.contact = contact
        itemPosition = position
        binding.contactName = contact.name
        binding.number = contact.number.orEmpty()
        binding.type = contact.type.orEmpty()
        binding.showName = contact.showName
        // A missing number is shown as an empty string, and showNumber, like onClick, depends on
        // number being non-null.
        binding.showNumber = contact.number != null
        binding.isChecked = contact.checked
        binding.clickListener = this@ContactViewHolder
    }

    fun onClick() {
        // Contacts without a number ignore clicks; the position passed on is the one stored at the
        // last bind.
        if(contact.number != null) listener.onContactCheckedChanged(contact, itemPosition)
    }
}
