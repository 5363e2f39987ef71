/*
 * Reports a finished flow, passing its typed result to an optional consumer.
 */
package app.callbacks

interface EnrollmentCallback<T : FlowResult?> {
    fun onCompleted(request: AnalyticsEvent, resultConsumer: ResultConsumer<T>?)
}
