package routing

import card.verification.CardToVerify

/**
 * Opens the verification screens.
 */
interface CardVerificationRouter {
    fun navigate(route: VerificationRequest)

    /**
     * Opens verification by amount for the card.
     */
    fun navigate(route: CardToVerify)
}
