/*
 * Runs the amount check for a card under verification and reports how it ended. An entered amount
 * goes to one of two services: the consent-based one when the card has a consent id, and the
 * legacy one otherwise. Both publish Verifying first. Their callback then either clears stored
 * fields and reports success, or reports failure. Both outcomes reach the state handler, analytics
 * and the optional result observer, and success also finishes the flow. onContextReady abandons
 * the flow instead, wiping all stored fields before it routes to the intro.
 */
package app.verification

import analytics.AnalyticsApi
import analytics.KeyValueProperty
import analytics.asAnalyticsProperty
import android.content.Context
import app.callbacks.ResultHandler
import app.callbacks.ValueReceiver
import app.radio.ErrorMapper
import card.verification.CardStorageKey
import card.verification.CardToVerify
import card.verification.VerificationOutcome
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import com.zenrera.entities.VerificationErrorType
import com.zenrera.entities.VerificationResult
import com.zenrera.entities.abstraction.OnResultObserver
import fidel.api.AmountVerificationService
import fidel.api.CardFieldStore
import fidel.api.LegacyVerificationService
import app.routing.IntroRouter
import routing.FinishingRouter
import java.util.Date

internal class CardVerificationPresenter(
    private val cardToVerify: CardToVerify,
    private val secretStore: CardFieldStore,
    private val cardVerificationServiceOld: LegacyVerificationService,
    private val cardVerificationService: AmountVerificationService,
    private val cardVerificationStateHandler: ResultHandler,
    private val observer: OnResultObserver?,
    private val errorMessageSource: ErrorMapper<VerificationOutcome>,
    private val router: IntroRouter,
    private val finishingRouter: FinishingRouter,
    private val eventTracker: AnalyticsApi
) : ValueReceiver {

  /**
   * A non-null consentId alone picks the service, so the same amount goes to verifyAmount for a
   * card with a consent id and to the legacy verify for one without.
   */
  override fun onAmountChanged(amount: Double) {
    if (cardToVerify.consentId != null) {
      startConsentVerification(cardToVerify.id, cardToVerify.consentId, amount)
    } else {
      startVerification(cardToVerify.id, amount)
    }
  }

  /**
   * Fields are wiped before navigating, so the stored card data is already gone whatever the
   * router does with the context.
   */
  override fun onContextReady(context: Context) {
    clearSecrets()
    router.navigate(context)
  }

  private fun startVerification(cardId: String, amount: Double) {
    cardVerificationStateHandler.onResult(state = VerificationState.Verifying)
    // A null errorType in the callback means the amount was accepted, and any non-null value is a
    // failure.
    cardVerificationServiceOld.verify(cardId = cardId, amount = amount) { errorType ->
      if (errorType == null) {
        // The legacy path clears only the card id and the consent flag, leaving the consent and
        // client ids stored, whereas the consent path clears all four.
        secretStore.clearField(field = CardStorageKey.CARD_ID)
        secretStore.clearField(field = CardStorageKey.CARD_CONSENT_FF)
        reportSuccess(cardId = cardId)
      } else {
        reportFailure(type = errorType)
      }
    }
  }

  private fun startConsentVerification(cardId: String, consentId: String, amount: Double) {
    cardVerificationStateHandler.onResult(state = VerificationState.Verifying)
    cardVerificationService.verifyAmount(
        cardId = cardId, consentId = consentId, amount = amount) { errorType ->
          if (errorType == null) {
            clearSecrets()
            reportSuccess(cardId = cardId)
          } else {
            reportFailure(type = errorType)
          }
        }
  }

  /**
   * The state handler sees Verified and the finishing router runs before the external observer
   * receives the result with the card id.
   */
  private fun reportSuccess(cardId: String) {
    trackSuccess()
    cardVerificationStateHandler.onResult(state = VerificationState.Verified)
    finishingRouter.finish()
    observer?.onResultAvailable(FidelResult.Verification(VerificationResult(cardId)))
  }

  private fun reportFailure(type: VerificationErrorType) {
    trackFailure(type = type)
    val error = VerificationOutcome.RequestError(errorType = type)
    cardVerificationStateHandler.onResult(state = VerificationState.Failed(error))
    // The same error type feeds the UI state, the message lookup and FidelErrorType, and the
    // current time in milliseconds serves as the timestamp.
    val fidelError =
        FidelError(
            FidelErrorType.VerificationError(type),
            errorMessageSource.getErrorMessage(errorType = VerificationOutcome.RequestError(errorType = type)),
            Date().time)
    observer?.onResultAvailable(FidelResult.Error(fidelError))
  }

  /**
   * Shared by consent-path success and onContextReady, and it clears the same four fields as the
   * choice presenter's third-party path.
   */
  private fun clearSecrets() {
    secretStore.clearField(field = CardStorageKey.CARD_ID)
    secretStore.clearField(field = CardStorageKey.CONSENT_ID)
    secretStore.clearField(field = CardStorageKey.CARD_CONSENT_FF)
    secretStore.clearField(field = CardStorageKey.CLIENT_ID)
  }

  private fun trackSuccess() {
    eventTracker.track(
        event = "verification-successful", properties = listOf(KeyValueProperty()))
  }

  /**
   * Failure events carry the error type as a second property after the default one.
   */
  private fun trackFailure(type: VerificationErrorType) {
    eventTracker.track(
        event = "verification-failed",
        properties = listOf(KeyValueProperty(), type.asAnalyticsProperty()))
  }
}
