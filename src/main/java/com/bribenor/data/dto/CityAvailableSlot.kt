/*
 * Pairs an id with a next-slot string, both with constructor defaults.
 */
package com.bribenor.data.dto

class CityAvailableSlot(
    val id: String = "",
    val nextSlot: String = ""
): SeatedBaseApiResponse()
