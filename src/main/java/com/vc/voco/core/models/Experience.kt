package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

import java.util.ArrayList

/**
 * Represents experience details.
 */
data class Experience(
    /**
     * Experience business name.
     */
    val name: String = "",

    /**
     * Experience business street address.
     */
    val streetAddress: String = "",

    /**
     * Terms of the experience.
     */
    val terms: String? = "",

    /**
     * Subtitle of the experience.
     */
    val subtitle: String = "",

    /**
     * Description of the experience.
     */
    val description: String = "",

    /**
     * Time of the experience.
     */
    val experienceTime: String = "",

    /**
     * Prices of the experience.
     */
    val pricing: ArrayList<Price> = ArrayList(),

    /**
     * Id of the experience.
     */
    val id: Int = 0,

    /**
     * Main image of the experience.
     */
    val primaryImage: Image = Image(),

    /**
     * Secondary images of the experience.
     */
    val secondaryImages: ArrayList<Image> = ArrayList()
) : SeatedBaseApiResponse()
