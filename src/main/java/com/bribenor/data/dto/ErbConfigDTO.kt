/*
 * Pairs a type string with lists of disabled version strings for each platform.
 */
package com.bribenor.data.dto

data class ErbConfigDTO(
    val erbType: String,
    val iosDisabledVersions: List<String>,
    val androidDisabledVersions: List<String>
)
