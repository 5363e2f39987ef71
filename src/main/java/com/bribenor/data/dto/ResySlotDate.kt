/*
 * Carries a slot's start time as a nullable, unparsed string.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResySlotDate(
    val start: String?
) : Serializable
