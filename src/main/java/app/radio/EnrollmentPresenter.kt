/*
 * Drives card enrollment. createCard packs the card fields into an AnalyticsEvent and hands it to
 * the card creation callback with this presenter as the consumer, and the outcome comes back
 * through accept. A successful result either routes to card verification for transaction-stream
 * programs or finishes the flow. A failed result is mapped to a FidelError with a message. Either
 * way, the outcome is shown on the view and reported as a FidelResult.
 */
package app.radio

import app.callbacks.AnalyticsEvent
import app.callbacks.EnrollmentCallback
import app.callbacks.FlowResult
import app.callbacks.ResultConsumer
import card.verification.CardIdValue
import card.verification.CardToVerify
import com.zenrera.Fidel
import com.zenrera.entities.EnrollmentErrorType
import com.zenrera.entities.EnrollmentResult
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import com.zenrera.entities.ProgramType
import routing.CardVerificationRouter
import routing.FinishingRouter
import routing.VerificationRequest

class EnrollmentPresenter(
    private val view: EnrollmentView,
    private val cardVerificationRouter: CardVerificationRouter,
    private val finishingRouter: FinishingRouter,
    private val cardCreationUseCase: EnrollmentCallback<FlowResult.CardCreationResult>
) : ResultConsumer<FlowResult.CardCreationResult> {

    /**
     * Fallback error with a fixed English message, used when the error type is not an enrollment
     * error.
     */
    private fun createUnexpectedError(): FidelError {
        return FidelError(
            FidelErrorType.EnrollmentError(EnrollmentErrorType.UNEXPECTED),
            "Unexpected Error"
        )
    }

    /**
     * The message text comes from the view, so its wording is decided by the view.
     */
    private fun mapEnrollmentError(error: FidelErrorType.EnrollmentError): FidelError {
        return FidelError(error, view.getEnrollmentErrorMessage(error))
    }

    /**
     * Null and any non-enrollment error type both end as the UNEXPECTED enrollment error.
     */
    private fun mapError(type: FidelErrorType?): FidelError {
        return when (type) {
            is FidelErrorType.EnrollmentError -> mapEnrollmentError(type)
            else -> createUnexpectedError()
        }
    }

    /**
     * Navigation or finishing is requested before the view is given the result, so both happen in
     * one call.
     */
    private fun handleEnrollment(result: EnrollmentResult, cardIdValue: CardIdValue?) {
        // Reads the global Fidel settings at call time, not the values captured in any SdkConfig.
        if (Fidel.programType == ProgramType.TRANSACTION_STREAM) {
            val cardToVerify = CardToVerify(
                id = result.cardId,
                consentId = cardIdValue?.value,
                cardPresentationDetails = CardPresentationDetails.Complete(
                    result.cardLastNumbers,
                    result.cardScheme,
                    result.cardIssuingCountry,
                    result.cardExpirationYear,
                    result.cardExpirationMonth
                )
            )

            // When the flag is set, the user goes straight to third-party verification; otherwise
            // they land on the route offering the on-the-spot choice.
            val route = if (Fidel.thirdPartyVerificationChoice) {
                VerificationRequest.ThirdPartyVerificationRequest(cardToVerify)
            } else {
                VerificationRequest.ChoiceOnTheSpotRoute(cardToVerify)
            }

            cardVerificationRouter.navigate(route)
        } else {
            finishingRouter.finish()
        }

        view.showEnrollmentResult(result)
        view.showResult(FidelResult.Enrollment(result))
    }

    private fun handleError(type: FidelErrorType?) {
        val error = mapError(type)

        view.showError(error)
        view.showResult(FidelResult.Error(error))
    }

    /**
     * A non-null enrollment result takes priority, so any error set alongside it is ignored.
     */
    override fun accept(result: FlowResult.CardCreationResult) {
        val enrollmentResult = result.enrollmentResult

        if (enrollmentResult != null) {
            handleEnrollment(enrollmentResult, result.consentResult)
        } else {
            handleError(result.error)
        }
    }

    /**
     * Keys sent are "card", "month", "year" and "country_code"; the result arrives later through
     * accept.
     */
    fun createCard(rawCard: String, month: Int, year: Int, countryCode: String) {
        cardCreationUseCase.onCompleted(AnalyticsEvent(hashMapOf<String, Any>(
            "card" to rawCard,
            "month" to month,
            "year" to year,
            "country_code" to countryCode
        )), this)
    }
}
