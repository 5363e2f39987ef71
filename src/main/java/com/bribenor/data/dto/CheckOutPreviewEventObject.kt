/*
 * Mutable, serializable checkout preview values, each defaulting to zero, an empty string, false
 * or an empty map, so it can be created blank and filled in later.
 */
package com.bribenor.data.dto

import java.io.Serializable
import java.util.HashMap

data class CheckOutPreviewEventObject(
    var rewardBalance: Int = 0,
    var experienceName: String = "",
    var experienceId: Int = 0,
    var brandName: String = "",
    var brandId: Int = 0,
    var processingFee: Int = 0,
    var countOfEachCodeByValue: HashMap<String, Int> = HashMap(),
    var processingFeeAbVariant: Int = 0,
    var processingFeeEligible: Boolean = false,
) : Serializable
