/*
 * A single picker time constant carried as its raw string value.
 */
package com.bribenor.data.dto

enum class ExtendedPickerAvailabilityTimes(val rawValue: String) {
    extendedPickerTime("19:0")
}
