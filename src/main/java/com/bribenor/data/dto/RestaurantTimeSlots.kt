/*
 * Serializable slot record built only from strings, an int and a boolean, with every field
 * defaulted to empty, zero or false so it can be created without arguments.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class RestaurantTimeSlots(val slotAsIfUtc: String= "",
                               val slot: String = "",
                               val rewardPercent: Int = 0,
                               val isBogus: Boolean = false) : Serializable
