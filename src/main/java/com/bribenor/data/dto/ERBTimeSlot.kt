/*
 * Wraps one time slot whose date-time is kept as a raw string.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ERBTimeSlot(val dateTime: String): Serializable
