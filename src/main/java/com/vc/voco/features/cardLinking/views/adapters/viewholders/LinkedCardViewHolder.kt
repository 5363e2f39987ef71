/*
 * Binds one linked payment card into a RecyclerView row: its expired state and select button,
 * network artwork and number label, a warning built from per-network MID instructions plus
 * optional integration instructions, the formatted expiry, and optional extra margins. The steps
 * in bind run in a fixed order, because the integration step reads the warning visibility that the
 * network step has just set.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardMIDInstructions
import com.bribenor.data.dto.CardTypes
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ItemLinkedCardBinding

class LinkedCardViewHolder(val binding: ItemLinkedCardBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(linkedCard: CardItemResponse, paddingInItems: Boolean, cardMIDInstructions: CardMIDInstructions, cardIntegrationInstructions: String?, onCardSelected: ((CardItemResponse) -> Unit)?) {


        // An expired card shows the expired tag and hides the select button, so it cannot be
        // picked from this row.
        if (linkedCard.isCardExpired()) {
            binding.expiredTag.visibility = View.VISIBLE
            binding.buttonSelectCard.visibility = View.GONE
        } else {
            binding.expiredTag.visibility = View.GONE
            // The button is shown and wired only when a callback is given; with a null callback
            // its visibility is left as the view already had it.
            onCardSelected?.let { callback ->
                binding.buttonSelectCard.visibility = View.VISIBLE

                binding.buttonSelectCard.setOnSafeClickListener {
                    callback(linkedCard)
                }
            }

        }

        // Each network sets its own artwork, a label with the last four digits, and its MID
        // warning. The warning is shown only when that network's text is non-empty. Other networks
        // change neither the artwork nor the label, and show no MID warning.
        binding.itemMIDCardWarning.root.visibility = View.GONE
        // Clearing the warning first means null or empty instructions, or an unlisted network, end
        // with a hidden, empty warning even if this holder last showed another card's warning.
        binding.itemMIDCardWarning.textViewMIDWarning.text = ""
        when(linkedCard.paymentNetwork) {
            CardTypes.VISA -> {
                binding.cardBackground.setImageResource(R.drawable.card_visa)
                binding.cardType.text = itemView.resources.getString(R.string.visa_card_number, linkedCard.lastFourDigits)

                cardMIDInstructions.visa?.let { visaInstructions ->
                    binding.itemMIDCardWarning.root.visibility = if (visaInstructions.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.itemMIDCardWarning.textViewMIDWarning.text = visaInstructions
                }

            }
            CardTypes.MASTERCARD -> {
                binding.cardBackground.setImageResource(R.drawable.card_mastercard)
                binding.cardType.text = itemView.resources.getString(R.string.mc_card_number, linkedCard.lastFourDigits)

                cardMIDInstructions.mastercard?.let { mastercardInstructions ->
                    binding.itemMIDCardWarning.root.visibility = if (mastercardInstructions.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.itemMIDCardWarning.textViewMIDWarning.text = mastercardInstructions
                }
            }
            CardTypes.AMEX -> {
                binding.cardBackground.setImageResource(R.drawable.card_amex)
                binding.cardType.text = itemView.resources.getString(R.string.amex_card_number, linkedCard.lastFourDigits)

                cardMIDInstructions.amex?.let { amexInstructions ->
                    binding.itemMIDCardWarning.root.visibility = if (amexInstructions.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.itemMIDCardWarning.textViewMIDWarning.text = amexInstructions
                }
            }
            else -> {
            }
        }

        // If a network warning is showing, the integration text is appended after a space, so "A"
        // becomes "A B"; otherwise the warning is made visible with only the integration text.
        if (linkedCard.isBILTLinkedCard() && cardIntegrationInstructions != null) {
            if (binding.itemMIDCardWarning.root.isVisible) {
                binding.itemMIDCardWarning.textViewMIDWarning.text = binding.itemMIDCardWarning.textViewMIDWarning.text.toString() + " " + cardIntegrationInstructions
            } else {
                binding.itemMIDCardWarning.root.visibility = View.VISIBLE
                binding.itemMIDCardWarning.textViewMIDWarning.text = cardIntegrationInstructions
            }
        }

        // A one-character month is zero-padded, so "3" becomes "03" while "11" is kept; a null
        // month gives an empty string.
        val month = linkedCard.expMonth?.let { if (it.length > 1) it else "0$it" }.orEmpty()

        // The year keeps only its last two characters, so a four-digit year shows its final two
        // digits, a shorter value stays whole, and a null year becomes empty.
        binding.cardExpiration.text = itemView.resources.getString(
            R.string.exp_month_year,
            month,
            linkedCard.expYear?.takeLast(2).orEmpty()
        )

        // Each cast assumes the view sits in a ConstraintLayout, and other layout params would
        // throw ClassCastException. These margins are only ever set here and are not cleared when
        // the flag is false.
        if (paddingInItems) {
            binding.cardBackground.layoutParams = (binding.cardBackground.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen._13sdp)
            }
            binding.expiredTag.layoutParams = (binding.expiredTag.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen._13sdp)
            }
            binding.itemMIDCardWarning.root.layoutParams = (binding.itemMIDCardWarning.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen._13sdp)
            }
            binding.buttonSelectCard.layoutParams = (binding.buttonSelectCard.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen._13sdp)
            }
        }
    }
}
