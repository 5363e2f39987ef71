/*
 * Shows one selected contact as a row with a short display name and uppercase initials taken from
 * the contact's name. The row at position 0 is labelled "Me". The remove action sends the contact
 * from the latest bind back to the listener. bind must therefore run before
 * onRemoveSelectedContact.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.models.Contact
import com.vc.voco.databinding.ItemSelectedContactViewBinding
import com.vc.voco.features.bookings.viewmodels.AddContactsViewModel
import java.util.Locale

class SelectedContactViewHolder(
    private val binding: ItemSelectedContactViewBinding,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind. Reading it before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var contact: Contact

    fun bind(contact: Contact, position: Int) {
        this.contact = contact
        val isFirst = position == 0

        var displayName = ""
        var initialLetters = ""

        // split contact[name] into words and take the first in array as first name and second item as last name
        val valueArray = contact.name?.split(" ") ?: listOf()

        // Only a null name reaches here, because splitting a non-null string always gives at least
        // one element.
        if (valueArray.isEmpty()) {
            displayName = "Guest $position"
        } else if (valueArray.size > 1) {
            // Only the first two words are used: "anna lee smith" gives initials "al" and the name
            // "anna l.".
            if (valueArray[0].isNotEmpty() && valueArray[1].isNotEmpty()) {
                initialLetters = "${valueArray[0][0]}${valueArray[1][0]}"
                displayName = "${valueArray[0]} ${valueArray[1][0]}."
            } else if (valueArray[1].isEmpty()) {
                initialLetters = valueArray[0].take(1)
                displayName = "${valueArray[0]}."
            } else {
                // A leading space, as in " lee", leaves both the name and the initials blank.
                displayName = ""
            }
        } else if (valueArray.size == 1) {
            initialLetters = valueArray[0].take(1)
            displayName = valueArray[0]
        } else {
            displayName = "Guest $position"
        }

        binding.firstItem = isFirst
        binding.displayName = if (isFirst) "Me" else displayName
        // Only a null name counts as empty. A blank or space-only name does not.
        binding.isEmpty = contact.name == null
        binding.initialLetters = initialLetters.uppercase(Locale.ROOT)
        // The binding gets this holder as its click target.
        binding.clickListener = this
    }

    fun onRemoveSelectedContact() {
        listener.onContactCheckedChanged(this.contact)
    }
}
