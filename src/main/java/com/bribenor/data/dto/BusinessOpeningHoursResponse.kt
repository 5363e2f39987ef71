/*
 * Holds a business's opening hours as one string list per weekday, with every day's list
 * defaulting to empty.
 */
package com.bribenor.data.dto

data class BusinessOpeningHoursResponse(
    var monday: List<String> = emptyList(),
    var tuesday: List<String> = emptyList(),
    var wednesday: List<String> = emptyList(),
    var thursday: List<String> = emptyList(),
    var friday: List<String> = emptyList(),
    var saturday: List<String> = emptyList(),
    var sunday: List<String> = emptyList()
) : SeatedBaseApiResponse()
