/*
 * Shows one Contact row in its data-binding layout and reports taps to the
 * AddContactsClickListeners. bind must run before onClick, because onClick reads the contact and
 * the position that bind stores.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Contact
import com.vc.voco.databinding.ItemContactViewBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import kotlin.properties.Delegates

class ContactViewHolder(
    private val binding: ItemContactViewBinding,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bind. Reading it before bind has run throws, so onClick relies on bind having
     * run first.
     */
    private var itemPosition by Delegates.notNull<Int>()
    private lateinit var contact: Contact

    fun bind(contact: Contact, position: Int) {
        this.contact = contact
        itemPosition = position

        binding.apply {
            contactName = contact.name
            number = contact.number ?: ""
            // When a type is present it follows the number after a separator, so a type of
            // "mobile" becomes " | mobile". With no type, this is a single space.
            type = if (contact.type != null) " | ${contact.type}" else " "
            showName = contact.showName
            showNumber = contact.number != null
            isChecked = contact.checked
            clickListener = this@ContactViewHolder
            isValid = contact.isValid
        }
    }

    fun onClick() {
        // A contact with no number can't be toggled, which matches bind setting showNumber to
        // false for it.
        if (contact.number == null) return
        listener.onContactCheckedChanged(contact, itemPosition)
    }

}
