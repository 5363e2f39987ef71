/*
 * Formats, parses and compares java.util.Date values for display. It converts between UTC server
 * strings in "yyyy-MM-dd'T'HH:mm:ss.SSS" and the device's default time zone. Server text goes
 * through parseServerDate, then through convertDateString or the Date.convertDateToString
 * extension, each of which builds a new English-locale SimpleDateFormat per call. The minute
 * checks all measure against the clock time read during the call.
 */
package com.vc.voco.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SeatedDateTimeUtils {

    fun checkDateIfToday(
        date: Date?,
        format: String = "hh:mm a",
        convertToCity: Boolean = true
    ): String {
        // A null date gives the placeholder "-NA-" instead of a formatted value.
        if (date == null) return "-NA-"

        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        val chosenDate = Calendar.getInstance()
        chosenDate.time = date

        // Year and day-of-year, both read in the default time zone, decide "Today"; the same day
        // one year earlier matches the day-of-year but not the year, so it is formatted instead.
        return if (currentDate[Calendar.YEAR] == chosenDate[Calendar.YEAR] &&
            currentDate[Calendar.DAY_OF_YEAR] == chosenDate[Calendar.DAY_OF_YEAR]
        ) {
            "Today"
        } else {
            date.convertDateToString(format = format, convertToCity = convertToCity)
        }
    }

    fun checkDateIfOlderThanToday(date: Date): Boolean {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        val chosenDate = Calendar.getInstance()
        chosenDate.time = date

        // Compares against the current instant, not midnight, so a moment earlier today also
        // counts as older.
        return currentDate.timeInMillis > chosenDate.timeInMillis
    }

    @Deprecated(message = "Use extension function below")
    fun convertDateString(
        date: Date?,
        format: String = "hh:mm a",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false
    ): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        if (convertToCity) {
            simpleDateFormat.timeZone = TimeZone.getDefault()
        }
        if (convertToPhone) {
            val localTimeZone = TimeZone.getDefault()
            // TimeZone.setDefault(null) resets the process-wide default to its startup zone so the
            // calendar picks up the phone's zone; the saved zone is put back straight after.
            TimeZone.setDefault(null)
            val localizedCalendar = Calendar.getInstance()
            simpleDateFormat.timeZone = localizedCalendar.timeZone
            TimeZone.setDefault(localTimeZone)
        }

        return simpleDateFormat.format(date)
    }

    fun Date.convertDateToString(
        format: String = "hh:mm a",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = false
    ): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        if (convertToCity) {
            simpleDateFormat.timeZone = TimeZone.getDefault()
        }
        if (convertToPhone) {
            val localTimeZone = TimeZone.getDefault()
            TimeZone.setDefault(null)
            val localizedCalendar = Calendar.getInstance()
            simpleDateFormat.timeZone = localizedCalendar.timeZone
            TimeZone.setDefault(localTimeZone)
        }
        // Applied last, so UTC overrides any zone chosen by the two flags above.
        if (isUTC) {
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }

        return simpleDateFormat.format(this)
    }

    fun convertLocalDateTimeStringToUTCDateTimeString(text: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        // The text is read in the default time zone and throws ParseException if it does not
        // match; "… 18:30" in a UTC+2 zone comes out as "…T16:30:00.000".
        val date = simpleDateFormat.parse(text)

        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormat.format(date)
    }

    /**
     * find how many minutes from current time to start time
     */
    fun findMinutesFromStartTime(date: Date?): Int {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        // Integer division truncates toward zero: 150 seconds ahead gives 2, and 90 seconds past
        // gives -1; a null date throws through !!.
        val diff: Long = date!!.time - currentDate.time.time
        return (diff / (60 * 1000)).toInt()
    }

    /**
     * Function to check is in x minutes from current time
     */
    fun isInXMinutesFromCurrentTime(date: Date?, minutes: Int): Boolean? {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        val diffTime = date!!.time - currentDate.time.time
        // toMinutes also truncates toward zero, so up to just under two minutes in the past still
        // maps to -1 and passes; with minutes = 15, 15m59s ahead gives 15 → true, and 16 minutes
        // gives false.
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffTime)

        return -1 <= diffMinutes && minutes >= diffMinutes
    }

    /**
     * Function to check whether the two dates are less than [minutes] minutes apart
     */
    fun isIn60MinutesFromFirstDate(firstDate: Date?, minutes: Int, secondDate: Date?): Boolean {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        // The difference is made absolute, so argument order does not matter; with minutes = 60,
        // dates 59m59s apart give 59 → true, and exactly 60 minutes gives false.
        var diffTime = firstDate!!.time - secondDate!!.time
        if (firstDate.time - secondDate.time < 0) {
            diffTime *= -1
        }

        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffTime)

        return -1 <= diffMinutes && minutes > diffMinutes
    }

    /**
     * Uses the default locale and time zone, and throws ParseException on a mismatch.
     */
    fun getDateFromString(date: String): Date = SimpleDateFormat("yyyy-MM-dd").parse(date)

    fun getTimeFromString(time: String?): Date = SimpleDateFormat("HH:mm").parse(time)

    fun getDateAndTimeStringFromDate(
        time: String,
        timeFormat: String = "hh:mm a",
        dateFormat: String = "EEEE, MMMM d yyyy",
        separator: String = ",",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = true
    ): String {
        // Both parts come from one parsed Date and are joined as date, separator, space, time.
        val parsedTime = parseServerDate(time, isUTC = isUTC)
        val stringTime =
            convertDateString(parsedTime, timeFormat, convertToCity = convertToCity, convertToPhone = convertToPhone)
        val dateString =
            convertDateString(parsedTime, dateFormat, convertToCity = convertToCity, convertToPhone = convertToPhone)
        return "$dateString$separator $stringTime"
    }

    fun getPairDateAndTimeStringFromDate(
        time: String,
        timeFormat: String = "hh:mm a",
        dateFormat: String = "MM/dd",
        separator: String = ",",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = true
    ): Pair<String, String> {
        val parsedTime = parseServerDate(time, isUTC = isUTC)
        val stringTime =
            convertDateString(parsedTime, timeFormat, convertToCity = convertToCity, convertToPhone = convertToPhone)
        val dateString =
            convertDateString(parsedTime, dateFormat, convertToCity = convertToCity, convertToPhone = convertToPhone)
        return Pair(dateString, stringTime)
    }

    /**
     * parse throws ParseException when the text does not fit format; with isUTC false the text is
     * read in the default time zone.
     */
    fun parseServerDate(time: String, format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS", isUTC: Boolean = true): Date? {
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)

        // set UTC TimeZone to format time
        if (isUTC) formatter.timeZone = TimeZone.getTimeZone("UTC")

        // Parse string to server date and time
        return formatter.parse(time)
    }

    fun getDateStringFromDate(
        time: String,
        dateFormat: String = "EEEE, MMMM d yyyy",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false
    ): String {
        // Always reads the string with the default server format as UTC.
        val parsedTime = parseServerDate(time)
        return convertDateString(parsedTime, dateFormat, convertToCity = convertToCity, convertToPhone = convertToPhone)
    }

}
