/*
 * Checks card scheme detection by leading digits, its analytics label, and the grouping of a
 * number as it is typed. Non-digits are ignored in both detection and grouping.
 */
package component

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.CardScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The scheme of a card number by its first digits, and the number grouped as it is typed. */
class CardSchemeDetectionTest {
    private val constants = CardSchemeConstants(
        CardSchemeConstants.PRIMARY_DEFAULT,
        CardSchemeConstants.SECONDARY_DEFAULT,
        CardSchemeConstants.TERTIARY_DEFAULT,
        CardSchemeConstants.QUATERNARY_DEFAULT
    )

    /**
     * Visa starts with 4, American Express with 34 or 37, and Mastercard with 51–55 or 2221–2720.
     * The cases at 2220 and 2721 test just outside the range.
     */
    @Test
    fun schemesAreRecognisedByTheirPrefixes() {
        assertEquals(CardScheme.VISA, constants.schemeOf("4242"))
        assertEquals(CardScheme.AMERICAN_EXPRESS, constants.schemeOf("34"))
        // The space is skipped, so "3782 8224" is detected like "37828224".
        assertEquals(CardScheme.AMERICAN_EXPRESS, constants.schemeOf("3782 8224"))
        assertEquals(CardScheme.MASTERCARD, constants.schemeOf("51"))
        assertEquals(CardScheme.MASTERCARD, constants.schemeOf("55"))
        assertEquals(CardScheme.MASTERCARD, constants.schemeOf("2221"))
        assertEquals(CardScheme.MASTERCARD, constants.schemeOf("2720"))
        assertNull(constants.schemeOf("2220"))
        assertNull(constants.schemeOf("2721"))
        assertNull(constants.schemeOf("56"))
        assertNull(constants.schemeOf("6011"))
        // Empty input has no scheme and does not fail.
        assertNull(constants.schemeOf(""))
        // get() gives the scheme as an analytics value, and "Unknown" when no scheme matches.
        assertEquals(AnalyticsValue.String("Mastercard"), constants.get("5555555555554444").value)
        assertEquals(AnalyticsValue.String("Unknown"), constants.get("6011111111111117").value)
    }

    @Test
    fun numbersAreGroupedByFourUpToNineteenDigits() {
        // Digits are grouped in fours for the first three groups only.
        assertEquals("4242 4242 4242 4242", constants.format("4242424242424242"))
        // The dash is dropped, leaving six digits, grouped as "4242 42".
        assertEquals("4242 42", constants.format("4242-42"))
        // The 23 digits are cut to the first 19. Digits 13 to 19 stay in one group of seven, not
        // broken into fours.
        assertEquals("4000 0000 0000 0000006", constants.format("40000000000000000061234"))
    }
}
