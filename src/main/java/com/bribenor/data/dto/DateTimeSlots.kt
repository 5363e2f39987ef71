/*
 * Associates a date string with its slot container; both are optional and mutable.
 */
package com.bribenor.data.dto

data class DateTimeSlots(
    var date: String?=null,
    var slotsData: SlotsContainerDTO?=null,
) : SeatedBaseApiResponse()
