package com.bribenor.data.dto

import java.io.Serializable

/*This data class is Serializable, so it supports Java Serialization*/
data class AddCodeButtonEventObject(var rewardBalance : Int = 0,
                                    var denomination: Int = 0,
                                    var brandName: String = "",
                                    var brandId : Int = 0,
                                    var processingFee: Int = 0,
                                    var insufficientFund : String = "",
                                    var processingFeeAbVariant: Int = 0,
                                    var processingFeeEligible: Boolean = false) : Serializable
