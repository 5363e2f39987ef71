/*
 * Fills one RecyclerView row that says which card networks can be linked, taking an optional
 * heading from the item and always writing the same description with one bolded word.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemLinkAnEligibleCardBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationLinkAnEligibleCardItem

open class LinkAnEligibleCardViewHolder(
    private val binding: ItemLinkAnEligibleCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(data: CardEducationLinkAnEligibleCardItem?) {
        // A null item or a null title leaves the heading as it already was, since it is only
        // written when a title is present.
        data?.title?.let { binding.textViewLinkCard.text = it }
        binding.textViewLinkCardDescription.text = buildSpannedString {
            val eligibleCardsText = "Visa, Mastercard, and Amex credit cards are eligible.\nWe "
            append(eligibleCardsText)
            bold { append("never ") }
            append("charge your card.")
        }
    }
}
