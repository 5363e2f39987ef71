/*
 * Exposes the card label, icon resource and details line for displaying a recognised card.
 */
package app.contract

interface CardRecognizer {
    val cardTypeText: String
    val cardIconResId: Int
    val detailsText: String
}
