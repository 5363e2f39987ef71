/*
 * Links each seating preference kind to its lowercase wire string, and looks kinds up from that
 * string.
 */
package com.bribenor.data.dto

enum class SeatingPreferenceType(val rawValue: String) {
    noPreference("nopreference"),
    flexibleOnly("flexibleonly"),
    strictAndFlexible("strictandflexible"),
    other("other");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "NoPreference" or any unknown string returns
         * null.
         */
        operator fun invoke(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue }
    }
}
