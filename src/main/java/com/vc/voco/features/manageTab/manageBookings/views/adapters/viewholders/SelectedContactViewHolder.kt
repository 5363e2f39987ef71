package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Contact
import com.vc.voco.databinding.ItemSelectedContactViewBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel

class SelectedContactViewHolder(
    private val binding: ItemSelectedContactViewBinding,
    private val listener: AddContactsViewModel.AddContactsClickListeners
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var contact: Contact

    fun bind(contact: Contact, position: Int, isRewardSplit: Boolean) {
        this.contact = contact

        val isFirst = position == 0
        // Outside a reward split, rows are dimmed to 40% opacity.
        val alpha = if (isRewardSplit) 1.0 else 0.4
        val (displayName, initials) = getDisplayNameAndInitials(contact.name, position)

        binding.apply {
            // The first item is always shown as 'Me'
            firstItem = isFirst
            rewardSplit = isRewardSplit
            // Position 0 always shows "Me", but its initials still come from the contact name.
            this.displayName = if (isFirst) "Me" else displayName
            // Only a null name counts as empty. An empty string still goes through name parsing.
            isEmpty = contact.name == null
            initialLetters = initials.uppercase()
            clickListener = this@SelectedContactViewHolder
            this.alpha = alpha.toFloat()
        }
    }

    private fun getDisplayNameAndInitials(contactName: String?, position: Int): Pair<String, String> {
        if(contactName == null) {
            // For example, a null name at position 3 gives "Guest 3" with no initials.
            return "Guest $position" to ""
        }
        // Get the space delimited first and last name
        val names = contactName.split(" ")

        if(names.isEmpty()) {
            return "Guest $position" to ""
        }

        if(names.size > 1) {
            // If we have the first and last names, set the display name
            // to "John D." and the initials to "JD".
            return if (names[0].isNotEmpty() && names[1].isNotEmpty()) {
                val displayName = "${names[0]} ${names[1][0]}."
                val initialLetters = "${names[0][0]}${names[1][0]}"
                displayName to initialLetters
            // If the first name is empty but the last name is not,
            // leave both the display name and the initials empty
            } else if(names[1].isNotEmpty()) {
                "" to ""
            // If the last name is empty, set the display name to the first
            // name followed by a period and set the initial letters to the
            // first character of the first name
            } else {
                val displayName = "${names[0]}."
                val initialLetters = names[0].take(1)
                displayName to initialLetters
            }

        // If the number of names is 1, set the display name to whatever name
        // is in the list and the initial letters to the first letter
        } else if(names.size == 1) {
            // For example, "Anna" gives "Anna" and "A".
            return names[0] to names[0].take(1)
        }

        return "Guest $position" to ""
    }

    fun onRemoveSelectedContact() {
        // Removal reuses the checked-changed callback, with no position.
        listener.onContactCheckedChanged(contact)
    }

}
