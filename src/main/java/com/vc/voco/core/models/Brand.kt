/*
 * Describes one brand with its pricing and images; every field has a default, so an instance can
 * be built with no arguments.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Brand(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val redemptionInstructions: String? = "",
    val pricing: ArrayList<Price> = ArrayList<Price>(),
    val primaryImage: Image = Image(),
    val secondaryImages: ArrayList<Image> = ArrayList<Image>()
): SeatedBaseApiResponse()
