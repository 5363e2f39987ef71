/*
 * A response holding minimum and maximum reward as required Longs, with no defaults.
 */
package com.bribenor.data.dto

data class CityRewardRangeResponseDto(
    val maxReward: Long,
    val minReward: Long
) : SeatedBaseApiResponse()
