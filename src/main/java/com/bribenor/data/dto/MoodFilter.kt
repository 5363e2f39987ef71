/*
 * Pairs a filter name with a nullable image URL; both default to empty strings.
 */
package com.bribenor.data.dto

data class MoodFilter(
    val filterName: String = "",
    val imageUrl: String? = "",
) : SeatedBaseApiResponse()
