/*
 * Gives five seating choices: no preference, or strict or flexible indoor and outdoor.
 */
package com.vc.voco.core.models

enum class PreferredSeating {
    NO_PREFERENCE,
    INDOOR_ONLY,
    OUTDOOR_ONLY,
    INDOOR_FLEXIBLE,
    OUTDOOR_FLEXIBLE
}
