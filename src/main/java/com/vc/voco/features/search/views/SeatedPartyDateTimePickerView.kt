/*
 * Shows a party size, date and time selector inside a FrameLayout and keeps each choice in
 * PickerUtility, which is the shared state that every method reads and writes. initView must run
 * first: it stores the listener and wires the click handlers that open a counter dialog, a
 * DatePickerDialog and a TimePickerDialog. The picker callbacks save the new value, redraw the
 * labels through setDate and setTime, then notify the listener. setTime moves a time on today's
 * date to the next half-hour slot and shows NOW when the choice falls at or before that slot.
 * updateView reruns the initial date, time and size setup.
 */
package com.vc.voco.features.search.views

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.ext.setOnDebugClickListener
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.databinding.SeatedPickerViewBinding
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Acts as its own listener for both picker dialogs, so their results arrive in onDateSet and
 * onTimeSet.
 */
class SeatedPartyDateTimePickerView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr), TimePickerDialog.OnTimeSetListener,
    DatePickerDialog.OnDateSetListener {

    enum class DeepLinkKeys(val rawValue: String) {
        setTimePicker("set_time_picker"),
        setDatePicker("set_date_picker")
    }

    /**
     * Assigned in initView before any click handler exists, so every callback that notifies it
     * runs after assignment.
     */
    internal lateinit var listenerPartyDateTime: SeatedPartyDateTimePickerListener
    /**
     * Upper bound for the plus button in the party dialog; it is read on each tap, so
     * setMaxPartySize takes effect even while a dialog is open.
     */
    private var maxPartySize = 20

    /**
     * Inflated with attachToParent true, so the picker layout becomes this FrameLayout's child.
     */
    internal val binding = SeatedPickerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Must be called before the view is used; it fills the labels from PickerUtility before the
     * click handlers are attached.
     */
    fun initView(
        listenerPartyDateTime: SeatedPartyDateTimePickerListener,
        supportFragmentManager: FragmentManager
    ) {
        this.listenerPartyDateTime = listenerPartyDateTime
        initPickerUI()
        setViewListeners(supportFragmentManager)
    }

    /**
     * Date runs before time because initTime and setTime parse PickerUtility.date, which initDate
     * has just saved. Forcing the next slot also resets the party size to 2 before the label is
     * drawn.
     */
    private fun initPickerUI(forceToNextSlot: Boolean = false) {
        //Date
        initDate(forceToNextSlot)

        //time
        initTime(forceToNextSlot)

        if (forceToNextSlot) {
            PickerUtility.savePartySize(2)
        }

        //party size
        binding.textViewPartySize.text = PickerUtility.partySize.toString()
    }

    private fun setViewListeners(supportFragmentManager: FragmentManager) {
        // Builds a fresh dialog on each tap; countInt is local, so Cancel drops any change and
        // only Save writes it back.
        binding.textViewPartySize.setOnSafeClickListener {
            val partySizeView = LayoutInflater.from(context).inflate(R.layout.dialog_party_picker, null)
            val dialog = Dialog(context)
            val plus = partySizeView.findViewById<ImageView>(R.id.imageViewCountPlus)
            val minus = partySizeView.findViewById<ImageView>(R.id.imageViewCountMinus)
            val count = partySizeView.findViewById<TextView>(R.id.textViewCount)
            val cancel = partySizeView.findViewById<TextView>(R.id.textViewCancel)
            val save = partySizeView.findViewById<Button>(R.id.buttonSave)
            val title = partySizeView.findViewById<TextView>(R.id.textViewTitle)

            count.text = binding.textViewPartySize.text.toString()

            // Parses the label text, which initPickerUI filled from PickerUtility.partySize.
            var countInt = count.text.toString().toInt()
            dialog.setContentView(partySizeView)
            dialog.show()
            // Tapping the title jumps the count straight to 20 without checking maxPartySize.
            title.setOnDebugClickListener {
                countInt = 20
                count.text = countInt.toString()
            }
            minus.setOnSafeClickListener {
                // Keeps the count within 1 to maxPartySize; taps past either end do nothing.
                if (countInt > 1) {
                    countInt--
                    count.text = countInt.toString()
                }
            }
            plus.setOnSafeClickListener {
                if (countInt < maxPartySize) {
                    countInt++
                    count.text = countInt.toString()
                }
            }
            cancel.setOnSafeClickListener {
                dialog.dismiss()
            }
            // Updates the label, saves with the second argument true, dismisses, and only then
            // notifies the listener.
            save.setOnSafeClickListener {
                binding.textViewPartySize.text = countInt.toString()
                val isToBackEnd = true
                PickerUtility.savePartySize(countInt, isToBackEnd)
                dialog.dismiss()
                listenerPartyDateTime.onPartSizeChanged()
            }
        }
        binding.textViewDate.setOnSafeClickListener {
            val calendarStart = Calendar.getInstance()
            calendarStart.time =
                SeatedDateTimeUtils.getDateFromString(PickerUtility.date)
            // Opens on the stored date; the month is passed as Calendar's zero-based value.
            val datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendarStart[Calendar.YEAR],
                calendarStart[Calendar.MONTH],
                calendarStart[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.isCancelable = true
            // The selectable range runs from today through 30 days from now.
            datePickerDialog.setMinDate(Calendar.getInstance())
            val calendarEnd = Calendar.getInstance()
            val maxBookableDays = 30
            calendarEnd.add(Calendar.DATE, maxBookableDays)
            datePickerDialog.maxDate = calendarEnd
            datePickerDialog.show(supportFragmentManager, "")
        }
        binding.textViewTime.setOnSafeClickListener {
            val calendarStart = Calendar.getInstance()
            calendarStart.time =
                SeatedDateTimeUtils.getTimeFromString(PickerUtility.time)
            // The false last argument asks for 12-hour mode.
            val timePickerDialog = TimePickerDialog.newInstance(
                this, calendarStart[Calendar.HOUR_OF_DAY],
                calendarStart[Calendar.MINUTE], false
            )
            timePickerDialog.isCancelable = true

            timePickerDialog.show(supportFragmentManager, "")
            //disable 2:00 am to 5:30 am
            val list = mutableListOf<Timepoint>()
            val maxListSize = 6
            // With i running from 2 to 5, each pass adds i:00 and i:30, which disables the eight
            // slots from 2:00 through 5:30.
            for (i in 2 until maxListSize) {
                val halfHour = 30
                list.add(Timepoint(i))
                list.add(Timepoint(i, halfHour))
            }
            timePickerDialog.setDisabledTimes(list.toTypedArray())

            // Hour step 1 and minute step 30, so only :00 and :30 can be chosen.
            timePickerDialog.setTimeInterval(1, 30)

            val currentDateTime = Calendar.getInstance()

            // The loop body runs once; the labelled breaks just leave after the first matching
            // case has set the minimum time.
            current@ while (true) {
                val date = SeatedDateTimeUtils.getDateFromString(PickerUtility.date)
                if (SeatedDateTimeUtils.checkDateIfToday(date) == "Today") {
                    val nowTime = currentDateTime.get(Calendar.HOUR_OF_DAY)
                    // Between 2:00 and 5:59 the earliest slot is 6:00.
                    if (nowTime in 2 until 6) {
                        timePickerDialog.setMinTime(6, 0, 0)
                        break@current
                    }
                    val maxHour = 23
                    val halfHour = 30
                    when {
                        // From 23:30 on there is no later slot, so the minimum is pinned at the
                        // 23:30 maximum.
                        currentDateTime.get(Calendar.HOUR_OF_DAY) >= maxHour -> when {
                            currentDateTime.get(Calendar.MINUTE) >= halfHour -> {
                                timePickerDialog.setMinTime(23, 30, 0)
                                break@current
                            }
                        }
                    }
                    // Rounds up to the next half hour: 14:10 gives 14:30, while 14:30 or 14:45
                    // gives 15:00.
                    if (currentDateTime.get(Calendar.MINUTE) < halfHour) {
                        currentDateTime.set(Calendar.MINUTE, halfHour)
                    } else {
                        currentDateTime.add(Calendar.HOUR_OF_DAY, 1)
                        currentDateTime.set(Calendar.MINUTE, 0)
                    }
                    timePickerDialog.setMinTime(
                        currentDateTime.get(Calendar.HOUR_OF_DAY),
                        currentDateTime.get(Calendar.MINUTE), 0
                    )
                    break@current
                } else {
                    // Any other date allows the whole day from midnight.
                    timePickerDialog.setMinTime(0, 0, 0)
                    break@current
                }
            }
            val maxMama = 23
            val halfHour = 30
            // 23:30 is the last bookable slot on every date.
            timePickerDialog.setMaxTime(maxMama, halfHour, 0)
        }
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // Built without zero padding, so 9:05 is saved as 9:5.
        val time = hourOfDay.toString() + ":" + minute
        PickerUtility.saveTime(time, true)
        // setTime can replace the saved time with the next slot and show NOW, so the listener
        // fires after that correction.
        setTime(hourOfDay, minute)
        listenerPartyDateTime.onTimeChanged()
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, hence the +1; the parts are not zero padded, so month index 2
        // and day 7 end in -3-7.
        val date = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth
        PickerUtility.saveDate(date, true)
        setDate()
        // Rechecks the stored time against the new date, since a time that was valid on another
        // day may already be past today.
        initTime(false)
        listenerPartyDateTime.onDateChanged()
    }

    private fun setDate() {
        val date = SeatedDateTimeUtils.getDateFromString(PickerUtility.date)
        // compareDateIfTodayOrNot is also true for earlier dates, so those show the today label
        // too.
        if (compareDateIfTodayOrNot(date, Calendar.getInstance().time)) {
            val dateStringAllCaps = resources.getString(R.string.today_all_caps)
            binding.textViewDate.text = dateStringAllCaps
        } else {
            val dateString = SeatedDateTimeUtils.convertDateToString(
                date, "EE, MMM d"
            )
            binding.textViewDate.text = dateString
        }
    }

    private fun initDate(forceToNextSlot: Boolean) {
        // With forceToNextSlot, the date comes from PickerUtility.nextTime instead of the stored
        // date.
        val date = SeatedDateTimeUtils.getDateFromString(if (forceToNextSlot) PickerUtility.nextTime else PickerUtility.date)
        if (compareDateIfTodayOrNot(date, Calendar.getInstance().time)) {
            val dateStringAllCaps = resources.getString(R.string.today_all_caps)
            binding.textViewDate.text = dateStringAllCaps
            // A date on or before today is replaced by today's date in yyyy-MM-dd, so a past date
            // is not kept.
            PickerUtility.saveDate(
                SeatedDateTimeUtils.convertDateToString(
                    Calendar.getInstance().time, "yyyy-MM-dd"
                )
            )
        } else {
            val dateStringAllCaps = SeatedDateTimeUtils.convertDateToString(
                date, "EE, MMM d"
            )
            binding.textViewDate.text = dateStringAllCaps
            PickerUtility.saveDate(
                SeatedDateTimeUtils.convertDateToString(
                    date, "yyyy-MM-dd"
                )
            )
        }
    }

    private fun initTime(forceToNextSlot: Boolean) {
        val currentDateTime = Calendar.getInstance()
        val date =
            SeatedDateTimeUtils.getDateFromString(PickerUtility.date)
        var shouldContinue = false

        // Forced mode uses the current clock time for today and a fixed 19:00 for a later date;
        // otherwise the stored time is reread.
        if (forceToNextSlot) {

            if (compareDateIfTodayOrNot(date, Calendar.getInstance().time)) {
                shouldContinue = true
            } else {
                // setTime is called directly here, and shouldContinue stays false so it is not
                // called a second time.
                setTime(19, 0)
            }
        } else {
            currentDateTime.time =
                SeatedDateTimeUtils.getTimeFromString(PickerUtility.time)
            shouldContinue = true
        }

        if (shouldContinue) {
            val hour = currentDateTime[Calendar.HOUR_OF_DAY]
            val minute = currentDateTime[Calendar.MINUTE]
            setTime(hour, minute)
        }
    }

    /**
     * True when slotDate's day is not after nowDate's day.
     */
    private fun compareDateIfTodayOrNot(slotDate: Date, nowDate: Date): Boolean {
        val dateDifferenceZero = 0L
        return if (differenceOfDate(slotDate, nowDate) <= dateDifferenceZero) {
            true
        } else {
            false
        }
    }

    /**
     * Clears the time fields on both calendars and returns slot minus now in milliseconds, which
     * is positive when the slot day is later.
     */
    private fun differenceOfDate(slotDate: Date, nowDate: Date): Long {
        val now = Calendar.getInstance()
        val slotDateTemp = Calendar.getInstance()
        slotDateTemp.time = slotDate
        slotDateTemp[Calendar.HOUR] = 0
        slotDateTemp[Calendar.MINUTE] = 0
        slotDateTemp[Calendar.SECOND] = 0
        slotDateTemp[Calendar.MILLISECOND] = 0
        now.time = nowDate
        now[Calendar.HOUR] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        return slotDateTemp.time.time - now.time.time
    }

    private fun setTime(hour: Int, minute: Int) {
        val date =
            SeatedDateTimeUtils.getDateFromString(PickerUtility.date)
        // Only today's times are adjusted; other dates save and show the given time unchanged.
        if (SeatedDateTimeUtils.checkDateIfToday(date) == "Today") {
            val currentDateTime = Calendar.getInstance()
            val currentMinute = currentDateTime[Calendar.MINUTE]
            val halfHour = 30
            // currentDateTime becomes the next bookable slot: 6:00 when the chosen hour is 2 to 5,
            // otherwise now rounded up to the half hour.
            when {
                hour in 2 until 6 -> {
                    currentDateTime[Calendar.HOUR_OF_DAY] = 6
                    currentDateTime[Calendar.MINUTE] = 0
                    // Saving 6:0 here means the fallback display below shows 6:00 AM for a chosen
                    // 3:00, because 3:00 is 180 minutes before the slot and hours 2 to 5 are
                    // excluded from NOW.
                    PickerUtility.saveTime(
                        (currentDateTime[Calendar.HOUR_OF_DAY].toString() + ":" + currentDateTime[Calendar.MINUTE])
                    )
                }
                currentMinute < halfHour -> {
                    currentDateTime[Calendar.MINUTE] = halfHour
                }
                else -> {
                    currentDateTime.add(Calendar.HOUR_OF_DAY, 1)
                    currentDateTime[Calendar.MINUTE] = 0
                }
            }
            val selectedSlotTime = Calendar.getInstance()
            selectedSlotTime[Calendar.HOUR_OF_DAY] = hour
            selectedSlotTime[Calendar.MINUTE] = minute

            // Milliseconds from the chosen time up to the next slot; the value is positive when
            // the choice is before the slot.
            val compareOfTwoDates =
                currentDateTime.time.time - selectedSlotTime.time.time

            // Times at or after 23:30 keep their label. Otherwise, a time up to 30 minutes before
            // the slot, or any earlier time outside hours 2 to 5, shows NOW and saves the slot. At
            // 14:10 the slot is 14:30, so a choice of 14:00 gives NOW, while 15:00 keeps the label
            // 3:00 PM.
            when {
                (hour == 23 && minute >= halfHour) -> {
                    binding.textViewTime.text = SeatedDateTimeUtils.convertDateToString(
                        SeatedDateTimeUtils.getTimeFromString(PickerUtility.time), "h:mm a"
                    )
                }
                ((TimeUnit.MILLISECONDS.toMinutes(compareOfTwoDates) in 0L..30L) || (selectedSlotTime.before(currentDateTime) && (selectedSlotTime[Calendar.HOUR_OF_DAY] !in 2..5))) -> {
                    binding.textViewTime.text = resources.getString(R.string.now_all_caps)
                    PickerUtility.saveTime(
                        (currentDateTime[Calendar.HOUR_OF_DAY].toString() + ":" + currentDateTime[Calendar.MINUTE])
                    )
                }
                else -> binding.textViewTime.text = SeatedDateTimeUtils.convertDateToString(
                    SeatedDateTimeUtils.getTimeFromString(PickerUtility.time), "h:mm a"
                )
            }
        } else {
            // Goes through a Calendar, so the saved string uses the same unpadded hour:minute form
            // as onTimeSet.
            val timeInCalendar = Calendar.getInstance()
            timeInCalendar[Calendar.HOUR_OF_DAY] = hour
            timeInCalendar[Calendar.MINUTE] = minute
            PickerUtility.saveTime(
                (timeInCalendar[Calendar.HOUR_OF_DAY].toString() + ":" + timeInCalendar[Calendar.MINUTE])
            )
            binding.textViewTime.text = SeatedDateTimeUtils.convertDateToString(
                SeatedDateTimeUtils.getTimeFromString(PickerUtility.time),
                "h:mm a"
            )
        }
    }

    /**
     * Reruns the initial setup without rewiring the click handlers.
     */
    fun updateView(forceToNextSlot: Boolean = false) {
        initPickerUI(forceToNextSlot)
    }

    fun setMaxPartySize(maxPartySize: Int) {
        this.maxPartySize = maxPartySize
    }
}
