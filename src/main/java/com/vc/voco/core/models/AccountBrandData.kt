/*
 * Describes one reward code entry with its redemption details, purchase time and value, and every
 * field has a default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class AccountBrandData(
    val rewardCodeId : Int = 0,
    var rewardCode : String ="",
    val name : String ="",
    val description : String ="",
    val redemptionInstructions : String ="",
    var pinCode : String = "",
    val isCopied : Boolean = false,
    val purchasedAt: String ="",
    val rewardValue: Double = 25.0
):SeatedBaseApiResponse()
