/*
 * Notified when a step finishes, with an optional card verification callback.
 */
package app.callbacks

interface StepFinishListener {
    fun onStepFinished(callback: CardVerificationCallback?)
}
