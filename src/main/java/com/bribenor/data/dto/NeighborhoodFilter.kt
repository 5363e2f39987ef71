/*
 * Describes one neighborhood by id, name, link and city id, defaulting to zero or empty.
 */
package com.bribenor.data.dto

data class NeighborhoodFilter(
    val id: Int = 0,
    val name: String = "",
    val branchNavigationLink: String = "",
    val cityId: Int = 0,
) : SeatedBaseApiResponse()
