/*
 * Serializable row model for a brand reward, whose isOpened flag decides whether
 * BrandDetailRecyclerViewAdapter makes the row tappable.
 */
package com.vc.voco.features.myaccount.views.adapters

import java.io.Serializable

data class BrandRewardCell(
    val title: String = "",
    val amount: Int = 0,
    val date: String = "",
    val isOpened:Boolean = false,
    var rewardCode: String = "",
    val rewardCodeId: Int? = 0,
    val pinCode: String = "",
    val redemptionInstructions:String = "",
    var isOpenButtonPressed:Boolean = false
) : Serializable
