package app.callbacks

/**
 * Runs once a step finished with nothing left to verify.
 */
fun interface CardVerificationCallback {
    fun execute()
}
