/*
 * Enum with four seating choices: indoor, outdoor, both, or unknown.
 */
package com.bribenor.data.dto

enum class SeatingPreference {
    INDOOR,
    OUTDOOR,
    BOTH,
    UNKNOWN
}
