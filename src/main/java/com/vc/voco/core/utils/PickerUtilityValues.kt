/*
 * Builds the default time and date labels for a picker from the device clock and the local
 * calendar.
 */
package com.vc.voco.core.utils

import com.bribenor.data.util.SeatedDateTimeUtils
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object PickerUtilityValues {

    @Throws(ParseException::class)
    fun getTime(): String {
        // Rounds the current time up to the next half hour, so 18:10 becomes 18:30 and 18:40
        // becomes 19:00; seconds are left as they are.
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.MINUTE] < 30) {
            calendar[Calendar.MINUTE] = 30
        } else {
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            calendar[Calendar.MINUTE] = 0
        }
        // Today at 19:00, the point the rounded time is compared against.
        val currentCalendar = Calendar.getInstance()
        currentCalendar[Calendar.HOUR_OF_DAY] = 19
        currentCalendar[Calendar.MINUTE] = 0


        val firstMoment = calendar

        val secondMoment = currentCalendar

        val diffInMs = firstMoment.time.time - secondMoment.time.time

        val diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMs)

        // True when the rounded time is 0 to 30 minutes after 19:00; for example, 19:30 gives 30.
        val lessThanIn30Min = diffInMinute in 0..30

        // While the rounded-up time is still before 7:00 PM, suggest 7:00 PM; otherwise suggest now
        if (!lessThanIn30Min &&
            (!currentCalendar.before(calendar) ||
                    currentCalendar[Calendar.HOUR_OF_DAY] < 6)){
           // Formats 19:00 with h:mm a and joins a lowercase marker to it, giving 7:00pm in an
           // English locale.
           return SeatedDateTimeUtils.convertDateString(SeatedDateTimeUtils.getTimeFromString("19:00"), "h:mm a")
                .replace(" AM", "am").replace(" PM", "pm")
       }
        return "Now"
    }

    /**
     * Returns Today when the helper reports the current date as today, otherwise the date as an
     * abbreviated month, day and year.
     */
    fun getDate() : String =
        if (!SeatedDateTimeUtils.checkDateIfToday(Date()).contentEquals("Today")){
            SeatedDateTimeUtils.convertDateString(Date(), "MMM d, yyyy")
        }else{
            "Today"
        }

}
