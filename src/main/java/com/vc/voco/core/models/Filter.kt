/*
 * Groups mood and cuisine lists into one API response, each empty unless supplied.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Filter(
    val mood: List<Mood> = emptyList(),

    val cuisine: List<Cuisine> = emptyList()
) : SeatedBaseApiResponse()
