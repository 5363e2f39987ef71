/*
 * Handles the user's choice between verifying a card on the spot and handing verification to a
 * third party. Each choice first tells the global Fidel choice observer, if one is set, and then
 * navigates through the router. The third-party path also records an analytics event and clears
 * the stored card, consent, consent-flag and client fields before it leaves.
 */
package app.choice

import analytics.AnalyticsApi
import analytics.KeyValueProperty
import card.verification.CardStorageKey
import card.verification.CardToVerify
import com.zenrera.Fidel
import com.zenrera.entities.CardVerificationChoice
import com.zenrera.entities.abstraction.OnCardVerificationChoiceSelectedObserver
import fidel.api.CardFieldStore
import routing.CardVerificationRouter
import routing.VerificationRequest

internal class CardVerificationChoicePresenter(
    private val cardToVerify: CardToVerify,
    private val secretStore: CardFieldStore,
    private val router: CardVerificationRouter,
    private val eventTracker: AnalyticsApi
) : CardVerificationChoiceHandler {

  override fun chooseOnTheSpot() {
    Fidel.onCardVerificationChoiceSelected?.onCardVerificationChoiceSelected(
        CardVerificationChoice.ON_THE_SPOT)
    // The on-the-spot route carries the whole card, ids included, while the third-party route
    // below gets only its presentation details.
    val route = VerificationRequest.ChoiceOnTheSpotRoute(cardToVerify = cardToVerify)
    router.navigate(route = route)
  }

  override fun chooseThirdParty() {
    trackThirdParty()
    Fidel.onCardVerificationChoiceSelected?.onCardVerificationChoiceSelected(
        CardVerificationChoice.DELEGATED_TO_THIRD_PARTY)
    // Clearing these four fields means CardVerificationStarter later finds no stored card id, so
    // the verification flow does not resume for this card.
    secretStore.clearField(field = CardStorageKey.CARD_ID)
    secretStore.clearField(field = CardStorageKey.CONSENT_ID)
    secretStore.clearField(field = CardStorageKey.CARD_CONSENT_FF)
    secretStore.clearField(field = CardStorageKey.CLIENT_ID)
    val route =
        VerificationRequest.ChoiceThirdPartyRoute(details = cardToVerify.cardPresentationDetails)
    router.navigate(route = route)
  }

  private fun trackThirdParty() {
    eventTracker.track(event = "verification-third-party", properties = listOf(KeyValueProperty()))
  }
}
