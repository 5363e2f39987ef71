/*
 * Keeps DEFAULT_CITY_ID as a compile-time string, so callers use "2" as text, not a number.
 */
package com.bribenor.data.constant

object DefaultCity {
    const val DEFAULT_CITY_ID = "2"
}
