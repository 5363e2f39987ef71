/*
 * Holds one purchase record; every field defaults to an empty string, zero or false, so the class
 * can be built with no arguments and unset fields are never null.
 */
package com.bribenor.data.dto

data class PurchaseResponse(
    val code: String = "",
    val createdAt: String = "",
    val id: Int = 0,
    val isCopied: Boolean = false,
    val isUsed: Boolean = false,
    val pinCode: String = "",
    val rewardID: Long = 0,
    val rewardValueID: Long = 0,
    val rewardValue: Long = 0,
    val updatedAt: String = "",
    val usedAt: String = "",
    val usedByID: Long = 0,
    val usedByType: String = "",
    val usedReason: String = "",
    val userID: Long = 0
) : SeatedBaseApiResponse()
