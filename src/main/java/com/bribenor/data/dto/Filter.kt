/*
 * API response listing mood and cuisine filter options, each empty by default.
 */
package com.bribenor.data.dto

data class Filter (
    val mood: List<MoodFilter> = emptyList(),
    val cuisine: List<CuisineFilter> = emptyList(),
): SeatedBaseApiResponse()
