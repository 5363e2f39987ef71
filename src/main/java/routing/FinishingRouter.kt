package routing

/**
 * Ends the screen the flow is on.
 */
interface FinishingRouter {
    fun finish()
}
