package initialization

import android.app.Activity
import android.os.Build
import app.radio.CardPresentationDetails
import app.radio.CardRecognitionPresenter
import app.step.CancelStepClickListener
import com.zenrera.Fidel
import com.zenrera.R
import com.zenrera.view.CardVerificationRequestedActivity
import app.contract.StringSource
import component.ProgressModalView
import ui.ToolbarBuilder

internal class CardVerificationRequestedInitializer : ActivityInitializer {
    override fun initialize(activity: Activity) {
        val typedActivity = activity as CardVerificationRequestedActivity

        // The typed getSerializableExtra overload is only available from API 33.
        val cardPresentationDetails = if (Build.VERSION.SDK_INT >= 33) {
            // The card presentation details must be in the intent. A missing or wrongly typed
            // extra throws NullPointerException.
            typedActivity.intent.getSerializableExtra("verificationRequestedCardPresentationDetails", CardPresentationDetails::class.java)!!
        } else {
            (typedActivity.intent.getSerializableExtra("verificationRequestedCardPresentationDetails") as? CardPresentationDetails)!!
        }

        val cardRecognitionPresenter = CardRecognitionPresenter(
            cardDetails = cardPresentationDetails,
            descriptionService = ProgressModalView(activity),
            viewDataSource = typedActivity,
        )
        // The recognition presenter is the activity's only presenter here.
        typedActivity.presenter = cardRecognitionPresenter

        val closeButtonListener = CancelStepClickListener("card verification choice", StringSource(typedActivity))
        typedActivity.flowClosingAction = closeButtonListener
        // Same listener as the toolbar close button, so both report to Fidel.onResult.
        closeButtonListener.observer = Fidel.onResult

        ToolbarBuilder(toolbarTitle = R.string.fdl_card_verification_requested_toolbar_title).setUp(activity, closeButtonListener)
    }
}
