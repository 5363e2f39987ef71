package util

/**
 * Checks and shapes an expiry date while it is typed as "MM / YY".
 */
object FractionUtils {

    private fun digitsOf(text: String): String = text.replace(" ", "").replace("/", "")

    /**
     * True when the text holds digits and nothing but the " / " separator besides them.
     */
    @JvmStatic
    fun isNumeric(text: String): Boolean {
        val digits = digitsOf(text)
        return digits.isNotEmpty() && digits.all { it.isDigit() }
    }

    /**
     * True when the text has a character other than a digit, space or slash, more than four
     * digits, or a first two digits that are no month from 01 to 12.
     */
    @JvmStatic
    fun isInvalid(text: String): Boolean {
        if (text.any { !it.isDigit() && it != ' ' && it != '/' }) return true
        val digits = digitsOf(text)
        if (digits.length > 4) return true
        return digits.length >= 2 && digits.substring(0, 2).toInt() !in 1..12
    }

    /**
     * The month with two digits, e.g. 5 gives "05".
     */
    @JvmStatic
    fun toFractionString(month: Int): String = if (month < 10) "0$month" else month.toString()
}
