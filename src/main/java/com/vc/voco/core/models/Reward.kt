/*
 * Describes one reward transaction with amount, kind, linked item, user and timestamps; numbers
 * default to zero.
 */
package com.vc.voco.core.models

data class Reward(
    val createdAt: String = "",
    val id: Long = 0,
    val message: String = "",
    val transactionAmount: Long = 0,
    val transactionForID: Long = 0,
    val transactionForType: String = "",
    val transactionKind: String = "",
    val updatedAt: String = "",
    val userID: Long = 0
)
