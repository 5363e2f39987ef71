package component

import analytics.AnalyticsProperty
import analytics.asAnalyticsProperty
import com.zenrera.entities.CardScheme
import common.CardSchemeAnalyticsPropertyProvider

/**
 * Groups a card number's digits for display, by the four group sizes given, and recognises the
 * scheme of a number from its first digits.
 */
class CardSchemeConstants(
    private val primary: Int,
    private val secondary: Int,
    private val tertiary: Int,
    private val quaternary: Int
) : CardSchemeAnalyticsPropertyProvider {

    /**
     * Keeps at most MAX_DIGITS digits and puts a space after each of the first three groups; the
     * last group takes the rest, e.g. "4242424242424242" gives "4242 4242 4242 4242".
     */
    fun format(text: CharSequence): String {
        val digits = text.filter { it.isDigit() }.take(MAX_DIGITS)
        val ends = listOf(primary, primary + secondary, primary + secondary + tertiary)
        val formatted = StringBuilder()
        digits.forEachIndexed { index, digit ->
            if (index in ends) formatted.append(' ')
            formatted.append(digit)
        }
        return formatted.toString()
    }

    /**
     * Visa starts with 4, American Express with 34 or 37, Mastercard with 51 to 55 or 2221 to
     * 2720; any other number has no scheme.
     */
    fun schemeOf(cardNumber: String): CardScheme? {
        val digits = cardNumber.filter { it.isDigit() }
        val two = digits.take(2).toIntOrNull() ?: -1
        val four = if (digits.length >= 4) digits.take(4).toInt() else -1
        return when {
            digits.startsWith("4") -> CardScheme.VISA
            two == 34 || two == 37 -> CardScheme.AMERICAN_EXPRESS
            two in 51..55 || four in 2221..2720 -> CardScheme.MASTERCARD
            else -> null
        }
    }

    override fun get(cardNumber: String): AnalyticsProperty = schemeOf(cardNumber).asAnalyticsProperty()

    companion object {
        const val PRIMARY_DEFAULT = 4
        const val SECONDARY_DEFAULT = 4
        const val TERTIARY_DEFAULT = 4
        const val QUATERNARY_DEFAULT = 4
        const val MAX_DIGITS = 19
    }
}
