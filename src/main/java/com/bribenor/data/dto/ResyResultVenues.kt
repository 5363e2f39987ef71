/*
 * Serializable wrapper whose slot list is nullable, so an absent list differs from an empty one.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyResultVenues(val slots: List<ResyVenueSlots>?) : Serializable
