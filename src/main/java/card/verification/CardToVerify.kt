/*
 * Serializable card record: id, optional consent id, presentation details and a flag that hides
 * the reconnect feature.
 */
package card.verification

import app.radio.CardPresentationDetails
import java.io.Serializable

data class CardToVerify(
    val id: String,
    val consentId: String? = null,
    val cardPresentationDetails: CardPresentationDetails,
    val shouldHideReconnectCardFeature: Boolean = false
) : Serializable
