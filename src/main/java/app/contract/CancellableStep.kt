package app.contract

/**
 * A step of the flow that the user can cancel.
 */
interface CancellableStep {
    fun cancel()
}
