/*
 * Gathers reward balance, brand identity, denomination availability and processing-fee settings
 * into one mutable object that Java serialization can write.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class BrandDetailScreenEventObject(
    var rewardBalance: Int = 0,
    var order: Int? = null,
    var brandName: String = "",
    var brandId: Long = 0,
    var availabilityOfEachDenominationByValue: HashMap<String, String> = hashMapOf(),
    var processingFeeAbVariant: Int = 0,
    var processingFeeEligible: Boolean = false
) : Serializable
