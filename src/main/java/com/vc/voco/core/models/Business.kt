/*
 * Wraps a single business identifier held as a string.
 */
package com.vc.voco.core.models

data class Business (
    val id:String
)
