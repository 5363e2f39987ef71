/*
 * Holds the default city id as a compile-time String, not an Int.
 */
package com.vc.voco.core

object DefaultCity  {
    const val DEFAULT_CITY_ID: String = "2"
}
