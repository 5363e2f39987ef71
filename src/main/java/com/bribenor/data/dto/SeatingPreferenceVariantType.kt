/*
 * Process-wide mutable holder for the current seating preference type, starting at noPreference.
 */
package com.bribenor.data.dto

object SeatingPreferenceVariantType {
    var seatingPreferenceType: SeatingPreferenceType = SeatingPreferenceType.noPreference
}
