/*
 * Holds mutable event properties for a viewed processing-fee info sheet: reward balance,
 * experience and brand details, fee, a count of codes per value, and the A/B variant and variate
 * group. It implements Serializable, so Java serialization of an instance needs each field's value
 * to be serializable as well.
 */
package com.vc.voco.core.models.legacy

import com.bribenor.data.dto.ProcessingFeeVariateGroupType

import java.io.Serializable
import java.util.HashMap

/**
 * Numbers default to 0 and strings to empty. Each instance gets its own empty HashMap, and the
 * variate group defaults to flat.
 */
data class ProcessingFeeInfoSheetViewedEventObject(
    var rewardBalance: Int = 0,

    var experienceName: String = "",

    var experienceId: Int = 0,

    var brandName: String = "",

    var brandId: Int = 0,

    var processingFee: Int = 0,

    var countOfEachCodeByValue: HashMap<String, Int> = HashMap(),

    var processingFeeAbVariant: Int = 0,

    var processingFeeVariateGroupType: ProcessingFeeVariateGroupType = ProcessingFeeVariateGroupType.flat
) : Serializable
