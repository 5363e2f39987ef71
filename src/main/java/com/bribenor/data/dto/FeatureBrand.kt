/*
 * Describes a featured brand, storing background and logo as integers.
 */
package com.bribenor.data.dto

data class FeatureBrand(
    val id: Long = 0,
    val heading: String = "",
    val subHeading: String = "",
    val background: Int = 0,
    val logo: Int = 0
)
