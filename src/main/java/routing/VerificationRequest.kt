package routing

import app.radio.CardPresentationDetails
import card.verification.CardToVerify

/**
 * Where card verification goes next.
 */
sealed class VerificationRequest {
    /**
     * Verify the card here, by the amount of the charge on it.
     */
    data class ChoiceOnTheSpotRoute(val cardToVerify: CardToVerify) : VerificationRequest()

    /**
     * The user leaves verification to a third party; the card is shown as requested.
     */
    data class ChoiceThirdPartyRoute(val details: CardPresentationDetails) : VerificationRequest()

    /**
     * Let the user pick between verifying here and a third party.
     */
    data class ThirdPartyVerificationRequest(val cardToVerify: CardToVerify) : VerificationRequest()
}
