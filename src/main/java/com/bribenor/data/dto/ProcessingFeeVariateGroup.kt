/*
 * Processing-fee variate group record extending SeatedBaseApiResponse; only variateId is nullable,
 * and no field has a default.
 */
package com.bribenor.data.dto

data class ProcessingFeeVariateGroup(
    val variateId: Int?,
    val variateGroupValue: String,
    val variateGroupType: String,
    val enabled: Boolean
) : SeatedBaseApiResponse()
