package app.callbacks

/**
 * The named values a flow step is started with, such as the card details of an enrolment.
 */
data class AnalyticsEvent(val properties: Map<String, Any>)
