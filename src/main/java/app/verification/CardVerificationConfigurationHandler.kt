/*
 * Starts verification from a configuration the caller supplies. An error from the evaluator stops
 * everything: it goes to the global Fidel result observer and nothing navigates. Otherwise the
 * configuration becomes a CardToVerify that shows only its last four digits, hides the reconnect
 * feature and is sent to the router.
 */
package app.verification

import app.radio.CardPresentationDetails.Partial
import card.verification.CardToVerify
import com.zenrera.Fidel
import com.zenrera.entities.CardVerificationConfiguration
import com.zenrera.entities.FidelResult
import evaluator.ErrorEvaluator
import routing.CardVerificationRouter

internal class CardVerificationConfigurationHandler(
    private val errorEvaluator: ErrorEvaluator,
    private val router: CardVerificationRouter
) : CardVerificationHandler {

  override fun handle(cardVerificationConfiguration: CardVerificationConfiguration) {
    val error = errorEvaluator.evaluate()
    if (error != null) {
      Fidel.onResult?.onResultAvailable(FidelResult.Error(error))
      return
    }
    val details =
        Partial(
            lastNumbers = cardVerificationConfiguration.last4Digits,
        )
    val cardToVerify =
        CardToVerify(
            id = cardVerificationConfiguration.id,
            consentId = cardVerificationConfiguration.consentId,
            cardPresentationDetails = details,
            shouldHideReconnectCardFeature = true)
    router.navigate(route = cardToVerify)
  }
}
