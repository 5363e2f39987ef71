package app.choice

/**
 * Acts on the verification mode the user picked.
 */
interface CardVerificationChoiceHandler {
    fun chooseOnTheSpot()
    fun chooseThirdParty()
}
