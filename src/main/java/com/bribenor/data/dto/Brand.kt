/*
 * Describes one brand with its prices, images and processing-fee flag; every field has a default,
 * so Brand() builds without arguments.
 */
package com.bribenor.data.dto

data class Brand(
    val id: Long = 0,
    val name: String = "",
    val description: String = "",
    val redemptionInstructions: String? = "",
    val pricing: ArrayList<Price> = arrayListOf(),
    val primaryImage: Image = Image(),
    val secondaryImages: ArrayList<Image> = arrayListOf(),
    val isProcessingFeeChargeable: Boolean = false,
) : SeatedBaseApiResponse()
