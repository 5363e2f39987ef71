/*
 * Parses and formats dates for display, converting between UTC server strings, the device's
 * default time zone and local wall-clock text. Server strings go through parseServerDate, which
 * reads them as UTC by default, and are then rendered by convertDateString or the
 * Date.convertDateToString extension, whose flags pick the output time zone. Other helpers compare
 * a date with the current instant, counting minutes or checking for the same calendar day. Every
 * call builds a new SimpleDateFormat instead of sharing one.
 */
package com.bribenor.data.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SeatedDateTimeUtils {

    fun checkDateIfToday(
        dateParsed: Date?,
        format: String = "hh:mm a",
        convertToCity: Boolean = true
    ): String {
        // A null date yields "-NA-". Otherwise both calendars use the default zone, so "Today"
        // means the same year and day-of-year as now there; any other day is formatted with the
        // given pattern.
        dateParsed?.let { date ->
            val now = Calendar.getInstance().apply {
                time = Date()
            }
            val nowDate = Calendar.getInstance().apply {
                time = date
            }

            return if (now[Calendar.YEAR] == nowDate[Calendar.YEAR] &&
                now[Calendar.DAY_OF_YEAR] == nowDate[Calendar.DAY_OF_YEAR]
            ) {
                "Today"
            } else {
                date.convertDateToString(format, convertToCity)
            }
        }
        return "-NA-"
    }

    fun checkDateIfOlderThanToday(date: Date): Boolean {
        val now = Calendar.getInstance().apply {
            time = Date()
        }
        val nowDate = Calendar.getInstance().apply {
            time = date
        }
        // Any instant strictly before now counts as older, including earlier today, because whole
        // milliseconds are compared and not calendar days.
        return now.timeInMillis > nowDate.timeInMillis
    }

    @Deprecated("Use extension function below")
    fun convertDateString(
        dateParsed: Date?,
        format: String = "hh:mm a",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false
    ): String {
        // Receives a parsed date and then converts to a string for display!
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        if (convertToCity) {
            sdf.timeZone = TimeZone.getDefault()
        }
        // TimeZone.setDefault(null) makes the next Calendar pick up the system zone instead of the
        // process-wide override. The previous default is restored right after, so other code keeps
        // seeing it.
        if (convertToPhone) {
            val timeZone = TimeZone.getDefault()
            TimeZone.setDefault(null)
            sdf.timeZone = Calendar.getInstance().timeZone
            TimeZone.setDefault(timeZone)
        }

        return sdf.format(dateParsed)
    }

    @JvmName("convertDateToStringOf")
    fun convertDateToString(
        date: Date,
        format: String = "hh:mm a",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = false
    ): String = date.convertDateToString(format, convertToCity, convertToPhone, isUTC)

    fun Date.convertDateToString(
        format: String = "hh:mm a",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = false
    ): String {
        // Receives a parsed date and then converts to a string for display!
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        if (convertToCity) {
            sdf.timeZone = TimeZone.getDefault()
        }
        if (convertToPhone) {
            val timeZone = TimeZone.getDefault()
            TimeZone.setDefault(null)
            sdf.timeZone = Calendar.getInstance().timeZone
            TimeZone.setDefault(timeZone)
        }
        // This check runs last so that UTC overrides both earlier flags when it is set.
        if (isUTC) {
            sdf.timeZone = TimeZone.getTimeZone("UTC")
        }

        return sdf.format(this)
    }

    @Throws(ParseException::class)
    fun convertLocalDateTimeStringToUTCDateTimeString(text: String): String {
        // The text is read in the default zone and written in UTC. On a device at UTC+2, for
        // example, "14:30" becomes "T12:30:00.000" on the same day.
        val dateParsed =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                .parse(text)

        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(dateParsed)
    }

    fun findMinutesFromStartTime(dateParsed: Date?): Int {
        val now = Calendar.getInstance().apply {
            time = Date()
        }

        val diff = dateParsed!!.time - now.time.time

        // Integer division truncates toward zero, so 150000 ms ahead gives 2, and 90000 ms in the
        // past gives -1. A null date throws NullPointerException through the !! operator.
        return (diff / (60 * 1000)).toInt()
    }

    fun isInXMinutesFromCurrentTime(date: Date?, x: Int): Boolean {
        val now = Calendar.getInstance().apply {
            time = Date()
        }
        val diff = date!!.time - now.time.time

        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)

        // toMinutes also truncates, so the window runs from up to just under two minutes in the
        // past through x whole minutes ahead. For example, 90 seconds ago gives -1 and returns
        // true, while 2 minutes ago gives -2 and returns false.
        return minutes in -1..x
    }

    fun isIn60MinutesFromFirstDate(first: Date?, x: Int, second: Date?): Boolean {
        val now = Calendar.getInstance().apply {
            time = Date()
        }
        val firstDate = first!!.time
        val secondDate = second!!.time
        var diff = firstDate - secondDate

        val testDiff = first.time - second.time
        // The difference is made positive, so the order of the two dates does not matter and
        // minutes is never below 0.
        if (testDiff < 0) {
            diff *= -1
        }

        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)

        // The range excludes x itself. With x = 60, a gap of 59m59s gives 59 and returns true,
        // while exactly 60 minutes returns false.
        return minutes in -1..<x
    }

    @Throws(ParseException::class)
    fun getDateFromString(date: String): Date {
        // Uses the default locale and time zone, unlike parseServerDate.
        return SimpleDateFormat("yyyy-MM-dd").parse(date)
    }

    fun getDateFromString(date: String, format: String): Date {
        return SimpleDateFormat(format).parse(date)
    }

    @Throws(ParseException::class)
    fun getTimeFromString(time: String?): Date {
        val newTime =
            SimpleDateFormat("HH:mm").parse(time)
        return newTime
    }

    fun getDateAndTimeStringFromDate(
        time: String,
        timeFormat: String = "hh:mm a",
        dateFormat: String = "EEEE, MMMM d yyyy",
        separator: String = ",",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = true
    ): String {
        // Combine the parsed date
        val parsedDate = parseServerDate(time, isUTC = isUTC)
        // Both parts come from the same parsed instant and are displayed in the default zone. The
        // result reads "date" + separator + space + "time", for example "Friday, March 1 2030,
        // 09:15 AM" with the defaults.
        val formattedTime = convertDateString(parsedDate, timeFormat, convertToCity, convertToPhone)
        val formattedDate = convertDateString(parsedDate, dateFormat, convertToCity, convertToPhone)

        return "$formattedDate$separator $formattedTime"
    }

    fun getPairDateAndTimeStringFromDate(
        time: String,
        timeFormat: String = "hh:mm a",
        dateFormat: String = "MM/dd",
        separator: String = ",",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false,
        isUTC: Boolean = true
    ): Pair<String,String> {
        // Combine the parsed date
        val parsedDate = parseServerDate(time, isUTC = isUTC)
        val formattedTime = convertDateString(parsedDate, timeFormat, convertToCity, convertToPhone)
        val formattedDate = convertDateString(parsedDate, dateFormat, convertToCity, convertToPhone)

        return Pair(formattedDate, formattedTime)
    }

    fun parseServerDate(
        time: String,
        format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS",
        isUTC: Boolean = true
    ): Date? {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        if (isUTC) { sdf.timeZone = TimeZone.getTimeZone("UTC") }

        // A string that does not match the format throws ParseException here. Callers such as
        // getDateAndTimeStringFromDate let it propagate.
        return sdf.parse(time)
    }

    fun getDateStringFromDate(
        time: String,
        dateFormat: String = "EEEE, MMMM d yyyy",
        convertToCity: Boolean = true,
        convertToPhone: Boolean = false
    ): String {
        // Always parses with the default server format as UTC.
        val parsedDate = parseServerDate(time)
        return convertDateString(parsedDate, dateFormat, convertToCity, convertToPhone)
    }

    fun Long.getDate(dateFormat: String): String {
        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat(dateFormat)

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar: Calendar = Calendar.getInstance()
        // The receiver is read as epoch milliseconds and formatted in the default locale and zone.
        calendar.setTimeInMillis(this)
        return formatter.format(calendar.getTime())
    }

    fun checkIfToday(day: String?): Boolean {
        return if (day == null) {
            false
        } else {
            val dayNumber = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
            // Compares with today's weekday name in the default locale, ignoring case, so "monday"
            // matches "Monday".
            day.equals(dayNumber, ignoreCase = true)
        }
    }

    fun getCurrentMonthInitials(): String {
        val cal: Calendar = Calendar.getInstance()
        val month_date = SimpleDateFormat("MMM", Locale.getDefault())
        return month_date.format(cal.time)
    }

    fun getCurrentMonthFullName(): String {
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        return monthFormat.format(Date())
    }

    fun getCurrentFormattedDate(dateFormat: String): String {
        val cal: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        // Renders the current instant in UTC, so near midnight the date can differ from the
        // device's local date.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(cal.time)
    }

    fun getFormattedDateString(date: String?, inputFormat: String, outputFormat: String): String {
        var resultFormat = ""

        // Null, empty or blank input skips parsing and returns "".
        date?.takeIf { it.isNotBlank() }?.let { nonNullDate ->
            try {
                // Parsing and formatting both use UTC, so the wall-clock fields carry over
                // unchanged and only the pattern changes.
                val parsedDate = parseServerDate(nonNullDate, inputFormat, isUTC = true)

                parsedDate?.let {
                    resultFormat = it.convertDateToString(
                        format = outputFormat,
                        convertToCity = false,
                        convertToPhone = false,
                        isUTC = true,
                    )
                }
            } catch (e: Exception) {
                // This leaves only the let block, so a parse or format failure also returns "".
                return@let
            }
        }

        return resultFormat
    }
}
