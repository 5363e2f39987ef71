/*
 * Binds the pay-with-your-card education row by copying the item's description into its text view;
 * a null item or null description sets the text to null, which clears it.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemPayWithLinkedCardBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationPayWithYourCardItem

open class PayWithLinkedCardViewHolder(
    private val binding: ItemPayWithLinkedCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(data: CardEducationPayWithYourCardItem?) {
        binding.textViewPayWithCardDescription.text = data?.description
    }
}
