/*
 * Fills a card details view with the network logo, a masked title, the expiry, an expired label
 * and a warning panel. populateData first sets the warning panel from the network-specific
 * instruction and then calls showCardIntegrationInstructions. That second call reads the panel's
 * visibility to decide whether to add its text to the warning or replace it. The two steps must
 * therefore run in this order.
 */
package com.vc.voco.core.extensions

import androidx.core.view.isVisible
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardLinkingPartner
import com.bribenor.data.dto.CardMIDInstructions
import com.bribenor.data.dto.CardTypes
import com.vc.voco.R
import com.vc.voco.databinding.ItemMidCardWarningBinding
import com.vc.voco.databinding.ViewCardDetailsBinding

fun ViewCardDetailsBinding.populateData(
    linkedCard: CardItemResponse,
    midInstructions: CardMIDInstructions,
    cardIntegrationInstructions: String?
) {
    // Only VISA, MASTERCARD and AMEX set the logo, title and warning. Other networks leave these
    // views as they were last bound.
    when (linkedCard.paymentNetwork) {
        CardTypes.VISA -> {
            imageViewCardLogo.setImageResource(R.drawable.card_visa)
            textViewCardTitle.text =
                root.resources.getString(R.string.visa_card_number, linkedCard.lastFourDigits)
            // A null instruction leaves the panel's visibility and text untouched. An empty one
            // hides the panel.
            midInstructions.visa?.let {
                itemMIDCardWarning.apply {
                    root.isVisible = it.isNotEmpty()
                    textViewMIDWarning.text = it
                }
            }

        }
        CardTypes.MASTERCARD -> {
            imageViewCardLogo.setImageResource(R.drawable.card_mastercard)
            textViewCardTitle.text =
                root.resources.getString(R.string.mc_card_number, linkedCard.lastFourDigits)
            midInstructions.mastercard?.let {
                itemMIDCardWarning.apply {
                    root.isVisible = it.isNotEmpty()
                    textViewMIDWarning.text = it
                }
            }
        }
        CardTypes.AMEX -> {
            imageViewCardLogo.setImageResource(R.drawable.card_amex)
            textViewCardTitle.text =
                root.resources.getString(R.string.amex_card_number, linkedCard.lastFourDigits)
            midInstructions.amex?.let {
                itemMIDCardWarning.apply {
                    root.isVisible = it.isNotEmpty()
                    textViewMIDWarning.text = it
                }
            }
        }
        else -> {

        }
    }
    // Must run after the network branch, because it checks whether that branch left the warning
    // visible.
    itemMIDCardWarning.showCardIntegrationInstructions(
        cardIntegrations = linkedCard.linkedIntegrations,
        cardIntegrationInstructions = cardIntegrationInstructions
    )

    // A one-character month gets a leading zero, so "3" becomes "03", while "11" stays as it is. A
    // null month gives an empty string.
    val expMonth =
        linkedCard.expMonth?.let { if (it.length > 1) it else "0$it" }.orEmpty()
    // Keeps the last two characters, so "2027" becomes "27". A null year gives an empty string.
    val expYear = linkedCard.expYear?.takeLast(2).orEmpty()

    textViewCardExpiry.text =
        root.resources.getString(R.string.exp_month_year, expMonth, expYear)
    textViewCardExpired.isVisible = linkedCard.isCardExpired()

}

fun ItemMidCardWarningBinding.showCardIntegrationInstructions(
    cardIntegrations: List<CardLinkingPartner>?,
    cardIntegrationInstructions: String?
) {
    // A null list counts as no match, so nothing changes unless the list contains BILT and the
    // instructions are non-null.
    if (cardIntegrations?.contains(CardLinkingPartner.BILT) == true) {
        cardIntegrationInstructions?.let {
            // If the panel is already visible, the text is added after a space, so "A" and "B"
            // give "A B". Otherwise the panel is shown with only the instructions, which replaces
            // any old text.
            if (root.isVisible) {
                textViewMIDWarning.text = "${textViewMIDWarning.text} $it"
            } else {
                root.isVisible = true
                textViewMIDWarning.text = it
            }
        }
    }
}
