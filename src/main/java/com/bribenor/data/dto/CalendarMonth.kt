/*
 * Groups one month's slot lists with its number and an availability flag.
 */
package com.bribenor.data.dto

data class CalendarMonth(
    var month: String,
    val monthNumber: Int,
    val dateTimeSlots: MutableList<DateTimeSlots>,
    val slotsAvailable: Boolean,
)
