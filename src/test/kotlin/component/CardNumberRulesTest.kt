/*
 * Checks the card number rule: the digit count must be one the scheme uses, and the Luhn sum must
 * be a multiple of ten. Spaces are stripped by digits() before the count is taken.
 */
package component

import com.zenrera.entities.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card number check of the card details screen: a length the scheme uses, and the Luhn sum. */
class CardNumberRulesTest {
    private val formatter = InputFormatter()

    @Test
    fun numbersOfTheirSchemesLengthThatPassLuhnAreValid() {
        // Luhn worked through: for 4242424242424242, doubling every second digit from the right
        // turns the eight 4s into 8s, giving 64, plus eight 2s, giving 16, for a total of 80. This
        // passes.
        assertTrue(formatter.isValidCardNumber("4242424242424242", CardScheme.VISA))
        assertTrue(formatter.isValidCardNumber("4222222222222", CardScheme.VISA))
        assertTrue(formatter.isValidCardNumber("4000000000000000006", CardScheme.VISA))
        assertTrue(formatter.isValidCardNumber("5555555555554444", CardScheme.MASTERCARD))
        assertTrue(formatter.isValidCardNumber("378282246310005", CardScheme.AMERICAN_EXPRESS))
        assertEquals("4242424242424242", formatter.digits("4242 4242 4242 4242"))
    }

    @Test
    fun wrongLuhnSumLengthOrSchemeIsInvalid() {
        // With the last digit changed to 1, the sum is 79, so the number fails.
        assertFalse(formatter.isValidCardNumber("4242424242424241", CardScheme.VISA))
        // These numbers have lengths their scheme does not use: 15 digits for Visa and Mastercard,
        // 16 for American Express.
        assertFalse(formatter.isValidCardNumber("400000000000006", CardScheme.VISA))
        assertFalse(formatter.isValidCardNumber("555500000000008", CardScheme.MASTERCARD))
        assertFalse(formatter.isValidCardNumber("3700000000000007", CardScheme.AMERICAN_EXPRESS))
        // With no scheme known, no length is allowed, so even a well-formed number fails.
        assertFalse(formatter.isValidCardNumber("6011111111111117", null))
    }
}
