/*
 * Wires a CardVerificationChoiceActivity. It reads the card to verify from the intent and builds a
 * choice presenter and a visual recognition presenter from it. These are combined into the
 * ChoicePresenter assigned to the activity, which also serves as the string source. A cancel
 * listener observed by Fidel.onResult becomes both the activity's flow-closing action and the
 * toolbar close handler.
 */
package initialization

import android.app.Activity
import android.os.Build
import app.choice.CardVerificationChoicePresenter
import app.routing.ContextRouter
import app.radio.CardVisualRecognitionPresenter
import app.radio.ChoicePresenter
import app.step.CancelStepClickListener
import analytics.AnalyticsTracker
import card.verification.CardToVerify
import card.verification.SharedPrefsSecretStore
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.view.CardVerificationChoiceActivity
import common.CountriesUtil
import common.FailureService
import ui.ToolbarBuilder

internal class CardVerificationChoiceInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        // Throws ClassCastException if called with any other activity type.
        val typedActivity = activity as CardVerificationChoiceActivity

        // The typed getSerializableExtra overload is only available from API 33.
        val cardToVerify = if (Build.VERSION.SDK_INT >= 33) {
            // The !! throws if the extra is missing. Below API 33 the safe cast also turns a value
            // of another type into null, so that case throws too.
            typedActivity.intent.getSerializableExtra("cardVerificationChoiceCardToVerify", CardToVerify::class.java)!!
        } else {
            (typedActivity.intent.getSerializableExtra("cardVerificationChoiceCardToVerify") as? CardToVerify)!!
        }

        val choicePresenter = CardVerificationChoicePresenter(
            cardToVerify = cardToVerify,
            secretStore = SharedPrefsSecretStore(activity),
            router = ContextRouter(activity),
            eventTracker = AnalyticsTracker()
        )

        val recognitionPresenter = CardVisualRecognitionPresenter(
            cardPresentationDetails = cardToVerify.cardPresentationDetails,
            countryNameDataSource = CountriesUtil(activity),
            stringSource = typedActivity,
        )

        typedActivity.presenter = ChoicePresenter(
            stringSource = typedActivity,
            visualRecognitionPresenter = recognitionPresenter,
            choiceHandler = choicePresenter,
        )

        val closeButtonListener = CancelStepClickListener("card verification choice", FailureService(typedActivity))
        typedActivity.flowClosingAction = closeButtonListener
        closeButtonListener.setObserver(Fidel.onResult)

        ToolbarBuilder(toolbarTitle = R.string.fdl_card_verification_choice_toolbar_title).setUp(activity, closeButtonListener)
    }
}
