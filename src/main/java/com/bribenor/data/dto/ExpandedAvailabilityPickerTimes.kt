/*
 * Fixed picker times, each carried as an hour-and-minute string.
 */
package com.bribenor.data.dto

enum class ExpandedAvailabilityPickerTimes(val rawValue: String) {
    /**
     * The hour in rawValue is not zero-padded, unlike in the constant name.
     */
    expandedAvailabilityTime0230("2:30"),
    expandedAvailabilityTime0830("8:30"),
    expandedAvailabilityTime1330("13:30"),
    expandedAvailabilityTime1830("18:30"),
    expandedAvailabilityTime2115("21:15")
}
