package com.vc.voco.features.store.models

/**
 * Represents a brand to be featured in the store.
 *
 * @property id The ID of the brand.
 * @property heading The main title for the featured brand.
 * @property subHeading The subtitle or tagline for the featured brand.
 * @property background The resource ID for the background image of the brand item.
 * @property logo The resource ID for the logo image of the brand.
 */
data class FeatureBrand(
    val id: Long = 0L,
    val heading: String = "",
    val subHeading: String = "",
    val background: Int = 0,
    val logo: Int = 0,
)
