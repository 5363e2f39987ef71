/*
 * Holds one experience from an API response, with its pricing and images; every field has a
 * default, and only terms may be null.
 */
package com.bribenor.data.dto

data class Experience(
    val name: String = "",
    val streetAddress: String = "",
    val terms: String? = "",
    val subtitle: String = "",
    val description: String = "",
    val experienceTime: String = "",
    val pricing: ArrayList<Price> = arrayListOf(),
    val id: Int = 0,
    val primaryImage: Image = Image(),
    val secondaryImages: ArrayList<Image> = arrayListOf()
) : SeatedBaseApiResponse()
