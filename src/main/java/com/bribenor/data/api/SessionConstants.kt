/*
 * Holds three compile-time string constants, each equal to its own name.
 */
package com.bribenor.data.api

object SessionConstants {
    const val PROD = "PROD"
    const val STAG = "STAG"
    const val UAT = "UAT"
}
