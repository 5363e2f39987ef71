package com.vc.voco.features.search.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.databinding.ItemContactsInitialLetterHeadingBinding

/**
 * The heading above the contacts that start with one letter.
 */
class ContactsInitialLetterHeadingViewHolder(
    private val binding: ItemContactsInitialLetterHeadingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(letter: Char) {
        binding.letter = letter.toString()
        binding.executePendingBindings()
    }
}
