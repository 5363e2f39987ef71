/*
 * Checks the date helpers of SeatedDateTimeUtils: server timestamps are read as UTC and
 * reformatted, missing or unreadable input gives an empty string, a null date gives the marker
 * -NA-, and the current date is named Today.
 */
package com.bribenor.data.util

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The server-date rules that the booking, balance and receipt screens show their dates by. */
class SeatedDateTimeUtilsTest {

    @Test
    fun serverDatesAreReadAsUtcAndReformatted() {
        assertEquals(
            "Mar 5, 2026 6:30 PM",
            SeatedDateTimeUtils.getFormattedDateString("2026-03-05T18:30:00.000", "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMM d, yyyy h:mm a")
        )
        // 1772735400000 ms is 2026-03-05 18:30 UTC, so parsing must not shift the time by the
        // local time zone.
        assertEquals(1772735400000L, SeatedDateTimeUtils.parseServerDate("2026-03-05T18:30:00.000")!!.time)
    }

    @Test
    fun missingOrUnreadableDatesGiveAnEmptyText() {
        assertEquals("", SeatedDateTimeUtils.getFormattedDateString(null, "yyyy-MM-dd", "MMM d"))
        // Text holding only spaces counts as missing, just like null.
        assertEquals("", SeatedDateTimeUtils.getFormattedDateString("  ", "yyyy-MM-dd", "MMM d"))
        assertEquals("", SeatedDateTimeUtils.getFormattedDateString("not a date", "yyyy-MM-dd", "MMM d"))
    }

    @Test
    fun todayIsNamedAndNoDateIsMarked() {
        assertEquals("Today", SeatedDateTimeUtils.checkDateIfToday(Date()))
        assertEquals("-NA-", SeatedDateTimeUtils.checkDateIfToday(null))
        // A date one minute in the past already counts as older than now.
        assertTrue(SeatedDateTimeUtils.checkDateIfOlderThanToday(Date(System.currentTimeMillis() - 60_000)))
    }
}
