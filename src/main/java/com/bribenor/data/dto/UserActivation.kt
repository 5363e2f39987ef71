/*
 * Pairs an optional marketing list with an optional activation type, serializable through java.io.
 */
package com.bribenor.data.dto

import com.bribenor.data.enums.ActivationType

import java.io.Serializable

data class UserActivation(
    var marketingList: MarketingList? = null,
    var activationType: ActivationType? = null,
) : Serializable
