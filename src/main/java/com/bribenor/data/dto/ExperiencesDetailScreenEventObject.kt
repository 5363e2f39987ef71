/*
 * Carries the values of one event about an experience's detail screen, including reward balance
 * and processing-fee variant. Serializable, so it can be written as bytes. Order is the only
 * nullable field, null by default.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ExperiencesDetailScreenEventObject(var rewardBalance: Int = 0,
                                              var order: Int? = null,
                                              var experienceName: String = "",
                                              var experienceId: Int = 0,
                                              var processingFeeAbVariant: Int = 0,
                                              var processingFeeEligible: Boolean = false) : Serializable {
}
