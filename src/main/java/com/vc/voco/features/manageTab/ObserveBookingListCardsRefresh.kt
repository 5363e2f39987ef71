/*
 * Asks the fragment's cards view model to fetch cards with true, but only when the card-linking
 * A/B test reports variantA; any other variant does nothing.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.CardLinkingABVariants
import com.vc.voco.core.utils.CardLinkingABTestUtility

internal class ObserveBookingListCardsRefresh(
    private val fragment: BookingsFragment
) : () -> Unit {
    override fun invoke() {
        if (CardLinkingABTestUtility.getCardsABTestVariant() == CardLinkingABVariants.variantA) {
            fragment.cardsViewModel.getCards(true)
        }
    }
}
