/*
 * Holds date and time pattern strings in the letter syntax of SimpleDateFormat and
 * DateTimeFormatter, for callers to pass when parsing or formatting.
 */
package com.bribenor.data.util

object DateTimeFormat {
    const val YEAR_MONTH_DATE = "yyyy-MM-dd"
    /**
     * EE gives the short day name and MMMM the full month name; d is not zero-padded.
     */
    const val DAY_FULL_MONTH_DATE = "EE, MMMM d"
    const val FULL_DAY_FULL_MONTH_DATE = "EEEE, MMMM d"
    const val DAY_HALF_MONTH_DATE = "EE, MMM d"
    const val DAY_HALF_MONTH = "EE, MMM"
    const val FULL_DAY_HALF_MONTH_DATE_YEAR = "EEEE, MMM d yyyy"
    const val FULL_DAY_FULL_MONTH_DATE_YEAR = "EEEE, MMMM d yyyy"
    const val MONTH_DATE = "MM/dd"
    const val MONTH_NAME_DATE = "MMMM dd"
    const val MONTH_HALF_NAME_DATE = "MMM d"
    const val MONTH_DATE_YEAR = "MMM d, yyyy"
    const val FULL_MONTH_DATE_YEAR = "MMMM d, yyyy"
    const val YEAR_MONTH_DATE_HOUR_MIN = "yyyy-MM-dd HH:mm"
    const val YEAR_MONTH_DATE_HOUR_MIN_SECOND = "yyyy-MM-dd HH:mm:ss"
    /**
     * h is the 12-hour field without padding, giving 9:05 PM, while hh on the next pattern gives
     * 09:05 PM.
     */
    const val TIME_AM_PM_ONE_DIGIT_HOUR = "h:mm a"
    const val TIME_AM_PM = "hh:mm a"
    /**
     * HH is the 24-hour field, 00 to 23, so this pattern needs no AM/PM marker.
     */
    const val TIME_24_HOURS = "HH:mm"
    const val YEAR_MONTH_ONLY = "yyyy-MM"
    const val MONTH_YEAR = "MM/yyyy"
    const val MONTH_DATE_YEAR_FULL = "MM/dd/yyyy"
    const val DAY_MONTH_DATE_YEAR = "EE MMMM d, yyyy"
    const val MONTH_DATE_YEAR_TIME_AM_PM = "MMM d, yyyy, hh:mm a"
    const val DAY_MONTH_DAY_TIME_AM_PM = "EEEE, MMMM d hh:mm a"
    /**
     * The quoted T is copied as literal text between the date and the time, as in ISO 8601 local
     * timestamps.
     */
    const val YEAR_MONTH_DATE_T_HOUR_MIN = "yyyy-MM-dd'T'HH:mm"
    const val YEAR_MONTH_DATE_T_HOUR_MIN_SECOND = "yyyy-MM-dd'T'HH:mm:ss"
    const val YEAR_MONTH_DATE_T_HOUR_MIN_SECOND_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    /**
     * The quoted Z is literal text, not a zone offset, so the formatter's own time zone decides
     * whether the output really is UTC.
     */
    const val YEAR_MONTH_DATE_T_HOUR_MIN_SECOND_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val YEAR_MONTH_DATE_T_HOUR_MIN_SECOND_MILLIS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * Uses an underscore separator and a two-digit year.
     */
    const val MONTH_YEAR_SHORT = "MM_yy"
    /**
     * Same pattern as TIME_24_HOURS.
     */
    const val TIME_HOUR_MIN = "HH:mm"
    const val INVITE_USER_READABLE_DATE = "d MMMM yyyy"
    const val MONTH_DATE_YEAR_HOUR_MIN = "MM-dd-yy HH:mm"
    const val MONTH_DATE_YEAR_HALF = "MM/dd/yy"
    const val MONTH_DATE_YEAR_1 = "MM-dd-yy"
    const val MONTH_DATE_YEAR_HOUR_MIN_SECOND = "MM/dd/yyyy HH:mm:ss"
}
