/*
 * A serializable holder for a rewards tab's empty-state flag and its counts of receipts and
 * transactions by status, each defaulting to false or zero.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class RewardTabViewedProperties(
        var isEmptyState: Boolean = false,
        var countApprovedReceiptsDi: Int = 0,
        var countRejectedReceiptsDi: Int = 0,
        var countPendingReceiptsDi: Int = 0,
        var countPendingTransactions: Int = 0,
        var countApprovedTransactions: Int = 0,
        var countNeedsReUploadDi: Int = 0,
        var countNeedsFirstReceiptDi: Int = 0
) : Serializable
