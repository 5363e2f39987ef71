/*
 * Builds the object graph for an EnterCardDetailsActivity and assigns it to the activity's fields.
 * Enrollment runs through an EnrollmentPresenter backed by a CardEnrollmentUseCase. That use case
 * combines the consent service, the enrollment request sender, the secret store, a feature-flag
 * use case, an analytics tracker and the card scheme constants. Smaller pieces are wired as
 * chains: the parser feeds a listener that feeds the sender, and the config feeds a text factory,
 * then a link renderer, then a launcher. A cancel listener observed by Fidel.onResult closes the
 * flow and handles the toolbar close button.
 */
package initialization

import analytics.AnalyticsTracker
import android.app.Activity
import card.verification.DataSnapshot
import card.verification.EnrollmentResponseParser
import card.verification.SharedPrefsSecretStore
import card.verification.SplitFeatureFlags
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.entities.CardVerificationService
import com.zenrera.entities.CardEnrollmentService
import com.zenrera.entities.EnrollmentResponseListener
import com.zenrera.entities.FidelCardConsentService
import com.zenrera.entities.ErrorResponseMapper
import com.zenrera.view.EnterCardDetailsActivity
import common.FailureService
import app.routing.ContextRouter
import common.CountriesUtil
import component.CardSchemeConstants
import component.InputFormatter
import enrollment.CardEnrollmentUseCase
import enrollment.FeatureFlagUseCase
import app.step.CancelStepClickListener
import app.step.ConsentTextFactory
import app.radio.EnrollmentPresenter
import app.radio.FidelSdkConfig
import ui.FocusHandler
import app.ui.HtmlLinkRenderer
import ui.ToolbarBuilder
import app.ui.TosLinkLauncher

internal class EnterCardDetailsInitializer : ActivityInitializer {
    /**
     * Builds the constants from the four default values declared on CardSchemeConstants.
     */
    private fun createCardSchemeConstants(): CardSchemeConstants {
        return CardSchemeConstants(
            CardSchemeConstants.PRIMARY_DEFAULT,
            CardSchemeConstants.SECONDARY_DEFAULT,
            CardSchemeConstants.TERTIARY_DEFAULT,
            CardSchemeConstants.QUATERNARY_DEFAULT
        )
    }

    override fun initialize(activity: Activity) {
        val typedActivity = activity as EnterCardDetailsActivity
        val countriesUtil = CountriesUtil(typedActivity)
        // This one countries utility is shared by the activity, the response parser and the
        // enrollment use case.
        typedActivity.countriesUtil = countriesUtil
        val closeFailureService = FailureService(typedActivity)
        val enrollmentResponseParser = EnrollmentResponseParser(typedActivity, countriesUtil)
        val onEnrollmentResponseListener =
            EnrollmentResponseListener(enrollmentResponseParser)
        val cardSecretsStore = SharedPrefsSecretStore(typedActivity)
        // Fully qualified because a different class named EnrollmentResponseParser is imported;
        // this one maps responses for the consent service.
        val enrollmentResponseMapper = com.zenrera.entities.EnrollmentResponseParser()
        // This snapshot is used only by the consent service and is separate from the request
        // snapshot below.
        val dataSnapshot: DataSnapshot = DataSnapshot.dataSnapshot()
        val cardConsentService = FidelCardConsentService(
            typedActivity,
            dataSnapshot,
            enrollmentResponseMapper
        )
        // This snapshot is shared by the request sender and the verification service.
        val requestSnapshot = DataSnapshot.dataSnapshot()
        val enrollmentRequestSender = CardEnrollmentService(
            requestSnapshot,
            typedActivity,
            onEnrollmentResponseListener
        )
        val errorResponseMapper = ErrorResponseMapper()
        val cardVerificationService = CardVerificationService(
            typedActivity,
            requestSnapshot,
            errorResponseMapper
        )
        // Shares the secret store with the use case and queries verification through the service
        // that uses the request snapshot.
        val featureFlagUseCase = FeatureFlagUseCase(
            cardSecretsStore,
            cardVerificationService,
            SplitFeatureFlags,
            typedActivity.applicationContext
        )
        // The same constants go to the use case and, further down, to the activity.
        val cardSchemeConstants = createCardSchemeConstants()
        val useCase = CardEnrollmentUseCase(
            cardConsentService,
            countriesUtil,
            enrollmentRequestSender,
            cardSecretsStore,
            featureFlagUseCase,
            AnalyticsTracker(),
            cardSchemeConstants
        )
        val navigator = ContextRouter(typedActivity)
        // A second FailureService, separate from the one the close button listener uses.
        val failureService = FailureService(typedActivity)
        val enrollmentPresenter = EnrollmentPresenter(
            typedActivity,
            navigator,
            failureService,
            useCase
        )
        typedActivity.cardSchemeConstants = cardSchemeConstants
        typedActivity.presenter = enrollmentPresenter
        // One config object is shared by the activity and the consent text factory.
        val sdkConfig = FidelSdkConfig()
        typedActivity.sdkConfig = sdkConfig
        typedActivity.onResultObserver = Fidel.onResult
        val tosLinkLauncher = TosLinkLauncher(typedActivity)
        val consentTextFactory = ConsentTextFactory(sdkConfig, typedActivity)
        val htmlLinkRenderer = HtmlLinkRenderer(consentTextFactory)
        // Link events from the renderer go to the TosLinkLauncher.
        htmlLinkRenderer.linkListener = tosLinkLauncher
        typedActivity.htmlLinkRenderer = htmlLinkRenderer
        val closeButtonListener = CancelStepClickListener("card enrollment", closeFailureService)
        closeButtonListener.setObserver(Fidel.onResult)
        typedActivity.flowClosingAction = closeButtonListener
        typedActivity.focusHandler = FocusHandler()
        typedActivity.inputFormatter = InputFormatter()
        ToolbarBuilder(R.string.fdl_card_link_toolbar_title).setUp(activity, closeButtonListener)
    }
}
