/*
 * Holds what is known about a card for display, either full details or only its last digits, as a
 * serializable value.
 */
package app.radio

import com.zenrera.entities.CardScheme
import com.zenrera.entities.Country
import java.io.Serializable

sealed class CardPresentationDetails : Serializable {
    /**
     * Full details known after enrollment: scheme, issuing country and expiry month and year.
     */
    data class Complete(
        val lastNumbers: String?,
        val scheme: CardScheme,
        val issuingCountry: Country,
        val expirationYear: Int,
        val expirationMonth: Int
    ) : CardPresentationDetails()

    /**
     * Only the last digits are known, so display falls back to a placeholder card type.
     */
    data class Partial(
        val lastNumbers: String?
    ) : CardPresentationDetails()
}
