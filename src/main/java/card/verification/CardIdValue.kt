package card.verification

/**
 * An id the server returned for a card, such as the consent id of a card consent.
 */
data class CardIdValue(val value: String)
