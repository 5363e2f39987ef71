/*
 * Decides what follows when an earlier step finishes, based on stored state. An evaluator error
 * wins and goes to the global result observer. Otherwise a stored card id resumes verification
 * through the router, with no last digits known and with the consent id when the consent flag is
 * set. A consent flow without its consent id stops silently, and with no stored card the optional
 * callback runs instead.
 */
package app.verification

import app.callbacks.CardVerificationCallback
import app.callbacks.StepFinishListener
import app.radio.CardPresentationDetails.Partial
import card.verification.CardStorageKey
import card.verification.CardToVerify
import com.zenrera.Fidel
import com.zenrera.entities.FidelResult
import evaluator.ErrorEvaluator
import fidel.api.CardFieldStore
import routing.CardVerificationRouter

internal class CardVerificationStarter(
    private val secretStore: CardFieldStore,
    private val cardVerificationRouter: CardVerificationRouter,
    private var errorEvaluator: ErrorEvaluator
) : StepFinishListener {

  override fun onStepFinished(callback: CardVerificationCallback?) {
    val cardId = secretStore.readValue(CardStorageKey.CARD_ID)
    val error = errorEvaluator.evaluate()
    if (error != null) {
      Fidel.onResult?.onResultAvailable(FidelResult.Error(error))
    } else if (cardId != null) {
      val (isConsent, consentId) = getConsentState()
      // A consent flow cannot continue without a stored consent id
      if (isConsent && consentId == null) return
      cardVerificationRouter.navigate(
          CardToVerify(
              id = cardId,
              consentId = consentId,
              cardPresentationDetails = Partial(lastNumbers = null)))
    } else {
      callback?.execute()
    }
  }

  private fun getConsentState(): Pair<Boolean, String?> {
    // Comparing with true treats a missing (null) flag as not a consent flow, so the consent id is
    // then never read.
    val isConsentFlow = secretStore.readFlag(field = CardStorageKey.CARD_CONSENT_FF) == true
    val consentId =
        if (isConsentFlow) secretStore.readValue(field = CardStorageKey.CONSENT_ID) else null
    return isConsentFlow to consentId
  }
}
