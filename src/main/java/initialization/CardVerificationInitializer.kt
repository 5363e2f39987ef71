/*
 * Wires a CardVerificationActivity by assigning a CardVerificationPresenter as its card verifier.
 * One data snapshot is shared by the request sender and the FidelCardVerificationService, and
 * these two are handed to the presenter as its old and current verification services. The card to
 * verify is read from the intent and feeds the visual recognition presenter and the screen
 * presenter. The cancel listener, observed by Fidel.onResult, is set up first and serves as both
 * the toolbar close handler and the activity's flow-closing action.
 */
package initialization

import android.app.Activity
import android.os.Build
import app.radio.CardVisualRecognitionPresenter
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
import com.zenrera.entities.FidelCardVerificationService
import com.zenrera.entities.VerificationRequestSender
import com.zenrera.entities.VerificationResponseParser
import com.zenrera.view.CardVerificationActivity
import common.CountriesUtil
import common.FailureService
import common.Router
import ui.ToolbarBuilder

internal class CardVerificationInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        val cardVerificationActivity = activity as CardVerificationActivity
        val closeButtonListener = CancelStepClickListener("card verification", FailureService(cardVerificationActivity))
        closeButtonListener.setObserver(Fidel.onResult)
        ToolbarBuilder(R.string.fdl_card_verification_toolbar_title).setUp(activity, closeButtonListener)
        cardVerificationActivity.cardConnectionFlowClosingAction = closeButtonListener
        val dataSnapshot: DataSnapshot = DataSnapshot.dataSnapshot()
        val verificationResponseHandler = VerificationResponseHandler()
        val verificationRequestSender = VerificationRequestSender(
            cardVerificationActivity,
            dataSnapshot,
            verificationResponseHandler
        )
        // Links both ways: the sender already holds this handler, and the handler now gets the
        // sender as its listener.
        verificationResponseHandler.setListener(verificationRequestSender)
        val secretStore = SharedPrefsSecretStore(cardVerificationActivity)

        // The typed getSerializableExtra overload is only available from API 33.
        val cardToVerify = if (Build.VERSION.SDK_INT >= 33) {
            // The !! throws when the extra is absent or, below API 33, is not a CardToVerify.
            cardVerificationActivity.intent.getSerializableExtra("cardVerificationCardToVerify", CardToVerify::class.java)!!
        } else {
            (cardVerificationActivity.intent.getSerializableExtra("cardVerificationCardToVerify") as? CardToVerify)!!
        }

        val recognitionPresenter = CardVisualRecognitionPresenter(
            cardPresentationDetails = cardToVerify.cardPresentationDetails,
            countryNameDataSource = CountriesUtil(activity),
            stringSource = cardVerificationActivity,
        )

        val verificationScreenPresenter = VerificationScreenPresenter(
            cardToVerify = cardToVerify,
            visualRecognitionPresenter = recognitionPresenter,
            stringSource = cardVerificationActivity,
            view = cardVerificationActivity
        )

        val verificationApi = FidelCardVerificationService(
            cardVerificationActivity,
            dataSnapshot,
            VerificationResponseParser(),
        )

        val router = Router()
        // A separate FailureService from the cancel listener's, passed to the verifier as its
        // finishing router.
        val failureService = FailureService(cardVerificationActivity)
        // The same screen presenter serves as both state handler and error message source, and
        // Fidel.onResult is the observer.
        cardVerificationActivity.cardVerifier = CardVerificationPresenter(
            cardToVerify = cardToVerify,
            secretStore = secretStore,
            cardVerificationServiceOld = verificationRequestSender,
            cardVerificationService = verificationApi,
            cardVerificationStateHandler = verificationScreenPresenter,
            observer = Fidel.onResult,
            errorMessageSource = verificationScreenPresenter,
            router = router,
            finishingRouter = failureService,
            eventTracker = AnalyticsTracker()
        )
    }
}
