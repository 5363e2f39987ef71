package component

import com.zenrera.entities.CardScheme

/**
 * Reads and checks what the user typed on the card details screen.
 */
class InputFormatter {

    fun digits(text: CharSequence): String = text.filter { it.isDigit() }.toString()

    /**
     * The number must have a length its scheme uses (Visa 13, 16 or 19 digits, Mastercard 16,
     * American Express 15) and pass the Luhn check; a number with no scheme is never valid.
     */
    fun isValidCardNumber(number: String, scheme: CardScheme?): Boolean {
        val lengthFits = when (scheme) {
            CardScheme.VISA -> number.length == 13 || number.length == 16 || number.length == 19
            CardScheme.MASTERCARD -> number.length == 16
            CardScheme.AMERICAN_EXPRESS -> number.length == 15
            null -> false
        }
        return lengthFits && number.all { it.isDigit() } && passesLuhn(number)
    }

    /**
     * From the last digit leftwards every second digit is doubled (less 9 when above 9); the sum
     * of all digits must end in 0.
     */
    private fun passesLuhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    /**
     * Month and four-digit year of an expiry typed as "MM / YY" (e.g. "07 / 29" gives 7 and 2029),
     * or null until four digits with a month from 01 to 12 are there.
     */
    fun expiry(text: CharSequence): Pair<Int, Int>? {
        val digits = digits(text)
        if (digits.length != 4) return null
        val month = digits.substring(0, 2).toInt()
        if (month !in 1..12) return null
        return month to 2000 + digits.substring(2).toInt()
    }

    /**
     * A card stays valid until the end of its expiry month.
     */
    fun isExpired(month: Int, year: Int, currentMonth: Int, currentYear: Int): Boolean =
        year < currentYear || (year == currentYear && month < currentMonth)
}
