/*
 * Screen operations the verification presenter calls to set texts, button state, progress
 * visibility and error messages.
 */
package app.radio

import android.text.Spanned
import app.ui.CTAButtonState

interface VerificationView {
    fun setTopText(text: Spanned)
    fun showVerifiedState()
    fun setButtonTitle(title: String)
    fun setState(state: CTAButtonState)
    fun setProgressVisibility(visibility: Int)
    /**
     * Passing null clears the error text.
     */
    fun setErrorText(message: String?)
    fun setBottomText(text: String)
}
