package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemContactsInitialLetterHeadingBinding

/**
 * The letter row above each group of contacts in the contact picker.
 */
class ContactsInitialLetterHeadingViewHolder(
    private val binding: ItemContactsInitialLetterHeadingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(letter: Character) {
        binding.letter = letter.toString()
        binding.executePendingBindings()
    }
}
