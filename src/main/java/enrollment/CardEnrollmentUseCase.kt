/*
 * Runs card enrollment as a chain of callbacks. onCompleted reads the card fields and requests
 * enrollment, enrollIfFeatureEnabled decides whether a consent step follows, and
 * requestCardConsent registers the card for consent. For transaction stream programs, the card id
 * and any granted consent id are written to the secret store, and the SyncMicroCharge flag decides
 * whether consent is requested. Every outcome reaches the consumer through handler.post, and each
 * stage tracks its own event with a card scheme property computed once at the start.
 * Fidel.programType is global state that is read at two points in one flow.
 */
package enrollment

import analytics.AnalyticsApi
import analytics.AnalyticsProperty
import analytics.asAnalyticsProperty
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import app.callbacks.AnalyticsEvent
import app.callbacks.EnrollmentCallback
import app.callbacks.FlowResult
import app.callbacks.ResultConsumer
import card.verification.CardIdValue
import card.verification.ConsentAction
import card.verification.CardStorageKey
import com.zenrera.Fidel
import com.zenrera.entities.ConsentDetails
import com.zenrera.entities.EnrollmentErrorType
import com.zenrera.entities.EnrollmentResult
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.ProgramType
import common.CardSchemeAnalyticsPropertyProvider
import common.CountriesUtil
import fidel.api.CardFieldStore
import fidel.api.CardRegistrar
import fidel.api.ConsentRequester

// Enrolls a card, tracks the outcome and, for transaction stream programs, requests card consent.
// Results are delivered to the consumer on the handler's thread.
class CardEnrollmentUseCase(
    private val cardConsentService: CardRegistrar,
    private val countriesUtil: CountriesUtil,
    private val cardEnrollmentService: ConsentRequester,
    private val secretStore: CardFieldStore,
    private val featureFlagUseCase: EnrollmentCallback<FlowResult.FeatureFlagResult>,
    private val eventTracker: AnalyticsApi,
    private val cardSchemeAnalyticsPropertyProvider: CardSchemeAnalyticsPropertyProvider,
    private val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper()),
) : EnrollmentCallback<FlowResult.CardCreationResult> {

    private fun trackEnrollmentAttempt(property: AnalyticsProperty) {
        eventTracker.track(
            "enrollment-attempt",
            listOf(property),
        )
    }

    /**
     * A failure event carries the card scheme property, followed by the error type converted to a
     * property.
     */
    private fun trackEnrollmentFailed(
        property: AnalyticsProperty,
        type: EnrollmentErrorType,
    ) {
        eventTracker.track(
            "enrollment-failed",
            listOf(
                property,
                type.asAnalyticsProperty(),
            ),
        )
    }

    private fun trackEnrollmentSuccess(
        property: AnalyticsProperty,
        enrollmentResult: EnrollmentResult,
    ) {
        // This runs only on the enrollment success branch, so the tracker is identified with the
        // new card id before the success event is sent.
        eventTracker.identifyUser(enrollmentResult.cardId)
        eventTracker.track(
            "enrollment-successful",
            listOf(property),
        )
    }

    /**
     * Fired when consent registration returns a consent id and also when the micro charge flag is
     * off. It is never fired for programs other than transaction stream.
     */
    private fun trackVerificationPending(property: AnalyticsProperty) {
        eventTracker.track(
            "verification-pending",
            listOf(property),
        )
    }

    private fun postCreationResult(
        creationResult: FlowResult.CardCreationResult,
        consumer: ResultConsumer<FlowResult.CardCreationResult>?,
    ) {
        // The consumer runs on the handler's looper, which is the main looper by default, rather
        // than directly inside the service callback. With a null consumer the post still happens
        // but delivers nothing.
        handler.post {
            consumer?.accept(creationResult)
        }
    }

    private fun postEnrollmentResult(
        enrollmentResult: EnrollmentResult,
        consentResult: CardIdValue?,
        consumer: ResultConsumer<FlowResult.CardCreationResult>?,
    ) {
        handler.post {
            // The error slot is always null because this path serves only successful enrollments,
            // with or without consent.
            val creationResult =
                FlowResult.CardCreationResult(enrollmentResult, consentResult, null)
            consumer?.accept(creationResult)
            // The global verification listener is told only when a consent id exists, and only
            // after the consumer has received the result. If no listener is set, nothing happens.
            consentResult?.let {
                Fidel.onCardVerificationStarted?.onCardVerificationStarted(
                    ConsentDetails(
                        enrollmentResult.cardId,
                        consentResult.value,
                        enrollmentResult.programId,
                    ),
                )
            }
        }
    }

    // gets card consent for the generated card id after card enrollment
    private fun requestCardConsent(
        enrollmentResult: EnrollmentResult,
        cardNumber: String?,
        consumer: ResultConsumer<FlowResult.CardCreationResult>?,
        property: AnalyticsProperty,
    ) {
        // The country code comes from the enrollment result's issuing country, not from the
        // country_code passed into onCompleted.
        val cardCode =
            countriesUtil.countryCodeForCountry(enrollmentResult.cardIssuingCountry)
        cardConsentService.register(
            enrollmentResult.cardId,
            cardNumber,
            cardCode,
            enrollmentResult.cardExpirationYear,
            enrollmentResult.cardExpirationMonth,
        ) { apiResult ->
            val consentResult = apiResult.consentResult

            // A returned consent id leads to a pending event, then to storing the id under
            // CONSENT_ID, and only then is the result posted together with the enrollment.
            if (consentResult != null) {
                trackVerificationPending(property)
                secretStore.storeField(consentResult.value, CardStorageKey.CONSENT_ID)
                postEnrollmentResult(
                    enrollmentResult,
                    consentResult,
                    consumer,
                )
            } else {
                // Without a consent id the enrollment is not passed on. The consumer gets a null
                // enrollment, a CardIdValue built from an empty string rather than null, and the
                // register error, and no failure event is tracked.
                postCreationResult(
                    creationResult =
                        FlowResult.CardCreationResult(
                            null,
                            CardIdValue(""),
                            apiResult.error,
                        ),
                    consumer,
                )
            }
        }
    }

    private fun enrollIfFeatureEnabled(
        enrollmentResult: EnrollmentResult,
        cardNumber: String?,
        consumer: ResultConsumer<FlowResult.CardCreationResult>?,
        property: AnalyticsProperty,
    ) {
        if (Fidel.programType == ProgramType.TRANSACTION_STREAM) {
            val params = HashMap<String, Any>()
            // FeatureFlagUseCase.onCompleted reads the "flag" key and casts its value to
            // ConsentAction, so both sides must agree on the key and the type.
            params["flag"] = ConsentAction.SyncMicroCharge
            featureFlagUseCase.onCompleted(
                AnalyticsEvent(
                    params,
                ),
                object : ResultConsumer<FlowResult.FeatureFlagResult> {
                    override fun accept(featureFlag: FlowResult.FeatureFlagResult) {
                        if (featureFlag.enabled) {
                            requestCardConsent(
                                enrollmentResult,
                                cardNumber,
                                consumer,
                                property,
                            )
                        } else {
                            trackVerificationPending(property)
                            postEnrollmentResult(
                                enrollmentResult,
                                null,
                                consumer,
                            )
                        }
                    }
                },
            )
        } else {
            // Programs other than transaction stream skip the flag check and consent entirely and
            // get a result with no consent id.
            postEnrollmentResult(enrollmentResult, null, consumer)
        }
    }

    override fun onCompleted(
        params: AnalyticsEvent,
        consumer: ResultConsumer<FlowResult.CardCreationResult>?,
    ) {
        // A missing card entry becomes the text "null" through toString. A missing or non-Int
        // month or year throws at the casts below.
        val cardNumber = params.properties["card"].toString()
        val expMonth = params.properties["month"] as Int
        val expYear = params.properties["year"] as Int
        val cardCode = params.properties["country_code"].toString()

        // Computed once here and reused by every analytics event in this enrollment, including
        // events fired from later callbacks.
        val property =
            cardSchemeAnalyticsPropertyProvider.get(cardNumber)
        trackEnrollmentAttempt(property)
        cardEnrollmentService.requestConsent(cardNumber, expMonth, expYear, cardCode) {
                apiResult ->
            val enrollmentResult = apiResult.enrollmentResult

            if (enrollmentResult != null) {
                trackEnrollmentSuccess(property, enrollmentResult)
                if (Fidel.programType == ProgramType.TRANSACTION_STREAM) {
                    // The card id is kept only for transaction stream programs, which are the same
                    // programs that may go on to request consent.
                    secretStore.storeField(enrollmentResult.cardId, CardStorageKey.CARD_ID)
                }
                enrollIfFeatureEnabled(enrollmentResult, cardNumber, consumer, property)
            } else {
                // A missing error defaults to UNEXPECTED, so the failure event and the result
                // always carry a type.
                val enrollmentErrorType = apiResult.error ?: EnrollmentErrorType.UNEXPECTED
                trackEnrollmentFailed(property, enrollmentErrorType)
                postCreationResult(
                    creationResult =
                        FlowResult.CardCreationResult(
                            null,
                            null,
                            FidelErrorType.EnrollmentError(enrollmentErrorType),
                        ),
                    consumer,
                )
            }
        }
    }

    companion object
}
