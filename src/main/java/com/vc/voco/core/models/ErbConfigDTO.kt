/*
 * Pairs an erbType string with lists of disabled iOS and Android version strings.
 */
package com.vc.voco.core.models

data class ErbConfigDTO(
    val erbType: String,
    val iosDisabledVersions: List<String>,
    val androidDisabledVersions: List<String>
)
