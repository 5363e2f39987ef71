/*
 * Supplies the two verification choice labels and the explanatory text, and receives the user's
 * pick.
 */
package app.contract

import android.text.Spanned

interface VerificationChoiceView {
    val onTheSpotChoiceText: String
    val thirdPartyChoiceText: String
    val informativeText: Spanned
    fun onOnTheSpotChosen()
    fun onThirdPartyChosen()
}
