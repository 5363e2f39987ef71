/*
 * Presents the verification screen. Its constructor fills the top, bottom and button texts on the
 * view at once, and onResult then maps each VerificationState to a button state, progress
 * visibility and error text. Error messages come from its ErrorMapper implementation, which turns
 * each VerificationErrorType into a string resource.
 */
package app.radio

import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import app.callbacks.ResultHandler
import app.contract.CardRecognizer
import app.contract.StringSource
import app.ui.CTAButtonState
import app.verification.VerificationState
import card.verification.CardToVerify
import card.verification.VerificationOutcome
import com.zenrera.R
import com.zenrera.entities.VerificationErrorType

class VerificationScreenPresenter(
    cardToVerify: CardToVerify,
    visualRecognitionPresenter: CardRecognizer,
    private val stringSource: StringSource,
    private val view: VerificationView
) : ResultHandler, ErrorMapper<VerificationOutcome> {

    companion object {
        /**
         * Shared by every instance through the companion object; the top text is parsed with it in
         * compact HTML mode.
         */
        var htmlFormatter: (String, Int) -> Spanned = { html, flag ->
            HtmlCompat.fromHtml(html, flag)
        }
    }

    /**
     * Runs during construction, so the view must accept calls before this presenter is created.
     */
    init {
        val text = stringSource.getString(
            R.string.fdl_verification_screen_top_text,
            visualRecognitionPresenter.cardTypeText
        )
        view.setTopText(htmlFormatter(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
        view.setBottomText(stringSource.getString(R.string.fdl_verification_screen_bottom_text))

        // A card that hides the reconnect feature is shown as verified at once and its button
        // title is never set.
        if (cardToVerify.shouldHideReconnectCardFeature) {
            view.showVerifiedState()
        } else {
            view.setButtonTitle(stringSource.getString(R.string.fdl_verification_screen_reconnect_card_button_title))
        }
    }

    private fun showInProgress() {
        view.setState(CTAButtonState.IN_PROGRESS)
        // Clears any earlier error and hides progress after the button state changes.
        resetView()
    }

    private fun showSuccess() {
        view.setState(CTAButtonState.SUCCESSFUL)
        resetView()
    }

    /**
     * Sets the button back to NORMAL and shows the message for the failure.
     */
    private fun showError(errorType: VerificationOutcome) {
        view.setState(CTAButtonState.NORMAL)
        view.setProgressVisibility(View.VISIBLE)
        view.setErrorText(getErrorMessage(errorType))
    }

    private fun resetView() {
        view.setErrorText(null)
        view.setProgressVisibility(View.GONE)
    }

    /**
     * RequestError is the only VerificationOutcome case handled, and each VerificationErrorType
     * maps to exactly one string resource.
     */
    override fun getErrorMessage(errorType: VerificationOutcome): String {
        val error = when (errorType) {
            is VerificationOutcome.RequestError -> errorType
        }
        return stringSource.getString(
            when (error.errorType) {
                VerificationErrorType.CARD_NOT_FOUND -> R.string.fdl_verification_error_cardnotfound
                VerificationErrorType.CARD_ALREADY_VERIFIED -> R.string.fdl_verification_error_cardalreadyverified
                VerificationErrorType.VERIFICATION_NOT_FOUND -> R.string.fdl_verification_error_verificationnotfound
                VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED -> R.string.fdl_verification_error_maximumattemptsreached
                VerificationErrorType.UNAUTHORIZED -> R.string.fdl_verification_error_unauthorized
                VerificationErrorType.INCORRECT_AMOUNT -> R.string.fdl_verification_error_incorrectamount
                VerificationErrorType.UNEXPECTED -> R.string.fdl_verification_error_unexpected
                VerificationErrorType.GENERIC_ERROR -> R.string.fdl_verification_error_generic
            }
        )
    }

    /**
     * Failed, Verifying and Verified each drive a view update; any other state leaves the view
     * unchanged.
     */
    override fun onResult(state: VerificationState) {
        when {
            state is VerificationState.Failed -> showError(state.error)
            state is VerificationState.Verifying -> showInProgress()
            state is VerificationState.Verified -> showSuccess()
        }
    }
}
