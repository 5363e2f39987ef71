/*
 * Holds the start and end bounds of a disabled time range.
 */
package com.bribenor.data.util

object DisabledTimeRange {
    const val DISABLED_TIME_START = 2
    const val DISABLED_TIME_END = 5
}
