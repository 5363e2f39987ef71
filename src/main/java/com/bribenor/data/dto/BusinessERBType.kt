/*
 * Enumerates ERB types keyed by a raw string, each mapping to a cache path and an attribute value.
 */
package com.bribenor.data.dto

enum class BusinessERBType(val rawValue: String) {
    OPEN_TABLE("OPEN_TABLE"),
    RESY("RESY"),
    unsupportedERB("unsupportedERB"),
    ;

    companion object {
        /**
         * BusinessERBType(raw) returns the entry whose raw value matches exactly, or null, so
         * "RESY" gives RESY and "resy" gives null.
         */
        operator fun invoke(rawValue: String) = BusinessERBType.entries.find { it.rawValue == rawValue }
    }

    val cachePath: String
        get() {
            return when (this) {
                OPEN_TABLE -> "OPEN_TABLE"
                RESY -> "RESY"
                // unsupportedERB maps to an empty cache path.
                unsupportedERB -> ""
            }
        }

    val erbCheckedAttribute: String
        get() {
            return when (this) {
                OPEN_TABLE -> "OPEN_TABLE"
                RESY -> "RESY"
                unsupportedERB -> "none"
            }
        }
}
