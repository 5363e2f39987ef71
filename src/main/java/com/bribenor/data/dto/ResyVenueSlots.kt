/*
 * Wraps an optional slot date; ResySlotDate is also Serializable.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyVenueSlots(
    val date: ResySlotDate?
) : Serializable
