/*
 * Checks expiry input through one shared formatter and FractionUtils: parsing a finished entry,
 * comparing an expiry with the current month, and judging partial text as it is typed.
 */
package component

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import util.FractionUtils

/** The expiry date: typed as "MM / YY", a month from 01 to 12, valid to the end of its month. */
class ExpiryRulesTest {
    private val formatter = InputFormatter()

    @Test
    fun aCompleteExpiryGivesMonthAndFullYear() {
        assertEquals(7 to 2029, formatter.expiry("07 / 29"))
        assertNull(formatter.expiry("13 / 29"))
        assertNull(formatter.expiry("00 / 29"))
        assertNull(formatter.expiry("07 / 2"))
    }

    @Test
    fun aCardExpiresAfterItsMonth() {
        // Arguments are expiry month and year, then current month and year: a card in its own
        // month is still valid, and 12/2025 against 1/2026 crosses a year.
        assertFalse(formatter.isExpired(5, 2026, 5, 2026))
        assertTrue(formatter.isExpired(4, 2026, 5, 2026))
        assertTrue(formatter.isExpired(12, 2025, 1, 2026))
        assertFalse(formatter.isExpired(1, 2027, 12, 2026))
    }

    @Test
    fun typingIsShapedAndWrongInputRejected() {
        // A lone "1" can still become a valid month, so it passes; only text that can no longer
        // become a valid entry fails.
        assertTrue(FractionUtils.isInvalid("a"))
        assertTrue(FractionUtils.isInvalid("13"))
        assertTrue(FractionUtils.isInvalid("00"))
        assertTrue(FractionUtils.isInvalid("12 / 345"))
        assertFalse(FractionUtils.isInvalid("1"))
        assertFalse(FractionUtils.isInvalid("12 / 34"))
        assertTrue(FractionUtils.isNumeric("12 / 3"))
        assertFalse(FractionUtils.isNumeric(""))
        assertEquals("05", FractionUtils.toFractionString(5))
    }
}
