/*
 * Every field defaults to an empty string or zero, so a no-argument constructor also exists.
 */
package com.bribenor.data.dto

data class Reward(
    val createdAt: String = "",
    val id: Long = 0,
    val message: String = "",
    val transactionAmount: Long = 0,
    val transactionForId: Long = 0,
    val transactionForType: String = "",
    val transactionKind: String = "",
    val updatedAt: String = "",
    val userID: Long = 0
)
