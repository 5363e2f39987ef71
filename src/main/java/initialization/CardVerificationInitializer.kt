package initialization

import android.app.Activity
import android.os.Build
import app.radio.CardRecognitionPresenter
import app.radio.VerificationScreenPresenter
import app.step.CancelStepClickListener
import app.verification.CardVerificationPresenter
import analytics.AnalyticsTracker
import card.verification.CardToVerify
import card.verification.DataSnapshot
import card.verification.SharedPrefsSecretStore
import card.verification.VerificationResponseHandler
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.entities.VerificationApi
import com.zenrera.entities.VerificationRequestSender
import com.zenrera.entities.VerificationResponseMapper
import com.zenrera.view.CardVerificationActivity
import common.FailureService
import common.Router
import app.contract.StringSource
import component.ProgressModalView
import ui.ToolbarBuilder

internal class CardVerificationInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        val cardVerificationActivity = activity as CardVerificationActivity
        val closeButtonListener = CancelStepClickListener("card verification", StringSource(cardVerificationActivity))
        closeButtonListener.observer = Fidel.onResult
        ToolbarBuilder(R.string.fdl_card_verification_toolbar_title).setUp(activity, closeButtonListener)
        cardVerificationActivity.closingAction = closeButtonListener
        // This snapshot is shared by the request sender and the verification API.
        val dataSnapshot: DataSnapshot = DataSnapshot.dataSnapshot()
        val verificationResponseHandler = VerificationResponseHandler()
        val verificationRequestSender = VerificationRequestSender(
            cardVerificationActivity,
            dataSnapshot,
            verificationResponseHandler
        )
        // This closes the cycle. The sender is built with the handler, and the handler then
        // reports back to the sender.
        verificationResponseHandler.listener = verificationRequestSender
        val secretStore = SharedPrefsSecretStore(cardVerificationActivity)

        // The typed getSerializableExtra overload is only available from API 33.
        val cardToVerify = if (Build.VERSION.SDK_INT >= 33) {
            // The card to verify must be in the intent. A missing or wrongly typed extra throws
            // NullPointerException.
            cardVerificationActivity.intent.getSerializableExtra("cardVerificationCardToVerify", CardToVerify::class.java)!!
        } else {
            (cardVerificationActivity.intent.getSerializableExtra("cardVerificationCardToVerify") as? CardToVerify)!!
        }

        val recognitionPresenter = CardRecognitionPresenter(
            cardDetails = cardToVerify.cardPresentationDetails,
            descriptionService = ProgressModalView(activity),
            viewDataSource = cardVerificationActivity,
        )

        // This presenter serves as both the progress view and the verification view of the
        // verifier below.
        val verificationScreenPresenter = VerificationScreenPresenter(
            cardToVerify = cardToVerify,
            cardRecognitionPresenter = recognitionPresenter,
            viewDataSource = cardVerificationActivity,
            view = cardVerificationActivity
        )

        val verificationApi = VerificationApi(
            cardVerificationActivity,
            dataSnapshot,
            VerificationResponseMapper(),
        )

        val router = Router()
        val stringSource = StringSource(cardVerificationActivity)
        val failureService = FailureService(stringSource)
        // Results go to Fidel.onResult, the same observer the close button uses.
        cardVerificationActivity.cardVerifier = CardVerificationPresenter(
            verificationCard = cardToVerify,
            cardSecretsStore = secretStore,
            verificationRequestSender = verificationRequestSender,
            responseBodyMapper = verificationApi,
            progressView = verificationScreenPresenter,
            onResultObserver = Fidel.onResult,
            verificationView = verificationScreenPresenter,
            router = router,
            failureService = failureService,
            analyticsTracker = AnalyticsTracker()
        )
    }
}
