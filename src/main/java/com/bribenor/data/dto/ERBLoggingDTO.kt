/*
 * Bundles a nullable slots payload with a nullable time-slot list for logging.
 */
package com.bribenor.data.dto

class ERBLoggingDTO(
    val data: OpenTableSlotsDTO?,
    val timeSlots: List<ERBTimeSlot>?,
)
