/*
 * Wires a CardVerificationRequestedActivity. The card presentation details are read from the
 * intent and given to a visual recognition presenter, which becomes the activity's presenter, with
 * the activity supplying its strings. A cancel listener labelled "card verification choice" and
 * observed by Fidel.onResult serves as both the flow-closing action and the toolbar close handler.
 */
package initialization

import android.app.Activity
import android.os.Build
import app.radio.CardPresentationDetails
import app.radio.CardVisualRecognitionPresenter
import app.step.CancelStepClickListener
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.view.CardVerificationRequestedActivity
import common.CountriesUtil
import common.FailureService
import ui.ToolbarBuilder

internal class CardVerificationRequestedInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        // Any other activity type fails this cast.
        val typedActivity = activity as CardVerificationRequestedActivity

        // The typed getSerializableExtra overload is only available from API 33.
        val cardPresentationDetails = if (Build.VERSION.SDK_INT >= 33) {
            // The !! throws when the extra is missing or, below API 33, holds another type.
            typedActivity.intent.getSerializableExtra("verificationRequestedCardPresentationDetails", CardPresentationDetails::class.java)!!
        } else {
            (typedActivity.intent.getSerializableExtra("verificationRequestedCardPresentationDetails") as? CardPresentationDetails)!!
        }

        val cardRecognitionPresenter = CardVisualRecognitionPresenter(
            cardPresentationDetails = cardPresentationDetails,
            countryNameDataSource = CountriesUtil(activity),
            stringSource = typedActivity,
        )
        typedActivity.presenter = cardRecognitionPresenter

        val closeButtonListener = CancelStepClickListener("card verification choice", FailureService(typedActivity))
        typedActivity.flowClosingAction = closeButtonListener
        closeButtonListener.setObserver(Fidel.onResult)

        ToolbarBuilder(toolbarTitle = R.string.fdl_card_verification_requested_toolbar_title).setUp(activity, closeButtonListener)
    }
}
