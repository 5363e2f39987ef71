/*
 * Holds opening hours as one string list per weekday, each defaulting to empty, on top of the
 * shared SeatedBaseApiResponse base.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BusinessOpeningHoursResponse (
    var monday: List<String> = emptyList(),
    var tuesday: List<String> = emptyList(),
    var wednesday: List<String> = emptyList(),
    var thursday: List<String> = emptyList(),
    var friday: List<String> = emptyList(),
    var saturday: List<String> = emptyList(),
    var sunday: List<String> = emptyList()
) : SeatedBaseApiResponse()
