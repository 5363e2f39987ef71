package common

import analytics.AnalyticsProperty

/**
 * Gives the analytics property naming the scheme of a card number.
 */
interface CardSchemeAnalyticsPropertyProvider {
    fun get(cardNumber: String): AnalyticsProperty
}
