/*
 * Four seating choices; UNKNOWN is a separate constant, so a when over this enum must cover it.
 */
package com.vc.voco.core.models

enum class SeatingPreference {
    INDOOR,
    OUTDOOR,
    BOTH,
    UNKNOWN
}
