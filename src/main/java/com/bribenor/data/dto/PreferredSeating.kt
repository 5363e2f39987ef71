/*
 * Five seating choices: no preference, or strict or flexible indoor or outdoor.
 */
package com.bribenor.data.dto

enum class PreferredSeating {
    NO_PREFERENCE,
    INDOOR_ONLY,
    OUTDOOR_ONLY,
    INDOOR_FLEXIBLE,
    OUTDOOR_FLEXIBLE
}
